package cyrenor.module.M0017_GridView.implement;

// Stand-in for the runtime's M0017_GridView UI module: a plain view.
public class M0017_GridView_View extends core.object.DoPlainView {
	public M0017_GridView_View(android.content.Context _context) { super(_context); }
}
