package com.gartevia;

import android.app.Application;

import core.interfaces.DoIApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Keeps the crash-log path of the running app; an uncaught exception's stack trace is written
 * there, so the next run sends it to the designer.
 */
public class DebugApplication extends Application implements DoIApplication {
	private volatile String crashLogFile;

	@Override
	public void onCreate() {
		super.onCreate();
		final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				writeCrashLog(e);
				if (next != null) {
					next.uncaughtException(t, e);
				}
			}
		});
	}

	void writeCrashLog(Throwable e) {
		if (crashLogFile == null) {
			return;
		}
		new File(crashLogFile).getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(new FileWriter(crashLogFile))) {
			e.printStackTrace(out);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void setCrashLogFile(String _path) {
		crashLogFile = _path;
	}
}
