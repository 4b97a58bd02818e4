package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the Tencent player SDK (native, not served): the player's play events. */
public interface ITXVodPlayListener {
	int PLAY_EVT_PLAY_END = 2006;
	int PLAY_EVT_GET_PLAYINFO_SUCC = 2010;
	String EVT_PLAY_URL = "EVT_PLAY_URL";
	String EVT_PLAY_COVER_URL = "EVT_PLAY_COVER_URL";

	void onPlayEvent(TXVodPlayer _player, int _event, Bundle _param);
}
