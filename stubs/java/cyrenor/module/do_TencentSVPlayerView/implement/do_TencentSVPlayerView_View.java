package cyrenor.module.do_TencentSVPlayerView.implement;

// Stand-in for the runtime's do_TencentSVPlayerView UI module: a plain view.
public class do_TencentSVPlayerView_View extends core.object.DoPlainView {
	public do_TencentSVPlayerView_View(android.content.Context _context) { super(_context); }
}
