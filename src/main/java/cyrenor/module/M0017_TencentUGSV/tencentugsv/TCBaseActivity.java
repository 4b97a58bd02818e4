/*
 * Base screen for the record and pick activities: a scrolling vertical layout that starts with an
 * info line and a button bar. Subclasses add widgets to layout through button and hand a
 * configured editor to generate. Results arrive at onSDKResult, which either shows the error or
 * offers save and publish buttons. Either button broadcasts the video and cover paths and closes
 * the screen. files walks public storage folders recursively for names with the given extensions.
 */
package cyrenor.module.M0017_TencentUGSV.tencentugsv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 三个页面共用：竖排界面、SDK 结果（出错显示错误，成功给出保存/发布）、本机文件列表 */
public class TCBaseActivity extends Activity {
	protected LinearLayout layout;
	private TextView info;
	private LinearLayout bar;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(info = new TextView(this));
		// The bar sits under info and above anything subclasses add, so result buttons stay near
		// the top.
		layout.addView(bar = new LinearLayout(this));
		ScrollView _sv = new ScrollView(this);
		_sv.addView(layout);
		setContentView(_sv);
	}

	protected Button button(LinearLayout _parent, String _text, View.OnClickListener _listener) {
		Button _btn = new Button(this);
		_btn.setText(_text);
		_btn.setOnClickListener(_listener);
		_parent.addView(_btn);
		return _btn;
	}

	protected void onSDKResult(int _retCode, String _descMsg, String _videoPath, String _coverPath) {
		// Cleared first so that a second result replaces the old buttons instead of adding more.
		bar.removeAllViews();
		if (_retCode != 0) {
			info.setText("错误 " + _retCode + ": " + _descMsg);
			return;
		}
		info.setText(_videoPath);
		button(bar, "保存", v -> send("fireSaveBtnClick", _videoPath, _coverPath));
		button(bar, "发布", v -> send("firePublishBtnClick", _videoPath, _coverPath));
	}

	private void send(String _action, String _videoPath, String _coverPath) {
		// The action becomes, e.g., com.M0017_TencentUGSV.fireSaveBtnClick; setPackage limits
		// delivery to receivers in this app's package.
		Intent _intent = new Intent("com.M0017_TencentUGSV." + _action).setPackage(getPackageName());
		_intent.putExtra("videoPath", _videoPath).putExtra("videoCoverPath", _coverPath);
		sendBroadcast(_intent);
		finish();
	}

	/** 编辑器生成视频到缓存目录，封面无 */
	protected void generate(TXVideoEditer _editer) {
		// A millisecond-stamped name in the cache directory keeps runs apart; the cover passed on
		// with it is null.
		String _out = new File(getCacheDir(), "ugsv_" + System.currentTimeMillis() + ".mp4").getPath();
		_editer.setVideoGenerateListener(r -> onSDKResult(r.retCode, r.descMsg, _out, null));
		_editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, _out);
	}

	/** 公共存储目录（含子目录）里扩展名匹配的文件 */
	protected List<File> files(String _exts, String... _dirs) {
		List<File> _list = new ArrayList<>();
		for (String _dir : _dirs)
			scan(Environment.getExternalStoragePublicDirectory(_dir), _exts, _list);
		return _list;
	}

	private void scan(File _dir, String _exts, List<File> _list) {
		File[] _files = _dir.listFiles();
		// listFiles gives null for a missing or unreadable folder, which then adds nothing. Names
		// are lowercased and must match the alternation in _exts with at least one character
		// before the dot, so a file named just .png is skipped.
		if (_files != null)
			for (File _f : _files)
				if (_f.isDirectory())
					scan(_f, _exts, _list);
				else if (_f.getName().toLowerCase().matches(".+\\.(" + _exts + ")"))
					_list.add(_f);
	}
}
