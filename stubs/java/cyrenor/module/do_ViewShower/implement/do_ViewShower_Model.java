package cyrenor.module.do_ViewShower.implement;

// Stand-in for the runtime's do_ViewShower UI module: a plain model.
public class do_ViewShower_Model extends core.object.DoUIModule {
}
