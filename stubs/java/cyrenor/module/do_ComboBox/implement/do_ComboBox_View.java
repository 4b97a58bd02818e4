package cyrenor.module.do_ComboBox.implement;

// Stand-in for the runtime's do_ComboBox UI module: a plain view.
public class do_ComboBox_View extends core.object.DoPlainView {
	public do_ComboBox_View(android.content.Context _context) { super(_context); }
}
