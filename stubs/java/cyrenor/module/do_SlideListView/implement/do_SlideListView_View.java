package cyrenor.module.do_SlideListView.implement;

// Stand-in for the runtime's do_SlideListView UI module: a plain view.
public class do_SlideListView_View extends core.object.DoPlainView {
	public do_SlideListView_View(android.content.Context _context) { super(_context); }
}
