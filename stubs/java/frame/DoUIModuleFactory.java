package frame;

import android.view.View;

import core.interfaces.DoIPage;
import core.interfaces.DoIUIModuleGroup;
import core.interfaces.DoIUIModuleView;
import core.object.DoUIModule;

/** Stand-in for the app runtime: makes a UI module on a page from its group, with its view loaded. */
public class DoUIModuleFactory {
	private final DoIUIModuleGroup group;

	public DoUIModuleFactory(DoIUIModuleGroup _group) {
		group = _group;
	}

	public DoUIModule createUIModule(String _typeID, DoIPage _page) throws Exception {
		DoUIModule _model = group.createUIModule(_typeID);
		if (_model == null)
			throw new Exception("no UI module " + _typeID);
		_model.setCurrentPage(_page);
		DoIUIModuleView _view = group.createUIModuleView(_model);
		_model.setCurrentUIModuleView(_view);
		_view.loadView(_model);
		((View) _view).setLayoutParams(core.helper.DoUIModuleHelper.getLayoutParams(_model));
		return _model;
	}
}
