package cyrenor.module.do_FragmentView.implement;

// Stand-in for the runtime's do_FragmentView UI module: a plain model.
public class do_FragmentView_Model extends core.object.DoUIModule {
}
