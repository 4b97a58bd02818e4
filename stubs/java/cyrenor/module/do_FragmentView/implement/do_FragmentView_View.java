package cyrenor.module.do_FragmentView.implement;

// Stand-in for the runtime's do_FragmentView UI module: a plain view.
public class do_FragmentView_View extends core.object.DoPlainView {
	public do_FragmentView_View(android.content.Context _context) { super(_context); }
}
