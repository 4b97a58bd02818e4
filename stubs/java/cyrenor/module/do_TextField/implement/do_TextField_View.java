package cyrenor.module.do_TextField.implement;

// Stand-in for the runtime's do_TextField UI module: a plain view.
public class do_TextField_View extends core.object.DoPlainView {
	public do_TextField_View(android.content.Context _context) { super(_context); }
}
