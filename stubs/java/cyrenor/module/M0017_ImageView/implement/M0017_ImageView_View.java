package cyrenor.module.M0017_ImageView.implement;

// Stand-in for the runtime's M0017_ImageView UI module: a plain view.
public class M0017_ImageView_View extends core.object.DoPlainView {
	public M0017_ImageView_View(android.content.Context _context) { super(_context); }
}
