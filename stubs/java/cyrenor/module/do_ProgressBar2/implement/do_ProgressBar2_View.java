package cyrenor.module.do_ProgressBar2.implement;

// Stand-in for the runtime's do_ProgressBar2 UI module: a plain view.
public class do_ProgressBar2_View extends core.object.DoPlainView {
	public do_ProgressBar2_View(android.content.Context _context) { super(_context); }
}
