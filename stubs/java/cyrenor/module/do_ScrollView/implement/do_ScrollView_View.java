package cyrenor.module.do_ScrollView.implement;

// Stand-in for the runtime's do_ScrollView UI module: a plain view.
public class do_ScrollView_View extends core.object.DoPlainView {
	public do_ScrollView_View(android.content.Context _context) { super(_context); }
}
