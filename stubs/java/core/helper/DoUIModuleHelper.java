/*
 * Only visible is handled, where exactly "false" hides; negative sizes become MATCH_PARENT.
 */
package core.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.object.DoUIModule;

import java.util.Map;

/** Stand-in for the app runtime: the properties every UI module has (size, visible). */
public class DoUIModuleHelper {
	public static void handleBasicViewProperChanged(DoUIModule _model, Map<String, String> _changedValues) {
		if (_changedValues.containsKey("visible"))
			((View) _model.getCurrentUIModuleView()).setVisibility("false".equals(_changedValues.get("visible")) ? View.GONE : View.VISIBLE);
	}

	public static ViewGroup.LayoutParams getLayoutParams(DoUIModule _model) {
		return new FrameLayout.LayoutParams(size(_model.getWidth()), size(_model.getHeight()));
	}

	private static int size(float _value) {
		return _value < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) _value;
	}
}
