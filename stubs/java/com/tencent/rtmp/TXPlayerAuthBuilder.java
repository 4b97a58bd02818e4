package com.tencent.rtmp;

/** Stand-in for the Tencent player SDK (native, not served): what to play by appId and fileId. */
public class TXPlayerAuthBuilder {
	private int appId;
	private String fileId;

	public void setAppId(int _appId) {
		appId = _appId;
	}

	public int getAppId() {
		return appId;
	}

	public void setFileId(String _fileId) {
		fileId = _fileId;
	}

	public String getFileId() {
		return fileId;
	}
}
