package frame.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for the app runtime: the app's roots on the device, and unpacking a downloaded app. */
public class DoRuntimeHelper {
	public static String getSourceRootPath(Context _context) {
		return _context.getFilesDir().getPath();
	}

	public static String getDataRootPath(Context _context) {
		return _context.getExternalFilesDir(null).getPath();
	}

	/** Unzips the app file into the folder. */
	public static void tryLoadApp(String _appFile, String _toPath) throws IOException {
		try (ZipFile _zip = new ZipFile(_appFile)) {
			for (ZipEntry _entry : java.util.Collections.list(_zip.entries())) {
				File _file = new File(_toPath, _entry.getName());
				if (_entry.isDirectory()) {
					_file.mkdirs();
					continue;
				}
				_file.getParentFile().mkdirs();
				try (OutputStream _out = new FileOutputStream(_file)) {
					_zip.getInputStream(_entry).transferTo(_out);
				}
			}
		}
	}
}
