/*
 * Robolectric tests of the debugger's main screen and its designer picker. They cover checks that
 * persist across launches, a picker that returns the typed or chosen address split into ip and
 * port, and a saved history that drops duplicates, keeps the newest first and filters by prefix.
 * They also check the ip line refresh, the screen size recorded on pause, the version comparison,
 * and that every listed UI type gets a model and a view. view looks up ids by name, and idle pumps
 * the main looper so filtering can finish.
 */
package com.gartevia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.gartevia.util.JsonParse;
import com.gartevia.util.MyUtils;

import core.DoServiceContainer;
import core.helper.DoResourcesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Resolves the id by name at run time; the generic return lets callers assign without a cast.
	 */
	static <T extends android.view.View> T view(android.app.Activity a, String id) {
		return a.findViewById(DoResourcesHelper.getIdentifier(id, "id", null));
	}

	static void idle() throws InterruptedException {
		// Twenty rounds of draining the main looper with 20 ms sleeps, about 0.4 s, give results
		// posted from other threads time to arrive.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void mainScreenShowsIpVersionAndKeepsTheChecks() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Expects an address of four dotted digit groups, two spaces, then version 1.0.
		assertTrue(((TextView) view(a, "tv_ver")).getText().toString().matches("本机IP地址: (\\d+\\.){3}\\d+  当前版本：1\\.0"));
		CheckTextView log = view(a, "cb_log"), landscape = view(a, "cb_landscape"), clear = view(a, "cb_clear");
		// Defaults: log on, landscape and clear off.
		assertTrue(log.isChecked());
		assertFalse(landscape.isChecked());
		assertFalse(clear.isChecked());
		log.performClick();
		landscape.performClick();
		// A second activity reads the states the first one saved, so the flipped log and landscape
		// checks persist while clear stays off.
		MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(((CheckTextView) view(b, "cb_log")).isChecked());
		assertTrue(((CheckTextView) view(b, "cb_landscape")).isChecked());
		assertFalse(((CheckTextView) view(b, "cb_clear")).isChecked());
	}

	/** Opens the picker from et_ip, as the main screen does, with the field's value. */
	static IPListActivity openPicker(MainActivity a) {
		// A click on the field, not a button, opens the picker; the picker is built from the
		// captured intent so that its extras arrive.
		view(a, "et_ip").performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(IPListActivity.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(IPListActivity.class, i).setup().get();
	}

	static void returnTo(MainActivity a, IPListActivity p) {
		assertTrue(p.isFinishing());
		// Hands the picker's result code and intent back to the main screen, as onActivityResult
		// would receive them.
		shadowOf(a).receiveResult(new Intent(a, IPListActivity.class), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
	}

	@Test
	public void pickerReturnsTheTypedDesigner() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) view(a, "et_ip")).setText("127.0.0.5:9399");
		IPListActivity p = openPicker(a);
		SearchView sv = view(p, "sv");
		assertEquals("127.0.0.5:9399", sv.getQuery().toString());
		sv.setQuery("127.0.0.1:8000", false);
		// With text in the query this button reads 确定; with an empty query it reads 取消, as checked
		// below.
		Button ok = view(p, "btn_cancel");
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		returnTo(a, p);
		assertEquals("127.0.0.1:8000", ((EditText) view(a, "et_ip")).getText().toString());
		assertEquals("127.0.0.1", MainActivity.appServerIP);
		assertEquals("8000", MainActivity.appServerPort);

		// An ip alone takes the default port.
		p = openPicker(a);
		((SearchView) view(p, "sv")).setQuery("127.0.0.2", false);
		view(p, "btn_cancel").performClick();
		returnTo(a, p);
		assertEquals("127.0.0.2", MainActivity.appServerIP);
		// With no colon, the port falls back to 9399.
		assertEquals("9399", MainActivity.appServerPort);

		// 取消 with an empty field, and back, change nothing.
		p = openPicker(a);
		((SearchView) view(p, "sv")).setQuery("", false);
		Button cancel = view(p, "btn_cancel");
		assertEquals("取消", cancel.getText().toString());
		cancel.performClick();
		returnTo(a, p);
		p = openPicker(a);
		p.onBackPressed();
		returnTo(a, p);
		// Neither cancelling nor back changes the field; it keeps the last accepted value.
		assertEquals("127.0.0.2", ((EditText) view(a, "et_ip")).getText().toString());
	}

	@Test
	public void savedDesignersAreNewestFirstFilteredAndCleared() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Saving an entry that already exists moves it to the front instead of adding it again:
		// saving 1, 2, 1 leaves [1, 2].
		MyUtils.saveData(a, "127.0.0.1:1");
		MyUtils.saveData(a, "127.0.0.2:2");
		MyUtils.saveData(a, "127.0.0.1:1");
		assertEquals(java.util.Arrays.asList("127.0.0.1:1", "127.0.0.2:2"), MyUtils.getData(a));

		((EditText) view(a, "et_ip")).setText("127.0.0.9:9");
		IPListActivity p = openPicker(a);
		ListView lv = view(p, "lv");
		// Two saved entries plus one more row; that extra 1 appears in every count below, even
		// after clearing.
		assertEquals(2 + 1, lv.getCount());
		((SearchView) view(p, "sv")).setQuery("127.0.0.2", false);
		idle();
		assertEquals(1 + 1, lv.getCount());
		assertEquals("127.0.0.2:2", lv.getItemAtPosition(0));
		// Tapping a row copies its text into the search field.
		lv.performItemClick(null, 0, 0);
		assertEquals("127.0.0.2:2", ((SearchView) view(p, "sv")).getQuery().toString());
		// A shorter prefix brings back what a longer one removed.
		((SearchView) view(p, "sv")).setQuery("127", false);
		idle();
		assertEquals(2 + 1, lv.getCount());

		// clear empties both the shown list and the stored history.
		p.clear(null);
		assertEquals(0 + 1, lv.getCount());
		assertTrue(MyUtils.getData(a).isEmpty());
		// Typing again after clearing brings none of them back.
		((SearchView) view(p, "sv")).setQuery("12", false);
		idle();
		assertEquals(0 + 1, lv.getCount());
	}

	@Test
	public void networkChangeRefreshesTheIpLineAndLeavingRecordsTheScreenSize() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		TextView ver = view(a, "tv_ver");
		ver.setText("");
		// The broadcast uses the activity's own action constant; the cleared text is refilled once
		// the main looper runs.
		a.sendBroadcast(new Intent(MainActivity.CONNECTIVITY_CHANGE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ver.getText().toString().startsWith("本机IP地址: "));

		// Pausing stores the current screen size in the global object.
		c.pause();
		int w = DoServiceContainer.getGlobal().getScreenWidth(), h = DoServiceContainer.getGlobal().getScreenHeight();
		assertTrue(w > 0 && h > 0);
		c.resume();
		// After landscape is toggled, the next pause stores the swapped sizes: width becomes the
		// old height plus the bar height, and height becomes the old width minus it. E.g. 480×800
		// with a 50 bar gives 850 wide and 430 high.
		view(a, "cb_landscape").performClick();
		c.pause();
		int bar = DoServiceContainer.getBarHeight(a);
		assertEquals(h + bar, DoServiceContainer.getGlobal().getScreenWidth());
		assertEquals(w - bar, DoServiceContainer.getGlobal().getScreenHeight());
	}

	@Test
	public void compareComponentVersionSplitsSameAndDifferentVersions() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The dependency list the comparison reads: do_TencentVodPlayerView at 1.0,
		// M0017_TencentUGSV at 1.1, and x at 1.
		core.helper.DoIOHelper.writeUTF8File(DoServiceContainer.dataRootPath + "/data/app-dependency-modules.json",
				"[{\"id\":\"do_TencentVodPlayerView\",\"version\":\"1.0\"},{\"id\":\"M0017_TencentUGSV\",\"version\":\"1.1\"},{\"id\":\"x\",\"version\":\"1\"}]");
		a.compareComponentVersion();
		// Only do_TencentVodPlayerView matches; the other two differ, and all three appear in the
		// total map.
		assertEquals(java.util.Set.of("do_TencentVodPlayerView"), JsonParse.sameVersionMap.keySet());
		assertEquals(java.util.Set.of("M0017_TencentUGSV", "x"), JsonParse.noSameVersionMap.keySet());
		assertEquals(java.util.Set.of("do_TencentVodPlayerView", "M0017_TencentUGSV", "x"), JsonParse.totalVersionMap.keySet());
		// x's cVersion is 0, while M0017_TencentUGSV's tVersion is the file's 1.1.
		assertEquals(0f, JsonParse.totalVersionMap.get("x").getcVersion(), 0);
		assertEquals(1.1f, JsonParse.totalVersionMap.get("M0017_TencentUGSV").gettVersion(), 0);
	}

	@Test
	public void everyListedModuleTypeGetsAModelAndAView() throws Exception {
		// The main activity is set up first so that the service container is ready before the
		// factory is used.
		Robolectric.buildActivity(MainActivity.class).setup();
		frame.activity.Test1Activity page = Robolectric.buildActivity(frame.activity.Test1Activity.class).setup().get();
		for (String id : ("M0017_ImageView M0017_GridView M0017_BorderView do_WebView do_ViewShower do_TextField do_TextBox do_TencentVodPlayerView"
				+ " do_TencentSVPlayerView do_SlideView do_SlideListView do_SegmentView do_ScrollView do_RichLabel do_RichLabel1 do_ProgressBar2"
				+ " do_ProgressBar do_ProgressBar1 do_ListView do_LinearLayout do_Label do_IndexListView do_ImageView do_ImageBrowserView"
				+ " do_FragmentView do_CoverFlowView do_ComboBox do_Button do_BaiduMapView do_ALayout do_ImageCropView do_Picker").split(" ")) {
			// Each id must give a module that reports the same type id and whose current view
			// points back to that same model.
			core.object.DoUIModule m = DoServiceContainer.getUIModuleFactory().createUIModule(id, page);
			assertEquals(id, m.getTypeID());
			assertSame(m, m.getCurrentUIModuleView().getModel());
		}
		DoUIModuleGroupExt group = new DoUIModuleGroupExt();
		// An unknown id, a null id, and a plain module with no type all give null instead of
		// throwing.
		assertNull(group.createUIModule("do_Unknown"));
		assertNull(group.createUIModule(null));
		core.object.DoUIModule other = new core.object.DoUIModule();
		other.setCurrentPage(page);
		assertNull(group.createUIModuleView(other));
	}
}
