/*
 * Compares component versions from the bundled componentlist.txt asset with those in a file at a
 * given path, keyed by id, and sorts them into shared static maps. The first getInstance call
 * creates the maps. parse replaces totalVersionMap on each call but only adds to the same and
 * differing maps, so entries from earlier calls stay there.
 */
package com.gartevia.util;

import android.content.Context;

import com.gartevia.bean.ComponentBean;

import core.helper.DoTextHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
	
	public static Map<String, ComponentBean> totalVersionMap;
	public static Map<String, ComponentBean> noSameVersionMap;
	public static Map<String, ComponentBean> sameVersionMap;
	
	private static JsonParse parse;
	
	private JsonParse(){
		
	}
	
	public static JsonParse getInstance(){
		if (parse == null) {
			parse = new JsonParse();
			sameVersionMap = new HashMap<String, ComponentBean>();
			noSameVersionMap = new HashMap<String, ComponentBean>();
			totalVersionMap = new HashMap<String, ComponentBean>();
		}
		return parse;
	}

	/**
	 * Builds an id-to-bean map from an array of objects with id and version, setting each bean's c
	 * version; a repeated id keeps its last entry, and a null array returns null.
	 */
	private Map<String, ComponentBean> parseLocal(JSONArray array)
			throws JSONException {
		if (array == null) {
			return null;
		}
		Map<String, ComponentBean> data = new HashMap<String, ComponentBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			String id = obj.getString("id");
			String version = obj.getString("version");
			ComponentBean bean = new ComponentBean();
			bean.setId(id);
			bean.setcVersion(DoTextHelper.strToFloat(version, 0));
			data.put(id, bean);
		}
		return data;
	}
	
	public void parse(Context ctx, String path) throws IOException, JSONException{
		// The asset supplies the c versions and the file at path supplies the t versions; each is
		// read as lines joined without separators before JSON parsing.
		BufferedReader br = new BufferedReader(new InputStreamReader(ctx.getAssets().open("componentlist.txt")));
		String line = null;
		StringBuffer tb = new StringBuffer();
		while((line = br.readLine()) != null){
			tb.append(line);
		}
		br.close();
		br = new BufferedReader(new FileReader(path));
		line = null;
		StringBuffer cb = new StringBuffer();
		while((line = br.readLine()) != null){
			cb.append(line);
		}
		br.close();
		totalVersionMap = parseLocal(new JSONArray(tb.toString()));
		JSONArray array = new JSONArray(cb.toString());
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			String id = obj.getString("id");
			String version = obj.getString("version");
			// An id found only in the file gets a fresh bean with c version 0, so it lands in the
			// same map only if its t version is also 0. An id found only in the asset stays in
			// totalVersionMap and enters neither other map.
			ComponentBean bean = totalVersionMap.get(id);
			if (bean == null) {
				bean = new ComponentBean();
				bean.setId(id);
			}
			bean.settVersion(DoTextHelper.strToFloat(version, 0));
			totalVersionMap.put(id, bean);
			// Example: asset version "1.2" and file version "1.3" give 1.2 != 1.3, so the bean
			// goes to noSameVersionMap.
			if (bean.isSame()) {
				sameVersionMap.put(id, bean);
			} else {
				noSameVersionMap.put(id, bean);
			}
		}
	}
}
