/*
 * Maps a UI module type ID string to a new model object and, later, a new view object for that
 * model, for the core module framework through the DoIUIModuleGroup interface. createUIModule
 * turns a type ID into a DoUIModule. createUIModuleView reads the same ID back from that module
 * with getTypeID and builds the matching view on the page's Context. Both methods walk a chain of
 * exact, case-sensitive string checks and return null when nothing matches. The two chains must
 * therefore name the same IDs for a module to get both a model and a view.
 */
package com.gartevia;

import android.content.Context;

import core.interfaces.DoIUIModuleGroup;
import core.interfaces.DoIUIModuleView;
import core.object.DoUIModule;

import cyrenor.module.M0017_BorderView.implement.M0017_BorderView_Model;
import cyrenor.module.M0017_BorderView.implement.M0017_BorderView_View;
import cyrenor.module.M0017_GridView.implement.M0017_GridView_Model;
import cyrenor.module.M0017_GridView.implement.M0017_GridView_View;
import cyrenor.module.M0017_ImageView.implement.M0017_ImageView_Model;
import cyrenor.module.M0017_ImageView.implement.M0017_ImageView_View;
import cyrenor.module.do_ALayout.implement.do_ALayout_Model;
import cyrenor.module.do_ALayout.implement.do_ALayout_View;
import cyrenor.module.do_BaiduMapView.implement.do_BaiduMapView_Model;
import cyrenor.module.do_BaiduMapView.implement.do_BaiduMapView_View;
import cyrenor.module.do_Button.implement.do_Button_Model;
import cyrenor.module.do_Button.implement.do_Button_View;
import cyrenor.module.do_ComboBox.implement.do_ComboBox_Model;
import cyrenor.module.do_ComboBox.implement.do_ComboBox_View;
import cyrenor.module.do_CoverFlowView.implement.do_CoverFlowView_Model;
import cyrenor.module.do_CoverFlowView.implement.do_CoverFlowView_View;
import cyrenor.module.do_FragmentView.implement.do_FragmentView_Model;
import cyrenor.module.do_FragmentView.implement.do_FragmentView_View;
import cyrenor.module.do_ImageBrowserView.implement.do_ImageBrowserView_Model;
import cyrenor.module.do_ImageBrowserView.implement.do_ImageBrowserView_View;
import cyrenor.module.do_ImageCropView.implement.do_ImageCropView_Model;
import cyrenor.module.do_ImageCropView.implement.do_ImageCropView_View;
import cyrenor.module.do_ImageView.implement.do_ImageView_Model;
import cyrenor.module.do_ImageView.implement.do_ImageView_View;
import cyrenor.module.do_IndexListView.implement.do_IndexListView_Model;
import cyrenor.module.do_IndexListView.implement.do_IndexListView_View;
import cyrenor.module.do_Label.implement.do_Label_Model;
import cyrenor.module.do_Label.implement.do_Label_View;
import cyrenor.module.do_LinearLayout.implement.do_LinearLayout_Model;
import cyrenor.module.do_LinearLayout.implement.do_LinearLayout_View;
import cyrenor.module.do_ListView.implement.do_ListView_Model;
import cyrenor.module.do_ListView.implement.do_ListView_View;
import cyrenor.module.do_Picker.implement.do_Picker_Model;
import cyrenor.module.do_Picker.implement.do_Picker_View;
import cyrenor.module.do_ProgressBar.implement.do_ProgressBar_Model;
import cyrenor.module.do_ProgressBar.implement.do_ProgressBar_View;
import cyrenor.module.do_ProgressBar1.implement.do_ProgressBar1_Model;
import cyrenor.module.do_ProgressBar1.implement.do_ProgressBar1_View;
import cyrenor.module.do_ProgressBar2.implement.do_ProgressBar2_Model;
import cyrenor.module.do_ProgressBar2.implement.do_ProgressBar2_View;
import cyrenor.module.do_RichLabel.implement.do_RichLabel_Model;
import cyrenor.module.do_RichLabel.implement.do_RichLabel_View;
import cyrenor.module.do_RichLabel1.implement.do_RichLabel1_Model;
import cyrenor.module.do_RichLabel1.implement.do_RichLabel1_View;
import cyrenor.module.do_ScrollView.implement.do_ScrollView_Model;
import cyrenor.module.do_ScrollView.implement.do_ScrollView_View;
import cyrenor.module.do_SegmentView.implement.do_SegmentView_Model;
import cyrenor.module.do_SegmentView.implement.do_SegmentView_View;
import cyrenor.module.do_SlideListView.implement.do_SlideListView_Model;
import cyrenor.module.do_SlideListView.implement.do_SlideListView_View;
import cyrenor.module.do_SlideView.implement.do_SlideView_Model;
import cyrenor.module.do_SlideView.implement.do_SlideView_View;
import cyrenor.module.do_TencentSVPlayerView.implement.do_TencentSVPlayerView_Model;
import cyrenor.module.do_TencentSVPlayerView.implement.do_TencentSVPlayerView_View;
import cyrenor.module.do_TencentVodPlayerView.implement.do_TencentVodPlayerView_Model;
import cyrenor.module.do_TencentVodPlayerView.implement.do_TencentVodPlayerView_View;
import cyrenor.module.do_TextBox.implement.do_TextBox_Model;
import cyrenor.module.do_TextBox.implement.do_TextBox_View;
import cyrenor.module.do_TextField.implement.do_TextField_Model;
import cyrenor.module.do_TextField.implement.do_TextField_View;
import cyrenor.module.do_ViewShower.implement.do_ViewShower_Model;
import cyrenor.module.do_ViewShower.implement.do_ViewShower_View;
import cyrenor.module.do_WebView.implement.do_WebView_Model;
import cyrenor.module.do_WebView.implement.do_WebView_View;

