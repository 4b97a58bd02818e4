package cyrenor.module.M0017_BorderView.implement;

// Stand-in for the runtime's M0017_BorderView UI module: a plain view.
public class M0017_BorderView_View extends core.object.DoPlainView {
	public M0017_BorderView_View(android.content.Context _context) { super(_context); }
}
