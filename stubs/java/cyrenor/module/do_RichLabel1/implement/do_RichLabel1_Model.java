package cyrenor.module.do_RichLabel1.implement;

// Stand-in for the runtime's do_RichLabel1 UI module: a plain model.
public class do_RichLabel1_Model extends core.object.DoUIModule {
}
