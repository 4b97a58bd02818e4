package cyrenor.module.do_ProgressBar2.implement;

// Stand-in for the runtime's do_ProgressBar2 UI module: a plain model.
public class do_ProgressBar2_Model extends core.object.DoUIModule {
}
