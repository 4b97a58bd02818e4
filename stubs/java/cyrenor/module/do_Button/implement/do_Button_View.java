package cyrenor.module.do_Button.implement;

// Stand-in for the runtime's do_Button UI module: a plain view.
public class do_Button_View extends core.object.DoPlainView {
	public do_Button_View(android.content.Context _context) { super(_context); }
}
