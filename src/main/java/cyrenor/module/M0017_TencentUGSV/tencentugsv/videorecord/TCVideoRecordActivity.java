/*
 * Records from the camera into a preview 800 pixels high, with one button that starts and stops
 * recording. The SDK's completion result goes to the base class's onSDKResult.
 */
package cyrenor.module.M0017_TencentUGSV.tencentugsv.videorecord;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import cyrenor.module.M0017_TencentUGSV.tencentugsv.TCBaseActivity;

/** 录制：相机预览和录制/停止按钮 */
public class TCVideoRecordActivity extends TCBaseActivity implements TXRecordCommon.ITXVideoRecordListener {
	private TXUGCRecord record;
	private Button btn;
	private boolean recording;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		TXCloudVideoView _preview = new TXCloudVideoView(this);
		layout.addView(_preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
		record = TXUGCRecord.getInstance(this);
		record.setVideoRecordListener(this);
		record.startCameraSimplePreview(_preview);
		btn = button(layout, "录制", v -> {
			// Stopping leaves recording true; onRecordComplete clears it and restores the label.
			// recording becomes true only when startRecord returns 0, so on failure the button
			// still reads 录制.
			if (recording)
				record.stopRecord();
			else if (record.startRecord() == 0) {
				recording = true;
				btn.setText("停止");
			}
		});
	}

	@Override
	public void onRecordComplete(TXRecordCommon.TXRecordResult _result) {
		recording = false;
		btn.setText("录制");
		onSDKResult(_result.retCode, _result.descMsg, _result.videoPath, _result.coverPath);
	}

	@Override
	protected void onDestroy() {
		// Detaching the listener keeps a late completion from reaching this destroyed screen.
		record.setVideoRecordListener(null);
		super.onDestroy();
	}
}
