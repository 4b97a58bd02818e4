package cyrenor.module.do_ProgressBar1.implement;

// Stand-in for the runtime's do_ProgressBar1 UI module: a plain view.
public class do_ProgressBar1_View extends core.object.DoPlainView {
	public do_ProgressBar1_View(android.content.Context _context) { super(_context); }
}
