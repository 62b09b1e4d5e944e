/*
 * Stand-in for the horoscope web service that the result screens call at
 * http://www.horoscope-api.example/todayHoroscope/, which can't be had here. It answers on this
 * machine (stubs/hosts points the name at 127.0.0.1) with today's reading of a sign, looked up in
 * stubs/horoscope/readings.txt and stamped with today's date:
 *   POST todayResults.php (form ID=1-12, LN)   -> {"success":1,"message":"reading~date"}, else success 0
 *   GET todayResultsSinhala.php?ID=1-12         -> Base64 of the UTF-8 bytes of "reading_date", else 404
 * Start: java stubs/horoscope/example/horoscopeapi/HoroscopeService.java (port 80 needs root).
 */
package example.horoscopeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HoroscopeService {
	private final Map<String, String> readings = new HashMap<>();
	private final HttpServer server;

	public HoroscopeService(Path readingsFile, int port) throws IOException {
		// "LN ID reading", one a line.
		for (String line : Files.readAllLines(readingsFile, StandardCharsets.UTF_8)) {
			String[] part = line.split(" ", 3);
			if (!line.startsWith("#") && part.length == 3)
				readings.put(part[0] + part[1], part[2]);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/todayHoroscope/todayResults.php", this::english);
		server.createContext("/todayHoroscope/todayResultsSinhala.php", this::sinhala);
	}

	public static void main(String[] args) throws IOException {
		new HoroscopeService(Paths.get("stubs/horoscope/readings.txt"), 80).start();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static String today() {
		return LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM, yyyy", Locale.ENGLISH));
	}

	private void english(HttpExchange exchange) throws IOException {
		Map<String, String> form = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String reading = readings.get(form.get("LN") + form.get("ID"));
		String json = reading == null ? "{\"success\":0,\"message\":\"No reading\"}"
				: "{\"success\":1,\"message\":\"" + escape(reading + "~" + today()) + "\"}";
		answer(exchange, 200, "application/json; charset=utf-8", json);
	}

	private void sinhala(HttpExchange exchange) throws IOException {
		String reading = readings.get("SI" + fields(exchange.getRequestURI().getRawQuery()).get("ID"));
		if (reading == null) {
			answer(exchange, 404, "text/plain", "");
			return;
		}
		byte[] text = (reading + "_" + today()).getBytes(StandardCharsets.UTF_8);
		answer(exchange, 200, "text/plain", Base64.getEncoder().encodeToString(text));
	}

	private static Map<String, String> fields(String encoded) {
		Map<String, String> fields = new HashMap<>();
		if (encoded != null)
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2)
					fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		return fields;
	}

	private static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
