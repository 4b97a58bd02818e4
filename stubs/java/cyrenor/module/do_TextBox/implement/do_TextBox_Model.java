package cyrenor.module.do_TextBox.implement;

// Stand-in for the runtime's do_TextBox UI module: a plain model.
public class do_TextBox_Model extends core.object.DoUIModule {
}
