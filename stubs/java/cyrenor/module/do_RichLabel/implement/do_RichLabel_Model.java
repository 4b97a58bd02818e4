package cyrenor.module.do_RichLabel.implement;

// Stand-in for the runtime's do_RichLabel UI module: a plain model.
public class do_RichLabel_Model extends core.object.DoUIModule {
}
