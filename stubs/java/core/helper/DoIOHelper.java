/*
 * Directory and file helpers over java.io.File and Files; deleteDirectory empties each folder
 * depth first before deleting it, and writeUTF8File creates missing parent folders.
 */
package core.helper;

import core.interfaces.DoIApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the app runtime: file helpers and the data:// and source:// paths of an app. */
public class DoIOHelper {
	public static boolean existDirectory(String _path) {
		return new File(_path).isDirectory();
	}

	public static void createDirectory(String _path) {
		new File(_path).mkdirs();
	}

	public static void deleteDirectory(String _path) {
		File[] _files = new File(_path).listFiles();
		if (_files != null)
			for (File _file : _files)
				deleteDirectory(_file.getPath());
		new File(_path).delete();
	}

	public static boolean existFile(String _path) {
		return new File(_path).isFile();
	}

	public static void deleteFile(String _path) {
		new File(_path).delete();
	}

	public static String readUTF8File(String _path) throws IOException {
		return new String(Files.readAllBytes(new File(_path).toPath()), StandardCharsets.UTF_8);
	}

	public static void writeUTF8File(String _path, String _text) throws IOException {
		new File(_path).getParentFile().mkdirs();
		Files.write(new File(_path).toPath(), _text.getBytes(StandardCharsets.UTF_8));
	}

	/** The path itself when it is an http(s) URL, else null. */
	public static String getHttpUrlPath(String _path) {
		return _path != null && (_path.startsWith("http://") || _path.startsWith("https://")) ? _path : null;
	}

	public static String getLocalFileFullPath(DoIApp _app, String _path) {
		if (_path.startsWith("data://"))
			return _app.getDataFS().getRootPath() + "/" + _path.substring(7);
		if (_path.startsWith("source://"))
			return _app.getSourceFS().getRootPath() + "/" + _path.substring(9);
		return _path;
	}
}
