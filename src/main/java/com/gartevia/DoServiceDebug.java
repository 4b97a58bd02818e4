package com.gartevia;

import core.DoServiceContainer;

import cyrenor.module.M0017_TencentUGSV.implement.M0017_TencentUGSV_Model;

import frame.DoPageViewFactory;
import frame.DoSingletonModuleFactory;
import frame.DoUIModuleFactory;
import frame.framework.DoLogEngine;

/**
 * Sets up the runtime's services for the debugger: the log, the page factory, the UI modules of
 * DoUIModuleGroupExt, the singleton modules this build carries, and the roots the file systems use.
 */
public class DoServiceDebug {

	public static void init(String _appRootPath, String _sourceRootPath, String _initDataRootPath, String _dataRootPath, boolean _isRelease) {
		DoServiceContainer.sourceRootPath = _sourceRootPath;
		DoServiceContainer.initDataRootPath = _initDataRootPath;
		DoServiceContainer.dataRootPath = _dataRootPath;
		DoServiceContainer.setLogEngine(new DoLogEngine());
		DoServiceContainer.setPageViewFactory(new DoPageViewFactory());
		DoServiceContainer.setUIModuleFactory(new DoUIModuleFactory(new DoUIModuleGroupExt()));
		DoServiceContainer.setSingletonModuleFactory(new DoSingletonModuleFactory(_typeID -> {
			if ("M0017_TencentUGSV".equals(_typeID)) return new M0017_TencentUGSV_Model();
			return null;
		}));
	}
}
