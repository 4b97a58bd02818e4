package cyrenor.module.do_IndexListView.implement;

// Stand-in for the runtime's do_IndexListView UI module: a plain model.
public class do_IndexListView_Model extends core.object.DoUIModule {
}
