package cyrenor.module.do_CoverFlowView.implement;

// Stand-in for the runtime's do_CoverFlowView UI module: a plain view.
public class do_CoverFlowView_View extends core.object.DoPlainView {
	public do_CoverFlowView_View(android.content.Context _context) { super(_context); }
}
