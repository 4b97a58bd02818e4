package cyrenor.module.do_RichLabel1.implement;

// Stand-in for the runtime's do_RichLabel1 UI module: a plain view.
public class do_RichLabel1_View extends core.object.DoPlainView {
	public do_RichLabel1_View(android.content.Context _context) { super(_context); }
}
