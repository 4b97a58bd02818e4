package cyrenor.module.M0017_TencentUGSV.tencentugsv.videochoose;

import android.app.Activity;

public class TCPictureChooseActivity extends Activity {
}