/**
 * Holds no state; each successful call builds new objects, so every module gets its own model and
 * view instance.
 */
public class DoUIModuleGroupExt implements DoIUIModuleGroup{

	/**
	 * Returns a new model for _typeID, or null when no check matches. The literal is the receiver
	 * of equals, so a null _typeID falls through to null instead of throwing. For example,
	 * "do_Label" passes every earlier check and returns a new do_Label_Model. "do_label" matches
	 * nothing and returns null.
	 */
	@Override
	public DoUIModule createUIModule(String _typeID) throws Exception {
		// Each check compares for exact equality, so the order of the lines does not change which
		// class is built. Adding a type means adding a line here and the matching line in
		// createUIModuleView.
		if("M0017_ImageView".equals(_typeID)) return new M0017_ImageView_Model();
		if("M0017_GridView".equals(_typeID)) return new M0017_GridView_Model();
		if("M0017_BorderView".equals(_typeID)) return new M0017_BorderView_Model();
		if("do_WebView".equals(_typeID)) return new do_WebView_Model();
		if("do_ViewShower".equals(_typeID)) return new do_ViewShower_Model();
		if("do_TextField".equals(_typeID)) return new do_TextField_Model();
		if("do_TextBox".equals(_typeID)) return new do_TextBox_Model();
		if("do_TencentVodPlayerView".equals(_typeID)) return new do_TencentVodPlayerView_Model();
		if("do_TencentSVPlayerView".equals(_typeID)) return new do_TencentSVPlayerView_Model();
		if("do_SlideView".equals(_typeID)) return new do_SlideView_Model();
		if("do_SlideListView".equals(_typeID)) return new do_SlideListView_Model();
		if("do_SegmentView".equals(_typeID)) return new do_SegmentView_Model();
		if("do_ScrollView".equals(_typeID)) return new do_ScrollView_Model();
		if("do_RichLabel".equals(_typeID)) return new do_RichLabel_Model();
		if("do_RichLabel1".equals(_typeID)) return new do_RichLabel1_Model();
		if("do_RichLabel".equals(_typeID)) return new do_RichLabel_Model();
		if("do_ProgressBar2".equals(_typeID)) return new do_ProgressBar2_Model();
		if("do_ProgressBar".equals(_typeID)) return new do_ProgressBar_Model();
		if("do_ProgressBar1".equals(_typeID)) return new do_ProgressBar1_Model();
		if("do_ProgressBar".equals(_typeID)) return new do_ProgressBar_Model();
		if("do_ProgressBar".equals(_typeID)) return new do_ProgressBar_Model();
		if("do_ListView".equals(_typeID)) return new do_ListView_Model();
		if("do_LinearLayout".equals(_typeID)) return new do_LinearLayout_Model();
		if("do_Label".equals(_typeID)) return new do_Label_Model();
		if("do_IndexListView".equals(_typeID)) return new do_IndexListView_Model();
		if("do_ImageView".equals(_typeID)) return new do_ImageView_Model();
		if("do_ImageBrowserView".equals(_typeID)) return new do_ImageBrowserView_Model();
		if("do_FragmentView".equals(_typeID)) return new do_FragmentView_Model();
		if("do_CoverFlowView".equals(_typeID)) return new do_CoverFlowView_Model();
		if("do_ComboBox".equals(_typeID)) return new do_ComboBox_Model();
		if("do_Button".equals(_typeID)) return new do_Button_Model();
		if("do_BaiduMapView".equals(_typeID)) return new do_BaiduMapView_Model();
		if("do_ALayout".equals(_typeID)) return new do_ALayout_Model();
		if("do_ImageCropView".equals(_typeID)) return new do_ImageCropView_Model();
		if("do_Picker".equals(_typeID)) return new do_Picker_Model();
		// An unknown type ID yields null instead of an exception, so the result must be checked
		// before use.
		return null;
	}

