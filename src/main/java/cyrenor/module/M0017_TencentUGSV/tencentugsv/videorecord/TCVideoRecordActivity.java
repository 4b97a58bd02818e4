package cyrenor.module.M0017_TencentUGSV.tencentugsv.videorecord;

import android.app.Activity;

public class TCVideoRecordActivity extends Activity {
}
