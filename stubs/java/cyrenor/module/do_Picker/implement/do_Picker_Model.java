package cyrenor.module.do_Picker.implement;

// Stand-in for the runtime's do_Picker UI module: a plain model.
public class do_Picker_Model extends core.object.DoUIModule {
}
