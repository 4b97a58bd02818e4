/*
 * Shows one button for each video in the public Movies and DCIM folders. Tapping a button loads
 * that file into a fresh editor and generates the output through the base class.
 */
package cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose;

import android.os.Bundle;
import android.os.Environment;

import com.tencent.ugc.TXVideoEditer;

import cyrenor.module.M0017_TencentUGSV.tencentugsv.TCBaseActivity;

import java.io.File;

/** 选本机视频，交编辑器生成视频 */
public class TCVideoChooseActivity extends TCBaseActivity {
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		for (File _f : files("mp4|3gp|mov|mkv|avi|webm", Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM))
			button(layout, _f.getName(), v -> {
				TXVideoEditer _editer = new TXVideoEditer(this);
				_editer.setVideoPath(_f.getPath());
				generate(_editer);
			});
	}
}
