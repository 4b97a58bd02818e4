package cyrenor.module.do_IndexListView.implement;

// Stand-in for the runtime's do_IndexListView UI module: a plain view.
public class do_IndexListView_View extends core.object.DoPlainView {
	public do_IndexListView_View(android.content.Context _context) { super(_context); }
}
