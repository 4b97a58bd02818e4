/*
 * Width and height default to -1, matching the parent; unregistered names are dropped, so
 * {width:100, color:red} changes only width, and a refused batch stores nothing.
 */
package core.object;

import core.helper.DoTextHelper;
import core.interfaces.DoIPage;
import core.interfaces.DoIUIModuleView;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app runtime: a UI module's model, holding its registered properties, page and view. */
public class DoUIModule extends DoModule {
	private final Map<String, String> properties = new HashMap<>();
	private DoIPage currentPage;
	private DoIUIModuleView currentUIModuleView;

	public DoUIModule() {
		registProperty("width", "-1");
		registProperty("height", "-1");
		registProperty("visible", "true");
	}

	protected void registProperty(String _name, String _defaultValue) {
		properties.put(_name, _defaultValue);
	}

	public String getPropertyValue(String _name) {
		return properties.get(_name);
	}

	/** Sets the registered properties among the values, when the view accepts them, then tells the view and redraws it. */
	public void setPropertyValues(Map<String, String> _values) {
		Map<String, String> _changed = new HashMap<>(_values);
		_changed.keySet().retainAll(properties.keySet());
		if (currentUIModuleView != null && !currentUIModuleView.onPropertiesChanging(_changed))
			return;
		properties.putAll(_changed);
		if (currentUIModuleView != null) {
			currentUIModuleView.onPropertiesChanged(_changed);
			currentUIModuleView.onRedraw();
		}
	}

	public float getWidth() {
		return DoTextHelper.strToFloat(getPropertyValue("width"), -1);
	}

	public float getHeight() {
		return DoTextHelper.strToFloat(getPropertyValue("height"), -1);
	}

	public DoIPage getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(DoIPage _page) {
		currentPage = _page;
	}

	public DoIUIModuleView getCurrentUIModuleView() {
		return currentUIModuleView;
	}

	public void setCurrentUIModuleView(DoIUIModuleView _view) {
		currentUIModuleView = _view;
	}

	public void dispose() {
		if (currentUIModuleView != null)
			currentUIModuleView.onDispose();
	}
}
