package cyrenor.module.do_ImageCropView.implement;

// Stand-in for the runtime's do_ImageCropView UI module: a plain view.
public class do_ImageCropView_View extends core.object.DoPlainView {
	public do_ImageCropView_View(android.content.Context _context) { super(_context); }
}
