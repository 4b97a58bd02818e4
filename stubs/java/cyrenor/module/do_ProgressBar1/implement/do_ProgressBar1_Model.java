package cyrenor.module.do_ProgressBar1.implement;

// Stand-in for the runtime's do_ProgressBar1 UI module: a plain model.
public class do_ProgressBar1_Model extends core.object.DoUIModule {
}
