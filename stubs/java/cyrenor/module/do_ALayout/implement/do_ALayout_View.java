package cyrenor.module.do_ALayout.implement;

// Stand-in for the runtime's do_ALayout UI module: a plain view.
public class do_ALayout_View extends core.object.DoPlainView {
	public do_ALayout_View(android.content.Context _context) { super(_context); }
}
