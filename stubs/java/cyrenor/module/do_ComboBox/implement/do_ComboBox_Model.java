package cyrenor.module.do_ComboBox.implement;

// Stand-in for the runtime's do_ComboBox UI module: a plain model.
public class do_ComboBox_Model extends core.object.DoUIModule {
}
