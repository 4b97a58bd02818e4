/*
 * Robolectric tests of updating from a designer, running the app, and the failures along the way.
 * setUp finds a free port, a Designer or HttpServer listens on it, and start points the main
 * screen there. update grants the storage permission that the update requests. events gathers
 * every event sent through DoEventCenter during a test, keyed by name with the result as text.
 * waitFor pumps the main looper until a condition holds.
 */
package com.gartevia;

import static com.gartevia.MainActivityTest.view;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.gartevia.util.MyUtils;
import com.sun.net.httpserver.HttpServer;

import core.DoServiceContainer;
import core.helper.DoIOHelper;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;

import designer.Designer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateRunTest {
	/**
	 * A concurrent map, because events may be put from background threads while the test thread
	 * reads them.
	 */
	final Map<String, Object> events = new ConcurrentHashMap<>();
	/**
	 * A later event with the same name overwrites the earlier one; a null result is stored as the
	 * string null.
	 */
	final BiConsumer<String, DoInvokeResult> listener = (n, r) -> events.put(n, String.valueOf(r.getResult()));
	int port;

	@Before
	public void setUp() throws Exception {
		DoEventCenter.listeners.add(listener);
		// Port 0 asks the OS for any free port; the socket closes at once so the server can bind
		// that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
	}

	@After
	public void tearDown() {
		// Removing the listener keeps this test's map from receiving events fired in later tests.
		DoEventCenter.listeners.remove(listener);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about 10 s; the final assert fails if the condition never
		// held.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	MainActivity start(Intent intent) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		((EditText) view(a, "et_ip")).setText("127.0.0.1:" + port);
		// Both the field and MainActivity's static ip and port point at this port, as accepting
		// the picker would leave them.
		MainActivity.appServerIP = "127.0.0.1";
		MainActivity.appServerPort = String.valueOf(port);
		return a;
	}

	void update(MainActivity a) {
		a.checkPermission(null);
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		// Only the first requested permission is checked, and it must be the storage write.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, r.requestedPermissions[0]);
		shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
		// Reports two grants; 0 is PERMISSION_GRANTED.
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] { 0, 0 });
	}

	@Test
	public void updateReplacesTheAppClearsDataAndRuns() throws Exception {
		File app = Files.createTempDirectory("app").toFile();
		DoIOHelper.writeUTF8File(app + "/app.doproj", "{\"mainAppID\":\"t\"}");
		Designer designer = new Designer();
		designer.start(port, app);
		try {
			MainActivity a = start(new Intent());
			// Turns clearing on; the asserts below show that the update then wipes old source and
			// data files, the deviceone preferences and global memory.
			view(a, "cb_clear").performClick();
			String src = DoServiceContainer.sourceRootPath, data = DoServiceContainer.dataRootPath;
			DoIOHelper.writeUTF8File(src + "/old.txt", "");
			DoIOHelper.writeUTF8File(data + "/old.txt", "");
			a.getSharedPreferences("deviceone", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
			DoServiceContainer.getGlobal().getMemory().put("k", "v");
			update(a);
			waitFor(() -> "更新完成！".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(DoIOHelper.existFile(src + "/app.doproj"));
			assertFalse(DoIOHelper.existFile(src + "/old.txt"));
			assertFalse(DoIOHelper.existFile(data + "/old.txt"));
			assertTrue(a.getSharedPreferences("deviceone", Context.MODE_PRIVATE).getAll().isEmpty());
			assertTrue(DoServiceContainer.getGlobal().getMemory().isEmpty());
			// A successful update saves the address at the front of the history.
			assertEquals("127.0.0.1:" + port, MyUtils.getData(a).getFirst());

			// Run: a crash log left by an earlier run goes to the designer and is removed.
			String log = data + "/data/log/crashLog.txt";
			// Stands in for a crash log left by an earlier run.
			DoIOHelper.writeUTF8File(log, "boom");
			// Run sends loaded with a null result and a launch event; the old log is deleted once
			// it has been sent.
			a.run(null);
			assertEquals("null", events.get("loaded"));
			assertTrue(events.containsKey("launch"));
			waitFor(() -> !DoIOHelper.existFile(log));
			// A later crash is written there for the next run.
			((DebugApplication) a.getApplication()).writeCrashLog(new IllegalStateException("crash"));
			assertTrue(DoIOHelper.readUTF8File(log).startsWith("java.lang.IllegalStateException: crash"));
		} finally {
			designer.stop();
		}
	}

	String alert() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void updateWithNoDesignerOrNoZipReportsTheError() throws Exception {
		MainActivity a = start(new Intent());
		update(a);
		// With nothing listening, update shows the connection error alert.
		waitFor(() -> "连接服务错误，请检查配置或网络！".equals(alert()));

		// A server that answers with no zip: the unpack error shows, and no success with it.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/get_current_app", x -> {
			// Answers 200 with the two bytes no, so the download succeeds and the unpack fails.
			x.sendResponseHeaders(200, 2);
			x.getResponseBody().write("no".getBytes());
			x.close();
		});
		server.start();
		try {
			a.checkPermission(null);
			// The unpack error must show, and no progress dialog may be left showing.
			waitFor(() -> "打开app异常！".equals(alert()) && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
			// On failure there is no success toast and no address is saved.
			assertNull(ShadowToast.getTextOfLatestToast());
			assertTrue(MyUtils.getData(a).isEmpty());
		} finally {
			server.stop(0);
		}
	}

	JSONObject launch(Intent intent) throws Exception {
		MainActivity a = start(intent);
		// A minimal project with mainAppID t lets run start without an update.
		DoIOHelper.writeUTF8File(DoServiceContainer.sourceRootPath + "/app.doproj", "{\"mainAppID\":\"t\"}");
		a.run(null);
		return new JSONObject((String) events.get("launch"));
	}

	@Test
	public void launchDataComesFromPushExtrasAndUriQuery() throws Exception {
		// pushData gives type notification and locaLNotificationData gives type locaLNotification,
		// each with its value as data; __TYPE names the type and the other extras become a data
		// object; plain extras give type other.
		assertEquals("{\"type\":\"notification\",\"data\":\"p\"}", launch(new Intent().putExtra("pushData", "p")).toString());
		assertEquals("{\"type\":\"locaLNotification\",\"data\":\"n\"}", launch(new Intent().putExtra("locaLNotificationData", "n")).toString());
		JSONObject extras = launch(new Intent().putExtra("__TYPE", "shortcut").putExtra("k", "v"));
		assertEquals("shortcut", extras.getString("type"));
		assertEquals("{\"k\":\"v\"}", extras.getJSONObject("data").toString());
		assertEquals("other", launch(new Intent().putExtra("k", "v")).getString("type"));
		// The query pairs of a VIEW URI become data: b, which has no =, and c=2=3 are dropped,
		// leaving only a=1.
		JSONObject uri = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?a=1&b&c=2=3")));
		assertEquals("other", uri.getString("type"));
		assertEquals("{\"a\":\"1\"}", uri.getJSONObject("data").toString());
	}
}
