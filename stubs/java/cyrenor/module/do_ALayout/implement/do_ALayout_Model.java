package cyrenor.module.do_ALayout.implement;

// Stand-in for the runtime's do_ALayout UI module: a plain model.
public class do_ALayout_Model extends core.object.DoUIModule {
}
