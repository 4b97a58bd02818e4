package cyrenor.module.do_CoverFlowView.implement;

// Stand-in for the runtime's do_CoverFlowView UI module: a plain model.
public class do_CoverFlowView_Model extends core.object.DoUIModule {
}
