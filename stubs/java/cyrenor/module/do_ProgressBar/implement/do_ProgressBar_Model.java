package cyrenor.module.do_ProgressBar.implement;

// Stand-in for the runtime's do_ProgressBar UI module: a plain model.
public class do_ProgressBar_Model extends core.object.DoUIModule {
}
