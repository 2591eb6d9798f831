/*
 * Stand-in for the app's backend server (sign-in, fleet devices and update server), which can't be
 * had here. It runs in-process on 127.0.0.1 on a free port and answers the app's requests from the
 * data in this folder: users.json (the users, their passwords and their devices) and www/ (files
 * served to GET, among them the update package mms/update/mms.apk). The licence answer always
 * refuses (active "0").
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendStub {

	private final File dir;
	private final HttpServer server;
	private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();

	public BackendStub() throws IOException {
		this(new File("stubs/backend"));
	}

	public BackendStub(File dir) throws IOException {
		this.dir = dir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** host:port, the value the app keeps in pref adresse_ip. */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** The form fields of the last request to that path, or null when none came. */
	public Map<String, String> lastRequest(String path) {
		return lastRequests.get(path);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
			if (!exchange.getRequestMethod().equals("POST")) {
				File file = new File(new File(dir, "www"), path);
				if (path.contains("..") || !file.isFile()) {
					send(exchange, 404, "Not found");
				} else {
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				}
				return;
			}
			Map<String, String> form = parseForm(exchange.getRequestBody());
			lastRequests.put(path, form);
			send(exchange, 200, answer(path, form));
		} catch (Exception e) {
			send(exchange, 500, String.valueOf(e));
		}
	}

	private String answer(String path, Map<String, String> form) throws Exception {
		switch (path) {
		case "/auth_mobile.php":
			if ("auth".equals(form.get("type"))) {
				JSONObject auth = new JSONObject(form.get("data")).getJSONObject("auth");
				JSONObject user = user(auth.optString("login"));
				boolean ok = user != null && md5(user.getString("pwd")).equals(auth.optString("pwd"));
				return new JSONObject().put("success", 1).put("authentification", ok ? 1 : 0).toString();
			}
			// The licence answer: MMS_SUCCESS;active;version;update url; ; ; ; ; ;
			return "MMS_SUCCESS;0;" + form.get("versionNumber") + ";http://" + address() + "/mms/update/mms.apk; ; ; ; ; ;";
		case "/traitements_mobiles/mmsmobility/gestions_devices.php": {
			JSONObject user = checkedUser(form.get("login"), form.get("pwd"));
			if (user == null) {
				return new JSONObject().put("success", 0).toString();
			}
			JSONArray devices = user.getJSONArray("devices");
			return new JSONObject().put("success", 1).put("infos_devices", devices).toString();
		}
		case "/mobile_web/V1.0.0/traitement_gestion_infos_db.php":
			return new JSONObject().put("success", checkedUser(form.get("login"), form.get("motdepasse")) == null ? 0 : 1).toString();
		case "/servers_myle.php":
			return address();
		default:
			return new JSONObject().put("success", 0).toString();
		}
	}

	private JSONObject user(String login) throws Exception {
		String text = new String(Files.readAllBytes(new File(dir, "users.json").toPath()), StandardCharsets.UTF_8);
		JSONArray users = new JSONObject(text).getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("login").equals(login)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject checkedUser(String login, String pwd) throws Exception {
		JSONObject user = user(login);
		return user != null && user.getString("pwd").equals(pwd) ? user : null;
	}

	private static Map<String, String> parseForm(InputStream body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = body.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			if (!pair.isEmpty()) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return form;
	}

	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
