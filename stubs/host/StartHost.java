import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.SearchView;
import android.widget.TextView;

import com.gartevia.MainActivity;

import core.DoServiceContainer;
import core.object.DoInvokeResult;
import core.object.DoModule;
import core.object.DoUIModule;

import designer.Designer;

import frame.DoBaseActivity;
import frame.activity.Test1Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host: Robolectric stands in for the device; runs MainActivity and the designer, reads commands (stubs/start). */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
	record Page(ActivityController<?> c, Intent in, int rq) {
		Activity a() {
			return (Activity) c.get();
		}
	}

	final Deque<Page> stack = new ArrayDeque<>();
	DoUIModule model;

	public static void main(String[] args) {
		new JUnitCore().run(StartHost.class).getFailures().forEach(f -> out(f.getTrace()));
		System.exit(0);
	}

	@Test
	public void host() throws Exception {
		Designer d = new Designer();
		d.start(9399, new File(System.getProperty("APPDIR", "stubs/sample")));
		try {
			// The designer field starts at this machine's designer, as if chosen before.
			RuntimeEnvironment.getApplication().getSharedPreferences("doDebugger_preferences", Context.MODE_PRIVATE).edit().putString("lastServiceIP", "127.0.0.1:9399").commit();
			push(Robolectric.buildActivity(MainActivity.class), null, -1);
			settle();
			var in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			for (String l; !stack.isEmpty() && (l = in.readLine()) != null && !(l = l.trim()).equals("quit");) {
				try {
					command(l);
				} catch (Throwable e) {
					out("error " + e);
				}
				try {
					settle();
				} catch (Throwable e) { // the app's handler writes the crash log
					out("crash " + e);
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		} finally {
			d.stop();
		}
	}

	void command(String l) throws Exception {
		String[] w = l.split(" ", 3);
		Activity a = stack.peek().a();
		switch (w[0]) {
		case "show":
			print(a.getClass().getSimpleName() + (a.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? " landscape" : ""), a.getWindow());
			for (Dialog d : dialogs())
				print("dialog", d.getWindow());
			if (ShadowToast.getTextOfLatestToast() != null)
				out("toast " + ShadowToast.getTextOfLatestToast());
			ShadowToast.reset(); // a toast shows once
			break;
		case "tap":
			find(l.substring(4)).performClick();
			break;
		case "type":
			View v = find(w[1]);
			String t = w.length > 2 ? w[2] : "";
			if (v instanceof SearchView)
				((SearchView) v).setQuery(t, false);
			else
				((TextView) v).setText(t);
			break;
		case "item":
			var av = (AdapterView<?>) find(w[1]);
			int n = Integer.parseInt(w[2]);
			av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
			break;
		case "back":
			List<Dialog> ds = dialogs();
			if (ds.isEmpty()) { // the back key, down and up, through the page's key handling
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else
				ds.get(ds.size() - 1).onBackPressed();
			break;
		case "allow":
		case "deny":
			var p = shadowOf(a).getLastRequestedPermission();
			int[] r = new int[p.requestedPermissions.length];
			if (w[0].equals("allow"))
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p.requestedPermissions);
			else
				java.util.Arrays.fill(r, PackageManager.PERMISSION_DENIED);
			a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, r);
			break;
		case "send":
			String[] kv = l.split(" ");
			Intent i = new Intent(kv[1]);
			for (int k = 2; k < kv.length; k++)
				i.putExtra(kv[k].split("=", 2)[0], kv[k].split("=", 2)[1]);
			RuntimeEnvironment.getApplication().sendBroadcast(i);
			break;
		case "push":
			File f = new File(w[1]), d = Environment.getExternalStoragePublicDirectory(w[2]);
			d.mkdirs();
			out("pushed " + Files.copy(f.toPath(), d.toPath().resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING));
			break;
		case "ui":
			DoBaseActivity page = (DoBaseActivity) push(Robolectric.buildActivity(Test1Activity.class), null, -1).a();
			model = DoServiceContainer.getUIModuleFactory().createUIModule(w[1], page);
			model.setPropertyValues(map(w.length > 2 ? w[2] : "{}"));
			page.addUIModule(model);
			break;
		case "set":
			model.setPropertyValues(map(l.substring(4)));
			break;
		case "call":
			invoke(model, w[1], w.length > 2 ? w[2] : "{}");
			break;
		case "sm":
			w = l.split(" ", 4);
			invoke(DoServiceContainer.getSingletonModuleFactory().getSingletonModuleByID(null, w[1]), w[2], w.length > 3 ? w[3] : "{}");
			break;
		default:
			out("usage: show|tap X|type ID TEXT|item ID N|back|allow|deny|send ACTION [K=V ..]|push FILE DIR|ui TYPE [JSON]|set JSON|call METHOD [JSON]|sm TYPE METHOD [JSON]|quit");
		}
	}

	static void out(String s) {
		System.out.println(s);
	}

	static void print(String title, Window w) {
		out(title);
		for (View v : views(w.getDecorView()))
			out("  " + (name(v).isEmpty() ? "-" : name(v)) + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "") + (v instanceof Checkable ? ((Checkable) v).isChecked() ? " checked" : " unchecked" : ""));
	}

	static void invoke(DoModule m, String method, String json) throws Exception {
		JSONObject p = new JSONObject(json);
		DoInvokeResult r = new DoInvokeResult(m.getUniqueKey());
		if (m.invokeSyncMethod(method, p, null, r))
			out("result " + r.getResult());
		else if (!m.invokeAsyncMethod(method, p, null, "callback"))
			out("no method " + method);
	}

	static Map<String, String> map(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		Map<String, String> m = new HashMap<>();
		for (String k : o.keySet())
			m.put(k, o.getString(k));
		return m;
	}

	static List<Dialog> dialogs() {
		return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).toList();
	}

	/** The shown views with an app id or text. */
	static List<View> views(View v) {
		List<View> l = new ArrayList<>();
		if (!v.isShown())
			return l;
		String n = resName(v);
		if (!n.isEmpty() && !n.startsWith("android:") || v instanceof TextView && ((TextView) v).length() > 0)
			l.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.addAll(views(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	static String resName(View v) {
		try {
			return v.getId() > 0xFFFFFF ? v.getResources().getResourceName(v.getId()) : "";
		} catch (Exception e) {
			return "";
		}
	}

	static String name(View v) {
		String n = resName(v);
		return n.substring(n.indexOf('/') + 1);
	}

	/** The shown view with that id name or text, dialogs first. */
	View find(String x) {
		List<View> l = new ArrayList<>();
		for (Dialog d : dialogs())
			l.addAll(0, views(d.getWindow().getDecorView()));
		l.addAll(views(stack.peek().a().getWindow().getDecorView()));
		for (View v : l)
			if (name(v).equals(x) || v instanceof TextView && ((TextView) v).getText().toString().equals(x))
				return v;
		throw new IllegalArgumentException("no view " + x);
	}

	/** Puts an activity in front; the one below pauses, then stops. */
	Page push(ActivityController<?> c, Intent in, int rq) {
		Page below = stack.peek(), p = new Page(c, in, rq);
		if (below != null)
			below.c.pause();
		stack.push(p);
		c.setup();
		if (below != null)
			below.c.stop();
		return p;
	}

	/** Removes the finished front activity; the one below gets its result and resumes. */
	void pop() {
		Page p = stack.pop();
		p.c.pause();
		Page below = stack.peek();
		if (below != null) {
			if (p.rq >= 0)
				shadowOf(below.a()).receiveResult(p.in, shadowOf(p.a()).getResultCode(), shadowOf(p.a()).getResultIntent());
			below.c.restart().resume();
		}
		p.c.stop().destroy();
	}

	/** Handles a started or finished activity; true when it did. */
	boolean step() throws Exception {
		var r = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
		if (r != null) {
			if (r.intent.getComponent() == null)
				out("started " + r.intent.getAction());
			else
				push(Robolectric.buildActivity((Class<Activity>) Class.forName(r.intent.getComponent().getClassName()), r.intent), r.intent, r.requestCode);
			return true;
		}
		if (!stack.isEmpty() && stack.peek().a().isFinishing()) {
			pop();
			return true;
		}
		return false;
	}

	/** Runs the main looper (clock kept with real time) and activity changes until 300 ms pass quietly, at most 8 s. */
	void settle() throws Exception {
		var l = shadowOf(Looper.getMainLooper());
		for (long t = System.currentTimeMillis(), end = t + 8000, quiet = t; t < end && t < quiet + 300; t = System.currentTimeMillis()) {
			if (!l.isIdle() | step())
				quiet = t;
			l.idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}
}
