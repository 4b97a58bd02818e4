/*
 * Sizes are ignored; loadURL downloads off the main thread and calls back on it, null on failure.
 */
package core.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/** Stand-in for the app runtime: loads an image from a file, or from a URL in the background. */
public class DoImageLoadHelper {
	private static final DoImageLoadHelper instance = new DoImageLoadHelper();

	public interface OnPostExecuteListener {
		void onResultExecute(Bitmap bitmap, String url);
	}

	public static DoImageLoadHelper getInstance() {
		return instance;
	}

	public Bitmap loadLocal(String _path, int _width, int _height) {
		return BitmapFactory.decodeFile(_path);
	}

	public void loadURL(final String _url, String _cacheType, int _width, int _height, final OnPostExecuteListener _listener) {
		new Thread(() -> {
			Bitmap _bitmap = null;
			try (InputStream _in = new URL(_url).openStream()) {
				_bitmap = BitmapFactory.decodeStream(_in);
			} catch (Exception _err) {
				_err.printStackTrace();
			}
			final Bitmap _result = _bitmap;
			new Handler(Looper.getMainLooper()).post(() -> _listener.onResultExecute(_result, _url));
		}).start();
	}
}
