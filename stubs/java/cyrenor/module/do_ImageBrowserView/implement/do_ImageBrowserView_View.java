package cyrenor.module.do_ImageBrowserView.implement;

// Stand-in for the runtime's do_ImageBrowserView UI module: a plain view.
public class do_ImageBrowserView_View extends core.object.DoPlainView {
	public do_ImageBrowserView_View(android.content.Context _context) { super(_context); }
}
