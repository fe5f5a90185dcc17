// Stand-in for the game's online score server (not rebuilt): it keeps the posted scores in memory
// and answers the two paths the game posts to, on 127.0.0.1 (stubs/hosts maps the game's host names here).
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	private final List<Map<String, String>> scores = new ArrayList<Map<String, String>>();
	private final HttpServer server;

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/phpscript/getHighScores.php", this::list);
		server.createContext("/phpscript/insertHighScore.php", this::insert);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private void insert(HttpExchange exchange) throws IOException {
		Map<String, String> fields = form(exchange);
		String reply;
		try {
			Integer.parseInt(fields.get("score"));
			Integer.parseInt(fields.get("levelNumber"));
			synchronized (scores) {
				scores.add(fields);
			}
			reply = "Score submitted!";
		} catch (NumberFormatException e) {
			reply = "Score not submitted.";
		}
		answer(exchange, reply);
	}

	private void list(HttpExchange exchange) throws IOException {
		String level = form(exchange).get("levelNumber");
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		synchronized (scores) {
			for (Map<String, String> score : scores) {
				if (score.get("levelNumber").equals(level)) {
					found.add(score);
				}
			}
		}
		found.sort(Comparator.comparingInt(score -> Integer.parseInt(score.get("score"))));
		StringBuilder json = new StringBuilder("[");
		for (Map<String, String> score : found) {
			String name = score.getOrDefault("username", "").replace("\\", "\\\\").replace("\"", "\\\"");
			json.append(json.length() > 1 ? "," : "").append("{\"user_name\":\"").append(name).append("\",\"score\":").append(Integer.parseInt(score.get("score"))).append('}');
		}
		answer(exchange, json.append(']').toString());
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
