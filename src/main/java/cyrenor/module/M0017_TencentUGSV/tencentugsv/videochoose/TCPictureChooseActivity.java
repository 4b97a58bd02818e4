/*
 * Lists every picture under the public Pictures and DCIM folders as a check box whose tag holds
 * the file path. 下一步 decodes the checked files in list order, passes them to a new editor, and
 * hands it to generate.
 */
package cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckBox;

import com.tencent.ugc.TXVideoEditer;

import cyrenor.module.M0017_TencentUGSV.tencentugsv.TCBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 勾选本机图片，下一步交 SDK 做成视频 */
public class TCPictureChooseActivity extends TCBaseActivity {
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		List<CheckBox> _boxes = new ArrayList<>();
		// Added before the boxes, so the button stays above them; _boxes is filled afterwards and
		// read only on click.
		button(layout, "下一步", v -> {
			List<Bitmap> _bitmaps = new ArrayList<>();
			for (CheckBox _box : _boxes)
				if (_box.isChecked())
					_bitmaps.add(BitmapFactory.decodeFile((String) _box.getTag()));
			TXVideoEditer _editer = new TXVideoEditer(this);
			_editer.setPictureList(_bitmaps, 20);
			generate(_editer);
		});
		for (File _f : files("jpg|jpeg|png|webp|bmp|gif", Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM)) {
			CheckBox _box = new CheckBox(this);
			_box.setText(_f.getName());
			_box.setTag(_f.getPath());
			layout.addView(_box);
			_boxes.add(_box);
		}
	}
}
