package cyrenor.module.do_ProgressBar.implement;

// Stand-in for the runtime's do_ProgressBar UI module: a plain view.
public class do_ProgressBar_View extends core.object.DoPlainView {
	public do_ProgressBar_View(android.content.Context _context) { super(_context); }
}
