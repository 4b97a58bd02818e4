package cyrenor.module.do_TextField.implement;

// Stand-in for the runtime's do_TextField UI module: a plain model.
public class do_TextField_Model extends core.object.DoUIModule {
}
