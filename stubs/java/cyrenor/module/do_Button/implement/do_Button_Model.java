package cyrenor.module.do_Button.implement;

// Stand-in for the runtime's do_Button UI module: a plain model.
public class do_Button_Model extends core.object.DoUIModule {
}
