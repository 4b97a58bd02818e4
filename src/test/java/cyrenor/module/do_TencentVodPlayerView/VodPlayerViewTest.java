/*
 * Places a do_TencentVodPlayerView module on a Test1Activity page and drives it as a script would.
 * It checks the labels of the visible buttons, the page's requested orientation, the events sent
 * to DoEventCenter and the URL cache file on external storage. setUp points the txvod.playinfo
 * system property at a folder on external storage. TXVodPlayer.getPlayInfo reads that property to
 * resolve an appId and fileId into files the tests create there, and tearDown clears it again.
 * model exists only after open, so each test calls open before anything else touches it.
 */
package cyrenor.module.do_TencentVodPlayerView;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartevia.MainActivity;

import core.DoServiceContainer;
import core.helper.DoIOHelper;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;
import core.object.DoUIModule;

import frame.activity.Test1Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The player view as a page's script drives it: properties, play, pause/resume, capture, back, fullscreen, close. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerViewTest {
	ActivityController<Test1Activity> pc;
	Test1Activity page;
	DoUIModule model;
	List<String> events = new ArrayList<>();
	/**
	 * Each event is kept as its name, a space and its result, for example "playBackBtnClick null"
	 * when the result is null.
	 */
	BiConsumer<String, DoInvokeResult> listener = (n, r) -> events.add(n + " " + r.getResult());
	/**
	 * The file the module is expected to keep resolved play URLs in, as JSON mapping appId plus
	 * fileId to a URL.
	 */
	String sd = Environment.getExternalStorageDirectory().getPath(), cache = sd + "/txcache/do_TencentVodPlayerView_Cache.json";

	@Before
	public void setUp() throws Exception {
		// With this value, getPlayInfo(1400, "f1") gives sd/vod/1400/f1.mp4 and sd/vod/1400/f1.jpg
		// instead of the default address on this machine.
		System.setProperty("txvod.playinfo", sd + "/vod");
		Robolectric.buildActivity(MainActivity.class).setup();
		pc = Robolectric.buildActivity(Test1Activity.class).setup();
		page = pc.get();
		DoEventCenter.listeners.add(listener);
	}

	@After
	public void tearDown() {
		DoEventCenter.listeners.remove(listener);
		System.clearProperty("txvod.playinfo");
	}

	/** The module on the page, then these properties set. */
	void open(String... kv) throws Exception {
		model = DoServiceContainer.getUIModuleFactory().createUIModule("do_TencentVodPlayerView", page);
		page.addUIModule(model);
		Map<String, String> m = new HashMap<>();
		// Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < kv.length; i += 2)
			m.put(kv[i], kv[i + 1]);
		model.setPropertyValues(m);
	}

	void play() throws Exception {
		model.invokeAsyncMethod("play", new JSONObject(), null, "cb");
	}

	View btn(String text) {
		ArrayList<View> l = new ArrayList<>();
		// findViewsWithText matches on case-insensitive containment and skips children that are
		// not VISIBLE. A hidden button therefore gives null, and a label also matches a longer one
		// containing it, as "全屏" matches "退出全屏". The first match in tree order is returned.
		page.getWindow().getDecorView().findViewsWithText(l, text, View.FIND_VIEWS_WITH_TEXT);
		return l.isEmpty() ? null : l.get(0);
	}

	void tap(String text) {
		btn(text).performClick();
		// Click handlers may post work; idling the main looper runs it before the next check.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void playsPathPausesCapturesGoesBackFullscreenAndCloses() throws Exception {
		open("enableVod", "false", "path", sd + "/a.mp4");
		tap("播放");
		assertNotNull(btn("暂停"));
		model.invokeSyncMethod("pause", new JSONObject(), null, new DoInvokeResult(null));
		assertNotNull(btn("播放"));
		model.invokeSyncMethod("resume", new JSONObject(), null, new DoInvokeResult(null));
		assertNotNull(btn("暂停"));
		// The button also follows the activity lifecycle: pausing the page pauses play, and
		// resuming the page resumes it.
		pc.pause();
		assertNotNull(btn("播放"));
		pc.resume();
		assertNotNull(btn("暂停"));
		// Playing a plain path with enableVod false resolves nothing, so no cache file is written.
		assertFalse(new File(cache).exists());

		tap("截图");
		assertTrue(events.get(0).startsWith("screenShot "));
		// The event's result is the saved image path, found after the 11 characters of "screenShot
		// ".
		assertTrue(new File(events.get(0).substring(11)).isFile());
		tap("返回");
		assertEquals("playBackBtnClick null", events.get(1));
		tap("全屏");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
		tap("退出全屏");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		// In fullscreen, back and close each return the page to portrait without an event, so the
		// count at the end stays at the two events above.
		tap("全屏");
		tap("返回");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		tap("全屏");
		tap("关闭");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
		assertNull(btn("退出全屏"));
		// After close the pause button is gone, meaning play stopped, and the play button starts
		// it again.
		assertNull(btn("暂停"));
		tap("播放");
		assertNotNull(btn("暂停"));
		assertEquals(2, events.size());
		pc.destroy();
	}

	@Test
	public void fileIdAsksCoverCachesUrlAndNextPlayUsesCache() throws Exception {
		// A cache that already holds two entries, a then b.
		DoIOHelper.writeUTF8File(cache, "{\"a\":\"1\",\"b\":\"2\"}");
		new File(sd + "/vod/1400").mkdirs();
		try (FileOutputStream o = new FileOutputStream(sd + "/vod/1400/f1.jpg")) {
			// A 2x2 PNG at the cover path that getPlayInfo resolves for appId 1400 and fileId f1.
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		open("maxCacheItems", "2", "appId", "1400", "fileId", "f1");
		// Child 1 of the module's view is taken to be the cover image; a drawable there shows the
		// cover was loaded before play.
		assertNotNull(((ImageView) ((ViewGroup) model.getCurrentUIModuleView()).getChildAt(1)).getDrawable());
		play();
		// Resolving 1400/f1 adds the key "1400f1" (appId then fileId) with the resolved mp4 path.
		// With maxCacheItems 2, the oldest entry a is dropped. The comparison relies on the JSON
		// keeping insertion order.
		assertEquals(new JSONObject().put("b", "2").put("1400f1", sd + "/vod/1400/f1.mp4").toString(), DoIOHelper.readUTF8File(cache));
		String cached = new JSONObject().put("1400f1", sd + "/c.mp4").toString();
		DoIOHelper.writeUTF8File(cache, cached);
		tap("暂停");
		play();
		// The cache already maps 1400f1 to c.mp4, so this play leaves the file exactly as written
		// and uses the cached URL instead of resolving again.
		assertEquals(cached, DoIOHelper.readUTF8File(cache));
		assertNotNull(btn("暂停"));
	}

	@Test
	public void switchesHideCaptureAndPortraitBackAndCache() throws Exception {
		open("hideCaptureBtn", "true", "hideBackBtnWhenPortrait", "true", "enableCache", "false", "appId", "1400", "fileId", "f2");
		assertNull(btn("截图"));
		assertNull(btn("返回"));
		// hideBackBtnWhenPortrait hides back only in portrait; in fullscreen the button shows.
		tap("全屏");
		assertNotNull(btn("返回"));
		tap("播放");
		assertNotNull(btn("暂停"));
		// With enableCache false, playing a fileId writes no cache file.
		assertFalse(new File(cache).exists());
	}
}
