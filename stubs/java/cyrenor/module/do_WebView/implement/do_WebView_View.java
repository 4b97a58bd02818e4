package cyrenor.module.do_WebView.implement;

// Stand-in for the runtime's do_WebView UI module: a plain view.
public class do_WebView_View extends core.object.DoPlainView {
	public do_WebView_View(android.content.Context _context) { super(_context); }
}
