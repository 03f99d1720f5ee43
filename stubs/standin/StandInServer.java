/*
 * Stand-in for the web that the app reaches (the sites and the reading service the code names can't
 * be had here): the one server that every test and run needing the web uses. Surefire's argLine
 * points the code's host names at this machine (-Djdk.net.hosts.file) and trusts the certificate
 * the build makes (-Djavax.net.ssl.trustStore), whose key serves https here; it listens on the ports
 * the urls imply, 80 and 443. It answers:
 * - http(s)://<host>/<path> that no endpoint below takes: the file web/<host>/<path> on the class
 *   path (index.html for a folder), 404 without one. Each host's folder holds sample pages, their
 *   images and a favicon.ico;
 * - http://text.readitlater.com/v3beta/iphone?url=...: the reading service's text of the page at url,
 *   fetched from the web: title, the page's <article> (else <body>) with each image replaced by a
 *   <div id="RIL_IMG_n"> marker, the images by n with their src, resolved_id (one per url);
 * - https://readitlaterlist.com/v2/send and /v2/get: stores each user's items sent under an option
 *   (new, read, update_title, update_tags), and lists them back (since, state, tags) as sent;
 * - http://update.example.test/report: keeps each app-info report POSTed (its form's values) and
 *   answers the reports kept so far, as a JSON array (a GET lists them). The upgrade file and its
 *   package are files of that host.
 * A url-encoded form's values join the query parameters.
 * Endpoints are looked up by host and path in a table: a new one is one more entry.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

	/** Answers one request, given its query parameters. */
	interface Endpoint {
		void answer(HttpExchange exchange, Map<String, String> params) throws IOException;
	}

	/** Endpoints by host and path; any other request asks for a file of the host's folder. */
	private final Map<String, Endpoint> endpoints = new HashMap<>();

	/** The reading service's id of each url it was asked for. */
	private final Map<String, Long> resolvedIds = new HashMap<>();

	/** Each user's items by url, as /v2/send stored them. */
	private final Map<String, Map<String, JsonObject>> lists = new HashMap<>();
	private long lastItemId;

	/** The app-info reports received, each the values of its form. */
	private final JsonArray reports = new JsonArray();

	private StandInServer() {
		endpoints.put("text.readitlater.com/v3beta/iphone", this::articleText);
		endpoints.put("readitlaterlist.com/v2/get", this::getList);
		endpoints.put("readitlaterlist.com/v2/send", this::sendItems);
		endpoints.put("update.example.test/report", this::report);
	}

	/**
	 * Starts the server once in this JVM (whichever class loader asks first); later calls find it
	 * running. Fails when the ports are taken or may not be bound.
	 */
	public static synchronized void start() throws IOException, GeneralSecurityException {
		if (System.getProperty("standin.server") != null) {
			return;
		}

		StandInServer server = new StandInServer();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer http : new HttpServer[] { HttpServer.create(new InetSocketAddress(80), 0), https }) {
			http.createContext("/", server::handle);
			http.setExecutor(Executors.newCachedThreadPool());
			http.start();
		}
		System.setProperty("standin.server", "running");
	}

	/** Serves https with the key of the trust store that the JVM was given. */
	private static SSLContext sslContext() throws IOException, GeneralSecurityException {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		// The JVM's first TLS provider: Conscrypt once Robolectric has set up a test, else JSSE, whose
		// first engine is made here, as its tables fail once Conscrypt stands before SunEC.
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		context.createSSLEngine();
		return context;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
			String path = exchange.getRequestURI().getPath();
			Endpoint endpoint = endpoints.get(host + path);
			if (endpoint == null) {
				serveFile(exchange, "web/" + host + (path.endsWith("/") ? path + "index.html" : path));
				return;
			}

			Map<String, String> params = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				query = (query == null) ? form : query + "&" + form;
			}
			for (String pair : (query == null) ? new String[0] : query.split("&")) {
				String[] nameValue = pair.split("=", 2);
				params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						URLDecoder.decode((nameValue.length > 1) ? nameValue[1] : "", StandardCharsets.UTF_8));
			}
			endpoint.answer(exchange, params);
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", e.toString());
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, (body.length == 0) ? -1 : body.length);
		exchange.getResponseBody().write(body);
	}

	private void serveFile(HttpExchange exchange, String name) throws IOException {
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				send(exchange, 404, "text/plain", "Not found: " + name);
				return;
			}

			// The JDK's table knows no Android package; a web server answers its own type for one.
			String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(name);
			send(exchange, 200, (type == null) ? "application/octet-stream" : type, in.readAllBytes());
		}
	}

	private synchronized void report(HttpExchange exchange, Map<String, String> params) throws IOException {
		if (exchange.getRequestMethod().equals("POST")) {
			JsonObject report = new JsonObject();
			params.forEach(report::addProperty);
			reports.add(report);
		}
		send(exchange, 200, "application/json; charset=utf-8", reports.toString());
	}

	private void articleText(HttpExchange exchange, Map<String, String> params) throws IOException {
		String url = params.get("url");
		Document page;
		try {
			page = Jsoup.connect(url).get();
		} catch (IOException | IllegalArgumentException e) {
			exchange.getResponseHeaders().set("X-Error", "Can't read " + url + ": " + e);
			send(exchange, 400, "text/plain", "");
			return;
		}

		page.outputSettings().prettyPrint(false);
		Element content = page.selectFirst("article");
		if (content == null) {
			content = page.body();
		}

		JsonObject images = new JsonObject();
		for (Element img : content.select("img[src]")) {
			int n = images.size() + 1;
			JsonObject image = new JsonObject();
			image.addProperty("image_id", n);
			image.addProperty("src", img.absUrl("src"));
			image.addProperty("width", img.attr("width"));
			image.addProperty("height", img.attr("height"));
			image.addProperty("caption", img.attr("alt"));
			images.add(String.valueOf(n), image);
			img.replaceWith(new Element("div").attr("id", "RIL_IMG_" + n));
		}

		JsonObject text = new JsonObject();
		synchronized (resolvedIds) {
			text.addProperty("resolved_id", resolvedIds.computeIfAbsent(url, u -> resolvedIds.size() + 1L));
		}
		text.addProperty("resolvedUrl", page.location());
		text.addProperty("host", new URL(page.location()).getHost());
		text.addProperty("title", page.title());
		text.addProperty("wordCount", content.text().split("\\s+").length);
		text.addProperty("isArticle", 1);
		text.add("images", images);
		text.addProperty("article", "<html><head></head><body>" + content.html() + "</body></html>");
		send(exchange, 200, "application/json; charset=utf-8", text.toString());
	}

	/** The user's items, or null once a request without its key or credentials is refused. */
	private Map<String, JsonObject> items(HttpExchange exchange, Map<String, String> params) throws IOException {
		if (params.get("apikey") == null || params.get("username") == null || params.get("password") == null) {
			exchange.getResponseHeaders().set("X-Error", "Missing apikey, username or password");
			send(exchange, 401, "text/plain", "");
			return null;
		}

		return lists.computeIfAbsent(params.get("username"), user -> new LinkedHashMap<>());
	}

	private synchronized void sendItems(HttpExchange exchange, Map<String, String> params) throws IOException {
		Map<String, JsonObject> items = items(exchange, params);
		if (items == null) {
			return;
		}

		long now = System.currentTimeMillis() / 1000;
		for (String option : new String[] { "new", "read", "update_title", "update_tags" }) {
			String sent = params.get(option);
			if (sent == null) {
				continue;
			}

			for (JsonElement element : JsonParser.parseString(sent).getAsJsonArray()) {
				JsonObject item = element.getAsJsonObject();
				JsonObject stored = items.get(item.get("url").getAsString());
				if (stored == null && option.equals("new")) {
					stored = new JsonObject();
					stored.addProperty("item_id", ++lastItemId);
					stored.add("url", item.get("url"));
					stored.addProperty("time_added", now);
					stored.addProperty("state", 0);
					items.put(item.get("url").getAsString(), stored);
				} else if (stored == null) {
					continue;
				}

				for (String field : new String[] { "title", "tags" }) {
					if (item.has(field) && (option.equals("new") || option.equals("update_" + field))) {
						stored.add(field, item.get(field));
					}
				}
				if (option.equals("read")) {
					stored.addProperty("state", 1);
				}
				stored.addProperty("time_updated", now);
			}
		}
		send(exchange, 200, "text/plain", "200 OK");
	}

	private synchronized void getList(HttpExchange exchange, Map<String, String> params) throws IOException {
		Map<String, JsonObject> items = items(exchange, params);
		if (items == null) {
			return;
		}

		long since = Long.parseLong(params.getOrDefault("since", "0"));
		String state = params.get("state");
		JsonObject list = new JsonObject();
		for (JsonObject item : items.values()) {
			if (item.get("time_updated").getAsLong() >= since
					&& (state == null || item.get("state").getAsInt() == (state.equals("read") ? 1 : 0))) {
				JsonObject shown = item.deepCopy();
				if (!"1".equals(params.get("tags"))) {
					shown.remove("tags");
				}
				list.add(item.get("item_id").getAsString(), shown);
			}
		}

		JsonObject answer = new JsonObject();
		answer.addProperty("status", 1);
		answer.addProperty("since", System.currentTimeMillis() / 1000);
		answer.addProperty("complete", 1);
		answer.add("list", list);
		send(exchange, 200, "application/json; charset=utf-8", answer.toString());
	}
}
