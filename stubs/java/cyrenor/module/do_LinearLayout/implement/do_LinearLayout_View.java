package cyrenor.module.do_LinearLayout.implement;

// Stand-in for the runtime's do_LinearLayout UI module: a plain view.
public class do_LinearLayout_View extends core.object.DoPlainView {
	public do_LinearLayout_View(android.content.Context _context) { super(_context); }
}
