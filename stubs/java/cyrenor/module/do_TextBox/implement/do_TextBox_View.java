package cyrenor.module.do_TextBox.implement;

// Stand-in for the runtime's do_TextBox UI module: a plain view.
public class do_TextBox_View extends core.object.DoPlainView {
	public do_TextBox_View(android.content.Context _context) { super(_context); }
}
