package cyrenor.module.do_ImageCropView.implement;

// Stand-in for the runtime's do_ImageCropView UI module: a plain model.
public class do_ImageCropView_Model extends core.object.DoUIModule {
}
