package cyrenor.module.do_Label.implement;

// Stand-in for the runtime's do_Label UI module: a plain model.
public class do_Label_Model extends core.object.DoUIModule {
}
