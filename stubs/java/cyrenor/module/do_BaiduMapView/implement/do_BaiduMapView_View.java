package cyrenor.module.do_BaiduMapView.implement;

// Stand-in for the runtime's do_BaiduMapView UI module: a plain view.
public class do_BaiduMapView_View extends core.object.DoPlainView {
	public do_BaiduMapView_View(android.content.Context _context) { super(_context); }
}
