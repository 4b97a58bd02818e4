package designer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Stand-in for the designer (the IDE's debug server): serves an app folder as a zip at GET /get_current_app, prints what POST /send_log gets. */
public class Designer {
	private HttpServer server;

	public void start(int _port, File _dir) throws IOException {
		Path _root = _dir.toPath();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", _port), 0);
		server.createContext("/get_current_app", _x -> {
			ByteArrayOutputStream _zip = new ByteArrayOutputStream();
			try (ZipOutputStream _out = new ZipOutputStream(_zip); Stream<Path> _s = Files.walk(_root)) {
				for (Path _p : (Iterable<Path>) _s.filter(Files::isRegularFile)::iterator) {
					_out.putNextEntry(new ZipEntry(_root.relativize(_p).toString().replace('\\', '/')));
					Files.copy(_p, _out);
				}
			}
			answer(_x, _zip.toByteArray());
		});
		server.createContext("/send_log", _x -> {
			System.out.println("designer log: " + new String(_x.getRequestBody().readAllBytes(), "UTF-8"));
			answer(_x, new byte[0]);
		});
		server.start();
	}

	private static void answer(HttpExchange _x, byte[] _body) throws IOException {
		_x.sendResponseHeaders(200, _body.length > 0 ? _body.length : -1);
		_x.getResponseBody().write(_body);
		_x.close();
	}

	public void stop() {
		server.stop(0);
	}
}
