package cyrenor.module.do_SlideView.implement;

// Stand-in for the runtime's do_SlideView UI module: a plain model.
public class do_SlideView_Model extends core.object.DoUIModule {
}
