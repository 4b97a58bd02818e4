package cyrenor.module.do_SlideListView.implement;

// Stand-in for the runtime's do_SlideListView UI module: a plain model.
public class do_SlideListView_Model extends core.object.DoUIModule {
}