	/**
	 * Builds the view for a module made by createUIModule, choosing the class by the module's
	 * getTypeID. Precondition: the module has a current page whose page view is an Android
	 * Context, or the cast below throws ClassCastException. A null module throws
	 * NullPointerException at the first call. Each view constructor receives only the Context, not
	 * the module.
	 */
	@Override
	public DoIUIModuleView createUIModuleView(DoUIModule _uiModule)
			throws Exception {
		//获取当前页面的上下文对象
		Context _context = (Context)_uiModule.getCurrentPage().getPageView();
		// getTypeID is read again for each check. For a module of type "do_Button", the chain runs
		// to the do_Button line and returns a do_Button_View built on the page Context.
		if("M0017_ImageView".equals(_uiModule.getTypeID())) return new M0017_ImageView_View(_context);
		if("M0017_GridView".equals(_uiModule.getTypeID())) return new M0017_GridView_View(_context);
		if("M0017_BorderView".equals(_uiModule.getTypeID())) return new M0017_BorderView_View(_context);
		if("do_WebView".equals(_uiModule.getTypeID())) return new do_WebView_View(_context);
		if("do_ViewShower".equals(_uiModule.getTypeID())) return new do_ViewShower_View(_context);
		if("do_TextField".equals(_uiModule.getTypeID())) return new do_TextField_View(_context);
		if("do_TextBox".equals(_uiModule.getTypeID())) return new do_TextBox_View(_context);
		if("do_TencentVodPlayerView".equals(_uiModule.getTypeID())) return new do_TencentVodPlayerView_View(_context);
		if("do_TencentSVPlayerView".equals(_uiModule.getTypeID())) return new do_TencentSVPlayerView_View(_context);
		if("do_SlideView".equals(_uiModule.getTypeID())) return new do_SlideView_View(_context);
		if("do_SlideListView".equals(_uiModule.getTypeID())) return new do_SlideListView_View(_context);
		if("do_SegmentView".equals(_uiModule.getTypeID())) return new do_SegmentView_View(_context);
		if("do_ScrollView".equals(_uiModule.getTypeID())) return new do_ScrollView_View(_context);
		if("do_RichLabel".equals(_uiModule.getTypeID())) return new do_RichLabel_View(_context);
		if("do_RichLabel1".equals(_uiModule.getTypeID())) return new do_RichLabel1_View(_context);
		if("do_RichLabel".equals(_uiModule.getTypeID())) return new do_RichLabel_View(_context);
		if("do_ProgressBar2".equals(_uiModule.getTypeID())) return new do_ProgressBar2_View(_context);
		if("do_ProgressBar".equals(_uiModule.getTypeID())) return new do_ProgressBar_View(_context);
		if("do_ProgressBar1".equals(_uiModule.getTypeID())) return new do_ProgressBar1_View(_context);
		if("do_ProgressBar".equals(_uiModule.getTypeID())) return new do_ProgressBar_View(_context);
		if("do_ProgressBar".equals(_uiModule.getTypeID())) return new do_ProgressBar_View(_context);
		if("do_ListView".equals(_uiModule.getTypeID())) return new do_ListView_View(_context);
		if("do_LinearLayout".equals(_uiModule.getTypeID())) return new do_LinearLayout_View(_context);
		if("do_Label".equals(_uiModule.getTypeID())) return new do_Label_View(_context);
		if("do_IndexListView".equals(_uiModule.getTypeID())) return new do_IndexListView_View(_context);
		if("do_ImageView".equals(_uiModule.getTypeID())) return new do_ImageView_View(_context);
		if("do_ImageBrowserView".equals(_uiModule.getTypeID())) return new do_ImageBrowserView_View(_context);
		if("do_FragmentView".equals(_uiModule.getTypeID())) return new do_FragmentView_View(_context);
		if("do_CoverFlowView".equals(_uiModule.getTypeID())) return new do_CoverFlowView_View(_context);
		if("do_ComboBox".equals(_uiModule.getTypeID())) return new do_ComboBox_View(_context);
		if("do_Button".equals(_uiModule.getTypeID())) return new do_Button_View(_context);
		if("do_BaiduMapView".equals(_uiModule.getTypeID())) return new do_BaiduMapView_View(_context);
		if("do_ALayout".equals(_uiModule.getTypeID())) return new do_ALayout_View(_context);
		if("do_ImageCropView".equals(_uiModule.getTypeID())) return new do_ImageCropView_View(_context);
		if("do_Picker".equals(_uiModule.getTypeID())) return new do_Picker_View(_context);
		// A type ID that has a model line in createUIModule but no line here ends at this null, so
		// such a module would get no view.
		return null;
	}
}
