package cyrenor.module.do_ImageView.implement;

// Stand-in for the runtime's do_ImageView UI module: a plain model.
public class do_ImageView_Model extends core.object.DoUIModule {
}
