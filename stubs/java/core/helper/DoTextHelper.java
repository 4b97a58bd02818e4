package core.helper;

/** Stand-in for the app runtime: text to number, with a default for text that is no number. */
public class DoTextHelper {
	public static float strToFloat(String _text, float _default) {
		try {
			return Float.parseFloat(_text.trim());
		} catch (Exception _err) {
			return _default;
		}
	}

	public static int strToInt(String _text, int _default) {
		try {
			return Integer.parseInt(_text.trim());
		} catch (Exception _err) {
			return _default;
		}
	}
}
