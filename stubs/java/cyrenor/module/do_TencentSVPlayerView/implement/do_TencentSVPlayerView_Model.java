package cyrenor.module.do_TencentSVPlayerView.implement;

// Stand-in for the runtime's do_TencentSVPlayerView UI module: a plain model.
public class do_TencentSVPlayerView_Model extends core.object.DoUIModule {
}
