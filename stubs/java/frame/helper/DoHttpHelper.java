package frame.helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the app runtime: HTTP POST answering {body, status code}. */
public class DoHttpHelper {
	private static final DoHttpHelper instance = new DoHttpHelper();

	public static DoHttpHelper getInstance() {
		return instance;
	}

	public String[] requestPost(String _url, String _contentType, String _body, int _timeout, String _charset) throws Exception {
		HttpURLConnection _conn = (HttpURLConnection) new URL(_url).openConnection();
		try {
			_conn.setConnectTimeout(_timeout);
			_conn.setReadTimeout(_timeout);
			_conn.setDoOutput(true);
			_conn.setRequestProperty("Content-Type", ("json".equals(_contentType) ? "application/json" : _contentType) + "; charset=" + _charset);
			try (OutputStream _out = _conn.getOutputStream()) {
				_out.write(_body.getBytes(_charset));
			}
			int _code = _conn.getResponseCode();
			ByteArrayOutputStream _text = new ByteArrayOutputStream();
			try (InputStream _in = _code < 400 ? _conn.getInputStream() : _conn.getErrorStream()) {
				if (_in != null)
					_in.transferTo(_text);
			}
			return new String[] { _text.toString(_charset), String.valueOf(_code) };
		} finally {
			_conn.disconnect();
		}
	}
}
