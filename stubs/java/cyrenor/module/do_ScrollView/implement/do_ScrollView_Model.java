package cyrenor.module.do_ScrollView.implement;

// Stand-in for the runtime's do_ScrollView UI module: a plain model.
public class do_ScrollView_Model extends core.object.DoUIModule {
}
