package frame.framework;

/** Stand-in for the app runtime's log: prints to standard output; keeps the debug switch and the designer's address. */
public class DoLogEngine {
	private boolean debugModel;
	private String designerAddress;

	public void setDebugModel(boolean _debug) {
		debugModel = _debug;
	}

	public void setDesignerIpAndPort(String _ip, String _port) {
		designerAddress = _ip + ":" + _port;
	}

	public void writeInfo(String _text) {
		System.out.println(_text);
	}

	public void writeError(String _text, Exception _err) {
		System.out.println("error " + _text + _err);
	}
}
