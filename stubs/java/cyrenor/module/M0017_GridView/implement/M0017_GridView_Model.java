package cyrenor.module.M0017_GridView.implement;

// Stand-in for the runtime's M0017_GridView UI module: a plain model.
public class M0017_GridView_Model extends core.object.DoUIModule {
}
