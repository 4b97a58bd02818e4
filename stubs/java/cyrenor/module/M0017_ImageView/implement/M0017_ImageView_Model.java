package cyrenor.module.M0017_ImageView.implement;

// Stand-in for the runtime's M0017_ImageView UI module: a plain model.
public class M0017_ImageView_Model extends core.object.DoUIModule {
}
