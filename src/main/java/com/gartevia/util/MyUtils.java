/*
 * Keeps a most-recent-first list of used IP strings in a private app file named ipList.config,
 * each entry followed by the #ip# marker. saveData reads the list through getData, moves the new
 * entry to the front and rewrites the whole file, and clearData empties the file.
 */
package com.gartevia.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.LinkedList;

public class MyUtils {
	public static final String SPLIT_FLAG = "#ip#";

	/**
	 * 保存使用过的ip
	 * 
	 * @param context
	 * @param newIp
	 */
	public static void saveData(Context context, String newIp) {
		LinkedList<String> ips = getData(context);
		// Drops an earlier copy, so saving an IP again moves it to the front instead of adding a
		// duplicate.
		ips.remove(newIp);// 去重
		// Every entry, the last included, is followed by the marker; e.g. saving b onto [a] writes
		// "b#ip#a#ip#".
		StringBuilder sb = new StringBuilder(newIp + SPLIT_FLAG);
		for (String string : ips) {
			sb.append(string + SPLIT_FLAG);
		}
		OutputStream fos = null;
		try {
			// MODE_PRIVATE overwrites the file, so the rebuilt string replaces the old content.
			fos = context.openFileOutput("ipList.config", Context.MODE_PRIVATE);
			fos.write(sb.toString().getBytes());
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public static void clearData(Context context) {
		OutputStream fos = null;
		try {
			fos = context.openFileOutput("ipList.config", Context.MODE_PRIVATE);
			// Writing an empty string truncates the file, and getData then returns an empty list.
			fos.write("".getBytes());
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 获取使用过的Ip
	 * 
	 * @param context
	 * @return
	 */
	public static LinkedList<String> getData(Context context) {
		LinkedList<String> strs = new LinkedList<String>();
		BufferedReader rd = null;
		StringBuffer sb = new StringBuffer();
		try {
			rd = new BufferedReader(new InputStreamReader(context
					.openFileInput("ipList.config")));
			String line = null;
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			if (sb != null && sb.length() > 0) {
				// split drops trailing empty strings, so the final marker adds no empty entry:
				// "b#ip#a#ip#" gives [b, a].
				String[] array = sb.toString().split(SPLIT_FLAG);
				for (int i = 0; i < array.length; i++) {
					strs.add(array[i]);
				}
			}
		} catch (Exception e) {
			// A missing file, as before the first save, lands here and yields an empty list.
			e.printStackTrace();
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return strs;
	}
}
