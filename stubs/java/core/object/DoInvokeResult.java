package core.object;

import org.json.JSONObject;

/** Stand-in for the app runtime: the result a method or event hands to the script. */
public class DoInvokeResult {
	private final String uniqueKey;
	private Object result;

	public DoInvokeResult(String _uniqueKey) {
		uniqueKey = _uniqueKey;
	}

	public void setResultText(String _text) {
		result = _text;
	}

	public void setResultNode(JSONObject _node) {
		result = _node;
	}

	public Object getResult() {
		return result;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}
}
