package cyrenor.module.do_SegmentView.implement;

// Stand-in for the runtime's do_SegmentView UI module: a plain model.
public class do_SegmentView_Model extends core.object.DoUIModule {
}
