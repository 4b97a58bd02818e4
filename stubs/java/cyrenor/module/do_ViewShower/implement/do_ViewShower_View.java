package cyrenor.module.do_ViewShower.implement;

// Stand-in for the runtime's do_ViewShower UI module: a plain view.
public class do_ViewShower_View extends core.object.DoPlainView {
	public do_ViewShower_View(android.content.Context _context) { super(_context); }
}
