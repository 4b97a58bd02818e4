package cyrenor.module.do_ImageView.implement;

// Stand-in for the runtime's do_ImageView UI module: a plain view.
public class do_ImageView_View extends core.object.DoPlainView {
	public do_ImageView_View(android.content.Context _context) { super(_context); }
}
