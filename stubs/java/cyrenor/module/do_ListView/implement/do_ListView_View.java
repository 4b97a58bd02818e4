package cyrenor.module.do_ListView.implement;

// Stand-in for the runtime's do_ListView UI module: a plain view.
public class do_ListView_View extends core.object.DoPlainView {
	public do_ListView_View(android.content.Context _context) { super(_context); }
}
