package cyrenor.module.do_ListView.implement;

// Stand-in for the runtime's do_ListView UI module: a plain model.
public class do_ListView_Model extends core.object.DoUIModule {
}
