package cyrenor.module.do_LinearLayout.implement;

// Stand-in for the runtime's do_LinearLayout UI module: a plain model.
public class do_LinearLayout_Model extends core.object.DoUIModule {
}
