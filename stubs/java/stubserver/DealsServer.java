/*
 * Each request has its path, query and whole body read first, and is then answered under the
 * instance lock. Image and thumbnail paths get PNG bytes: an uploaded picture if there is one,
 * otherwise the shared default. Multipart bodies are taken as discount uploads. Everything else
 * has its form-encoded body merged into the query and is dispatched on the second path segment. A
 * null answer goes out as a 404 whose body is null, and any other answer goes out as 200 JSON
 * through Gson. Accounts, tokens, votes, device registrations and uploads live only in these maps,
 * so they last only as long as the JVM.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the deals web service (a server that can't be had), for the hosts the app names:
 * deals.example (WebService) and discounts.example (DeviceBrandsTask, DeviceBrandsRegisterTask).
 * stubs/hosts points both at 127.0.0.1, where this listens on port 80. Its state is held in memory,
 * seeded from stubs/deals.json: categories, districts with their regions, brands and entries.
 */
public final class DealsServer {
	private static final String BASE = "http://deals.example/";
	private static final Gson GSON = new Gson();

	private static HttpServer server;

	private final Map<Integer, JsonObject> categories = new LinkedHashMap<Integer, JsonObject>();
	private final Map<Integer, JsonObject> districts = new LinkedHashMap<Integer, JsonObject>();
	private final Map<Integer, JsonObject> regions = new LinkedHashMap<Integer, JsonObject>();
	private final Map<Integer, JsonObject> brands = new LinkedHashMap<Integer, JsonObject>();
	private final List<JsonObject> entries = new ArrayList<JsonObject>();
	private final Map<Integer, byte[]> pictures = new HashMap<Integer, byte[]>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Set<String> votes = new HashSet<String>();
	private final Map<String, JsonArray> deviceBrands = new HashMap<String, JsonArray>();
	private final Map<String, String> devices = new HashMap<String, String>();
	private final byte[] picture;
	private final byte[] thumbnail;

