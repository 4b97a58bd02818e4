package com.tencent.ugc;

/** Stand-in for the Tencent UGC SDK's record types (native, not served): the result and its listener. */
public class TXRecordCommon {
	public static class TXRecordResult {
		public int retCode;
		public String descMsg, videoPath, coverPath;
	}

	public interface ITXVideoRecordListener {
		void onRecordComplete(TXRecordResult _result);
	}
}
