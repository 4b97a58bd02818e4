package com.tencent.ugc;

/** Stand-in for the Tencent UGC SDK's editor types (native, not served): output quality and the result. */
public class TXVideoEditConstants {
	public static final int VIDEO_COMPRESSED_720P = 3;

	public static class TXGenerateResult {
		public int retCode;
		public String descMsg;
	}
}
