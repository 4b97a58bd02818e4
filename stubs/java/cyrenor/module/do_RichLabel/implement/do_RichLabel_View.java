package cyrenor.module.do_RichLabel.implement;

// Stand-in for the runtime's do_RichLabel UI module: a plain view.
public class do_RichLabel_View extends core.object.DoPlainView {
	public do_RichLabel_View(android.content.Context _context) { super(_context); }
}
