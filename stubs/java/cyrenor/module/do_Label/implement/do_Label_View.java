package cyrenor.module.do_Label.implement;

// Stand-in for the runtime's do_Label UI module: a plain view.
public class do_Label_View extends core.object.DoPlainView {
	public do_Label_View(android.content.Context _context) { super(_context); }
}
