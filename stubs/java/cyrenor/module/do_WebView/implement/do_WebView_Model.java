package cyrenor.module.do_WebView.implement;

// Stand-in for the runtime's do_WebView UI module: a plain model.
public class do_WebView_Model extends core.object.DoUIModule {
}
