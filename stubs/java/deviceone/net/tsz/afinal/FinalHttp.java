package deviceone.net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import deviceone.net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the afinal HTTP library: downloads a URL to a file in the background, with retries and progress. */
public class FinalHttp {
	private int retryCount;
	private int timeout = 10000;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void configRequestExecutionRetryCount(int _count) {
		retryCount = _count;
	}

	public void configTimeout(int _timeout) {
		timeout = _timeout;
	}

	/** Downloads the whole file; this stand-in does not resume. */
	public void download(final String url, final String target, final boolean isResume, final AjaxCallBack<File> callBack, final String taskId) {
		// Each call starts its own new thread, unlike afinal, which runs downloads on a shared
		// thread pool; a failed try is repeated at once, so a retryCount of 2 gives three tries.
		new Thread(() -> {
			Exception _err = null;
			for (int _try = 0; _try <= retryCount; _try++) {
				try {
					final File _file = fetch(url, new File(target), callBack);
					handler.post(() -> callBack.onSuccess(_file, "OK"));
					return;
				} catch (Exception _e) {
					_err = _e;
				}
			}
			final Exception _last = _err;
			handler.post(() -> callBack.onFailure(_last, 0, String.valueOf(_last), taskId));
		}).start();
	}

	private File fetch(String _url, File _file, final AjaxCallBack<File> _callBack) throws Exception {
		HttpURLConnection _conn = (HttpURLConnection) new URL(_url).openConnection();
		_conn.setConnectTimeout(timeout);
		_conn.setReadTimeout(timeout);
		if (_conn.getResponseCode() != 200)
			throw new Exception("HTTP " + _conn.getResponseCode());
		final long _total = _conn.getContentLengthLong();
		long _done = 0;
		_file.getParentFile().mkdirs();
		try (InputStream _in = _conn.getInputStream(); OutputStream _out = new FileOutputStream(_file)) {
			byte[] _buf = new byte[8192];
			for (int _n; (_n = _in.read(_buf)) > 0;) {
				_out.write(_buf, 0, _n);
				final long _current = _done += _n;
				handler.post(() -> _callBack.onLoading(_total, _current));
			}
		} finally {
			_conn.disconnect();
		}
		return _file;
	}
}
