package cyrenor.module.do_BaiduMapView.implement;

// Stand-in for the runtime's do_BaiduMapView UI module: a plain model.
public class do_BaiduMapView_Model extends core.object.DoUIModule {
}
