package cyrenor.module.do_SlideView.implement;

// Stand-in for the runtime's do_SlideView UI module: a plain view.
public class do_SlideView_View extends core.object.DoPlainView {
	public do_SlideView_View(android.content.Context _context) { super(_context); }
}
