package cyrenor.module.do_Picker.implement;

// Stand-in for the runtime's do_Picker UI module: a plain view.
public class do_Picker_View extends core.object.DoPlainView {
	public do_Picker_View(android.content.Context _context) { super(_context); }
}
