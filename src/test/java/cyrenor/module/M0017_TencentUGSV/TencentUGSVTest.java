/*
 * Drives the M0017_TencentUGSV singleton module from outside under Robolectric. It checks that its
 * sync methods start the right screens, that broadcasts become events, and that getMetaValue reads
 * the manifest meta-data. A listener added to the static DoEventCenter.listeners in setUp, and
 * removed in tearDown, records each event's name and JSON result in order. The helpers do the
 * driving: open calls a method and builds the activity it started, find searches a screen's views
 * for an exact text, and send broadcasts and then runs the main looper.
 */
package cyrenor.module.M0017_TencentUGSV;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartevia.MainActivity;

import core.DoServiceContainer;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;
import cyrenor.module.M0017_TencentUGSV.implement.M0017_TencentUGSV_Model;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose.TCPictureChooseActivity;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose.TCVideoChooseActivity;
import cyrenor.module.M0017_TencentUGSV.tencentugsv.videorecord.TCVideoRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TencentUGSVTest {
	/**
	 * Built fresh in setUp; open takes the next started activity from its shadow.
	 */
	private MainActivity main;
	private final List<String> names = new ArrayList<>();
	private final List<JSONObject> results = new ArrayList<>();
	/**
	 * Keeps each event's name and result, cast to JSONObject, at matching indexes of names and
	 * results; a result of another type would throw ClassCastException here.
	 */
	private final BiConsumer<String, DoInvokeResult> listener = (n, r) -> {
		names.add(n);
		results.add((JSONObject) r.getResult());
	};

	@Before
	public void setUp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DoEventCenter.listeners.add(listener);
	}

	@After
	public void tearDown() {
		// DoEventCenter.listeners is static, so without this removal the listener would keep
		// collecting events from later tests.
		DoEventCenter.listeners.remove(listener);
	}

	/** Each method opens its screen, which reaches the SDK and shows its licence refusal. */
	@Test
	public void screensReachSdkWhichRefusesLicence() throws Exception {
		// The choosers list these files: a.mp4 is the only video, p.png the only picture, and
		// b.txt is neither, which the assertions below rely on.
		File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
		File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		movies.mkdirs();
		camera.mkdirs();
		new File(movies, "a.mp4").createNewFile();
		new File(movies, "b.txt").createNewFile();
		new File(camera, "p.png").createNewFile();

		// Each screen is driven to the step that reaches the SDK: the "录制" button, a chosen video,
		// or a chosen picture followed by "下一步".
		Activity rec = open("startLiveRecord", TCVideoRecordActivity.class);
		find(rec, "录制").performClick();
		assertRefused(rec);

		Activity vid = open("startVideoEdit", TCVideoChooseActivity.class);
		// find matches whole texts only, so null here means the file is not listed at all.
		assertNull(find(vid, "b.txt"));
		assertNull(find(vid, "p.png"));
		find(vid, "a.mp4").performClick();
		assertRefused(vid);

		Activity pic = open("startPictureEdit", TCPictureChooseActivity.class);
		assertNull(find(pic, "a.mp4"));
		find(pic, "p.png").performClick();
		find(pic, "下一步").performClick();
		assertRefused(pic);
	}

	/** Save and publish broadcasts become their events; a missing extra is absent. */
	@Test
	public void broadcastsBecomeEvents() throws Exception {
		// The second broadcast carries no cover extra, so the event must lack the videoCoverPath
		// key rather than hold null.
		send("fireSaveBtnClick", "/v.mp4", "/c.jpg");
		send("firePublishBtnClick", "/w.mp4", null);
		// names holds only this test's events, because JUnit makes a new test instance, and so new
		// lists, for each test method.
		assertEquals(List.of("saveBtnClick", "publishBtnClick"), names);
		assertEquals("/v.mp4", results.get(0).getString("videoPath"));
		assertEquals("/c.jpg", results.get(0).getString("videoCoverPath"));
		assertEquals("/w.mp4", results.get(1).getString("videoPath"));
		assertFalse(results.get(1).has("videoCoverPath"));
	}

	/** The licence values are read from the manifest's meta-data; a missing key reads null. */
	@Test
	public void licenceValuesComeFromManifestMetaData() throws Exception {
		android.os.Bundle meta = new android.os.Bundle();
		meta.putString("M0017_TencentUGSV_ugcKey", "key");
		// Replaces the meta-data reported for this package, so getMetaValue sees exactly one key.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).applicationInfo.metaData = meta;
		M0017_TencentUGSV_Model m = (M0017_TencentUGSV_Model) DoServiceContainer.getSingletonModuleFactory().getSingletonModuleByID(null, "M0017_TencentUGSV");
		assertEquals("key", m.getMetaValue(main, "M0017_TencentUGSV_ugcKey"));
		assertNull(m.getMetaValue(main, "M0017_TencentUGSV_ugcLicenceUrl"));
		// A null context gives null rather than throwing.
		assertNull(m.getMetaValue(null, "M0017_TencentUGSV_ugcKey"));
	}

	private <T extends Activity> T open(String method, Class<T> cls) throws Exception {
		// The method is expected to start an activity; getNextStartedActivity then removes that
		// intent from the queue, and the activity is built with it so that any extras the module
		// added reach the screen.
		DoServiceContainer.getSingletonModuleFactory().getSingletonModuleByID(null, "M0017_TencentUGSV")
				.invokeSyncMethod(method, new JSONObject(), null, new DoInvokeResult("k"));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void assertRefused(Activity a) {
		// The text joins the code -5 and the message that TXUGCBase defines, in the form "错误 code:
		// message". No "保存" button may appear, and the screen must stay open.
		assertNotNull(find(a, "错误 -5: licence check failed"));
		assertNull(find(a, "保存"));
		assertFalse(a.isFinishing());
	}

	private static TextView find(Activity a, String text) {
		// Breadth-first walk in which the list doubles as the queue: each group's children are
		// appended when it is reached. The matching TextView nearest the root wins, and null comes
		// back when none matches.
		List<View> views = new ArrayList<>(List.of(a.getWindow().getDecorView()));
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
				return (TextView) v;
			if (v instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++)
					views.add(((ViewGroup) v).getChildAt(j));
		}
		return null;
	}

	private static void send(String action, String video, String cover) {
		// The action is the module prefix plus the method name. For example,
		// com.M0017_TencentUGSV.fireSaveBtnClick is expected to arrive as the event saveBtnClick.
		Intent i = new Intent("com.M0017_TencentUGSV." + action).putExtra("videoPath", video);
		if (cover != null)
			i.putExtra("videoCoverPath", cover);
		RuntimeEnvironment.getApplication().sendBroadcast(i);
		// The broadcast is delivered on the main looper, so idling it runs the receiver and its
		// event before send returns.
		ShadowLooper.idleMainLooper();
	}
}
