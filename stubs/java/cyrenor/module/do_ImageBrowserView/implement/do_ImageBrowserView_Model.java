package cyrenor.module.do_ImageBrowserView.implement;

// Stand-in for the runtime's do_ImageBrowserView UI module: a plain model.
public class do_ImageBrowserView_Model extends core.object.DoUIModule {
}