	/**
	 * Starts the server once for this JVM; where the port is taken, the one already there serves.
	 */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		DealsServer state = new DealsServer(new File("stubs"));
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", exchange -> state.handle(exchange));
		server.start();
	}

	private DealsServer(File dir) throws IOException {
		picture = Files.readAllBytes(new File(dir, "picture.png").toPath());
		thumbnail = Files.readAllBytes(new File(dir, "thumbnail.png").toPath());
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "deals.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("categories")) {
			categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
		}
		for (JsonElement e : data.getAsJsonArray("districts")) {
			JsonObject district = e.getAsJsonObject();
			districts.put(district.get("id").getAsInt(), district);
			for (JsonElement r : district.getAsJsonArray("regions")) {
				r.getAsJsonObject().addProperty("districtId", district.get("id").getAsInt());
				regions.put(r.getAsJsonObject().get("id").getAsInt(), r.getAsJsonObject());
			}
		}
		for (JsonElement e : data.getAsJsonArray("brands")) {
			brands.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
		}
		for (JsonElement e : data.getAsJsonArray("entries")) {
			entries.add(e.getAsJsonObject());
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Object answer;
		synchronized (this) {
			if (path.startsWith("/images/") || path.startsWith("/thumbs/")) {
				int id = Integer.parseInt(path.substring(8, path.lastIndexOf('.')));
				byte[] image = path.startsWith("/images/") ? pictures.getOrDefault(id, picture) : thumbnail;
				send(exchange, 200, "image/png", image);
				return;
			} else if (contentType.startsWith("multipart/form-data")) {
				answer = upload(multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0]));
			} else {
				query.putAll(form(new String(body, StandardCharsets.UTF_8)));
				answer = call(path, query);
			}
		}
		if (answer == null) {
			send(exchange, 404, "application/json", "null".getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
		}
	}

	private Object call(String path, Map<String, String> q) throws UnsupportedEncodingException {
		String[] parts = path.split("/");
		String action = parts.length > 2 ? parts[2] : "";
		if (path.startsWith("/device/")) {
			if (action.equals("register")) {
				devices.put(q.get("deviceId"), q.get("district") + "/" + q.get("region"));
				return status("ok");
			} else if (action.equals("Unregister")) {
				return status(devices.remove(q.get("deviceId")) != null ? "ok" : "error");
			} else if (action.equals("getBrands")) {
				JsonArray ids = deviceBrands.get(parts[4]);
				return ids == null ? new JsonArray() : ids;
			} else if (action.equals("setBrands")) {
				deviceBrands.put(parts[4], JsonParser.parseString(URLDecoder.decode(parts[6], "UTF-8")).getAsJsonArray());
				return status("ok");
			}
			return null;
		}
		if (action.equals("List")) {
			return list(q);
		} else if (action.equals("categories")) {
			return categories.values();
		} else if (action.equals("regions")) {
			return districts.values();
		} else if (action.equals("detail")) {
			JsonObject entry = entry(Integer.parseInt(parts[4]));
			return entry == null ? null : show(entry);
		} else if (action.equals("brands")) {
			JsonObject holder = new JsonObject();
			holder.addProperty("page", 1);
			holder.addProperty("recordsPerPage", brands.size());
			holder.addProperty("totalPages", 1);
			holder.addProperty("totalRecords", brands.size());
			holder.add("items", GSON.toJsonTree(brands.values()));
			return holder;
		} else if (action.equals("NewAccount")) {
			return newAccount(q);
		} else if (action.equals("RequestDeviceToken") || action.equals("getDeviceToken")) {
			return token(q.get("username"), q.get("password"));
		} else if (action.equals("KillDeviceToken")) {
			boolean known = q.get("username") != null && q.get("username").equals(tokens.get(q.get("token")));
			tokens.remove(known ? q.get("token") : "");
			return status(known ? "ok" : "error");
		} else if (action.equals("GiveVote")) {
			return vote(Integer.parseInt(q.get("userVote")), Integer.parseInt(q.get("discountId")), q.get("deviceId"));
		}
		return null;
	}

	// Paged from page 0, filtered by category, district and region (an entry with no region is
	// national and shows everywhere), sorted by popularity or else newest first
	private JsonObject list(Map<String, String> q) {
		int page = number(q.get("page"), 0);
		int max = number(q.get("max"), 10);
		int category = number(q.get("category"), -1);
		int district = number(q.get("district"), -1);
		int region = number(q.get("region"), -1);
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject entry : entries) {
			JsonArray places = entry.getAsJsonArray("regions");
			boolean inDistrict = district <= 0 || places.size() == 0;
			boolean inRegion = region <= 0 || places.size() == 0;
			for (JsonElement id : places) {
				inDistrict |= regions.get(id.getAsInt()).get("districtId").getAsInt() == district;
				inRegion |= id.getAsInt() == region;
			}
			if ((category <= 0 || entry.get("category").getAsInt() == category) && inDistrict && inRegion) {
				found.add(entry);
			}
		}
		boolean popular = "popularity".equals(q.get("sort"));
		Collections.sort(found, (a, b) -> popular ? score(b) - score(a) : b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
		JsonArray shown = new JsonArray();
		for (int i = page * max; i < Math.min(found.size(), (page + 1) * max); i++) {
			shown.add(show(found.get(i)));
		}
		JsonObject result = new JsonObject();
		result.addProperty("totalRecords", found.size());
		result.addProperty("totalPages", (found.size() + max - 1) / max);
		result.add("entries", shown);
		return result;
	}

	private static int score(JsonObject entry) {
		return entry.get("positiveVotes").getAsInt() - entry.get("negativeVotes").getAsInt();
	}

	// An entry in the shape of WsEntry: brand, category and regions as objects, with image URLs
	private JsonObject show(JsonObject entry) {
		JsonObject shown = entry.deepCopy();
		int id = entry.get("id").getAsInt();
		shown.add("brand", brands.get(entry.get("brand").getAsInt()));
		shown.add("category", categories.get(entry.get("category").getAsInt()));
		JsonArray places = new JsonArray();
		for (JsonElement region : entry.getAsJsonArray("regions")) {
			places.add(regions.get(region.getAsInt()));
		}
		shown.add("regions", places);
		shown.addProperty("picture", BASE + "images/" + id + ".png");
		shown.addProperty("fullPicture", BASE + "images/" + id + ".png");
		shown.addProperty("thumbnail", BASE + "thumbs/" + id + ".png");
		shown.addProperty("selfLink", BASE + "webservice/detail/id/" + id);
		return shown;
	}

	private JsonObject entry(int id) {
		for (JsonObject entry : entries) {
			if (entry.get("id").getAsInt() == id) {
				return entry;
			}
		}
		return null;
	}

	private JsonObject newAccount(Map<String, String> q) {
		Map<String, List<String>> errors = new LinkedHashMap<String, List<String>>();
		for (String field : new String[] { "firstName", "lastName", "username", "password", "cpassword", "email" }) {
			String value = q.get("RegisterForm[" + field + "]");
			if (value == null || value.trim().isEmpty()) {
				error(errors, field, "O campo " + field + " é obrigatório.");
			}
		}
		String username = q.get("RegisterForm[username]");
		String password = q.get("RegisterForm[password]");
		if (password != null && !password.equals(q.get("RegisterForm[cpassword]"))) {
			error(errors, "cpassword", "As palavras-passe não coincidem.");
		}
		if (username != null && passwords.containsKey(username)) {
			error(errors, "username", "O utilizador " + username + " já existe.");
		}
		if (!errors.isEmpty()) {
			return status("error", null, errors);
		}
		passwords.put(username, password);
		return status("ok", "Conta " + username + " criada.", null);
	}

	private JsonObject token(String username, String password) {
		if (password == null || !password.equals(passwords.get(username))) {
			Map<String, List<String>> errors = new LinkedHashMap<String, List<String>>();
			error(errors, "password", "Utilizador ou palavra-passe incorretos.");
			return status("error", null, errors);
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, username);
		JsonObject result = status("ok");
		result.addProperty("username", username);
		result.addProperty("token", token);
		return result;
	}

	// One vote per device and entry; a vote above 0 counts for, any other against
	private JsonObject vote(int userVote, int discountId, String deviceId) {
		JsonObject entry = entry(discountId);
		if (entry == null) {
			return status("error");
		}
		String key = userVote > 0 ? "positiveVotes" : "negativeVotes";
		boolean first = votes.add(deviceId + "/" + discountId);
		if (first) {
			entry.addProperty(key, entry.get(key).getAsInt() + 1);
		}
		JsonObject result = status(first ? "ok" : "alreadyVoted");
		result.add("positiveVotes", entry.get("positiveVotes"));
		result.add("negativeVotes", entry.get("negativeVotes"));
		return result;
	}

	private JsonObject upload(Map<String, Object> form) {
		String username = (String) form.get("username");
		if (username == null || !username.equals(tokens.get(form.get("token")))) {
			return status("invalidToken");
		}
		String title = (String) form.get("Discount[title]");
		if (title == null || title.trim().isEmpty()) {
			Map<String, List<String>> errors = new LinkedHashMap<String, List<String>>();
			error(errors, "title", "O título é obrigatório.");
			return status("error", null, errors);
		}
		int id = entries.size() + 1;
		while (entry(id) != null) {
			id++;
		}
		String brand = (String) form.get("brand");
		int brandId;
		if ("1".equals(form.get("createBrand"))) {
			brandId = brands.size() + 1;
			JsonObject created = new JsonObject();
			created.addProperty("id", brandId);
			created.addProperty("name", brand);
			brands.put(brandId, created);
		} else {
			brandId = number(brand, -1);
		}
		JsonObject entry = new JsonObject();
		entry.addProperty("id", id);
		entry.addProperty("title", title);
		entry.addProperty("smallDescription", (String) form.get("Discount[smallDescription]"));
		entry.addProperty("description", (String) form.get("Discount[description]"));
		entry.addProperty("link", (String) form.getOrDefault("Discount[link]", ""));
		entry.addProperty("startsAt", (String) form.get("Discount[startsAt]"));
		entry.addProperty("endsAt", (String) form.get("Discount[endsAt]"));
		entry.addProperty("createdAt", String.format("%tF %<tT", System.currentTimeMillis()));
		entry.addProperty("positiveVotes", 0);
		entry.addProperty("negativeVotes", 0);
		entry.addProperty("category", number((String) form.get("Discount[categoryId]"), categories.keySet().iterator().next()));
		entry.addProperty("brand", brands.containsKey(brandId) ? brandId : brands.keySet().iterator().next());
		JsonArray places = new JsonArray();
		if (regions.containsKey(number((String) form.get("region"), -1))) {
			places.add(number((String) form.get("region"), -1));
		}
		entry.add("regions", places);
		if (form.get("Discount[image]") instanceof byte[]) {
			pictures.put(id, (byte[]) form.get("Discount[image]"));
		}
		entries.add(entry);
		return status("ok", "Promoção " + id + " recebida.", null);
	}

	private static JsonObject status(String status) {
		return status(status, null, null);
	}

	private static JsonObject status(String status, String message, Map<String, List<String>> errors) {
		JsonObject result = new JsonObject();
		result.addProperty("status", status);
		if (message != null) {
			result.addProperty("message", message);
		}
		if (errors != null) {
			result.add("errors", GSON.toJsonTree(errors));
		}
		return result;
	}

	private static void error(Map<String, List<String>> errors, String field, String message) {
		if (!errors.containsKey(field)) {
			errors.put(field, new ArrayList<String>());
		}
		errors.get(field).add(message);
	}

	private static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static Map<String, String> form(String encoded) throws UnsupportedEncodingException {
		Map<String, String> values = new HashMap<String, String>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return values;
	}

	// The parts of a multipart/form-data body: text as String, files as byte[]
	private static Map<String, Object> multipart(byte[] body, String boundary) {
		Map<String, Object> parts = new HashMap<String, Object>();
		String raw = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : raw.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			int nameAt = headers.indexOf("name=\"") + 6;
			String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
			byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			parts.put(name, headers.contains("filename=\"") ? value : new String(value, StandardCharsets.UTF_8));
		}
		return parts;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
