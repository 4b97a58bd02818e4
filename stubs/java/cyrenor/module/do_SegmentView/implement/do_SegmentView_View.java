package cyrenor.module.do_SegmentView.implement;

// Stand-in for the runtime's do_SegmentView UI module: a plain view.
public class do_SegmentView_View extends core.object.DoPlainView {
	public do_SegmentView_View(android.content.Context _context) { super(_context); }
}
