package com.tencent.ugc;

import android.content.Context;

/** Stand-in for the Tencent UGC SDK (native, not served): takes the licence; this stand-in never accepts one. */
public class TXUGCBase {
	static final int LICENCE_ERR = -5;
	static final String LICENCE_MSG = "licence check failed";
	private static final TXUGCBase instance = new TXUGCBase();

	public static TXUGCBase getInstance() {
		return instance;
	}

	public void setLicence(Context _context, String _url, String _key) {
	}
}
