package cyrenor.module.M0017_BorderView.implement;

// Stand-in for the runtime's M0017_BorderView UI module: a plain model.
public class M0017_BorderView_Model extends core.object.DoUIModule {
}
