// Stand-in update server: answers a resource's newest version the way the real update address does,
// on 127.0.0.1, so that the update notice can be tried without leaving this machine.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
	/** Serves GET /?resource=ID with the version given for ID, 404 for an ID it has none for. */
	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String version = query == null || !query.startsWith("resource=") ? null : versions.get(query.substring("resource=".length()));
			byte[] body = (version == null ? "unknown resource" : version).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
			try (OutputStream response = exchange.getResponseBody()) {
				response.write(body);
			}
		});
		server.start();
		return server;
	}

	/** java -cp stand-in-server.jar standin.UpdateServer PORT ID=VERSION... */
	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			versions.put(pair[0], pair[1]);
		}
		HttpServer server = start(Integer.parseInt(args[0]), versions);
		System.out.println("Stand-in update server: http://127.0.0.1:" + server.getAddress().getPort() + "/?resource= answers " + versions);
	}
}
