/*
 * Stands in for the app's API server (and its file host), which is not available here: a small HTTP server
 * speaking the forms and JSON that com.peltavel.water.client.network.ApiInterface declares, for the endpoints
 * the app calls. State lives in memory and comes from requests; users come from stubs/server/users.json, the
 * Users/CustomMessage texts (by witch id) from stubs/server/texts.json.
 *
 * Run on port 8080 (compile first; exec.args would also reach the build's aapt step if both ran in one command):
 *   mvn -o -q test-compile
 *   mvn -o -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.server.StubServer -Dexec.args=8080
 * (add -Dstub.latest=2 for a version check that offers an update, -Dstub.minimum=2 -Dstub.latest=2 for one that
 * forces it)
 * and point the app at it with -Dwater.api.url=http://127.0.0.1:8080/api/ -Dwater.files.url=http://127.0.0.1:8080
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * API paths are under {@link #apiUrl()}; uploaded files are served at {@link #fileHost()} + their url
 * ("/files/&lt;id&gt;.&lt;format&gt;"). Answers are HTTP 200 with the model's status: 1 ok, 0 refused (unknown
 * token, report or file, wrong password, bad body). Reports are listed newest first, 10 a page, pages from 0.
 * <p>
 * State inspection for tests: {@link #user(String)}, {@link #reports(String)}, {@link #report(String)},
 * {@link #file(String)}, {@link #requestCount(String)}; seeding: {@link #addReport(String, JsonObject)};
 * the version check compares the version code it is sent with the oldest one still allowed and the latest one
 * ({@link #setMinimumVersion(int)}, {@link #setLatestVersion(int)}; at first the system properties stub.minimum and
 * stub.latest, both default 1, the manifest's versionCode) and answers 3 (forced update) below the minimum, 2
 * (optional) below the latest, else 1. A new report keeps the date it is sent with, else gets 1403/01/01.
 */
public class StubServer {

  private static final int PAGE_SIZE = 10;
  private static final String UPDATE_URL = "http://updates.example/water.apk";

  private final HttpServer server;
  private final Gson gson = new Gson();
  /** Users by token, each as in users.json. */
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  /** Users/CustomMessage texts by witch id, as in texts.json. */
  private final Map<String, String> texts = new HashMap<>();
  /** Reports by id, in the order they were registered; each keeps its owner's token under "token". */
  private final Map<String, JsonObject> reports = new LinkedHashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();
  private final Map<String, Integer> requests = new HashMap<>();
  private int nextId = 1;
  private volatile int minimumVersion = Integer.getInteger("stub.minimum", 1);
  private volatile int latestVersion = Integer.getInteger("stub.latest", 1);

  private StubServer(int port) throws IOException {
    try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.users", "stubs/server/users.json")))) {
      for (JsonElement user : JsonParser.parseReader(reader).getAsJsonArray()) {
        users.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
      }
    }
    try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.texts", "stubs/server/texts.json")))) {
      for (Map.Entry<String, JsonElement> text : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
        texts.put(text.getKey(), text.getValue().getAsString());
      }
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/", this::handleApi);
    server.createContext("/files/", this::handleFile);
    server.start();
  }

  /** Starts a server on the port (0 = a free port). */
  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void main(String[] args) throws InterruptedException {
    StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("API " + stub.apiUrl() + "  files " + stub.fileHost());
    Thread.currentThread().join();
  }

  public String apiUrl() {
    return fileHost() + "/api/";
  }

  public String fileHost() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** The oldest version code still allowed: below it the version check forces an update. */
  public void setMinimumVersion(int versionCode) {
    minimumVersion = versionCode;
  }

  /** The latest version code: below it the version check offers an update. */
  public void setLatestVersion(int versionCode) {
    latestVersion = versionCode;
  }

  /** The user with this token (phoneNumber, password, userId, name, lastName, email, token), or null. */
  public synchronized JsonObject user(String token) {
    return users.get(token);
  }

  /** The user's reports, newest first. */
  public synchronized List<JsonObject> reports(String token) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject report : reports.values()) {
      if (token.equals(report.get("token").getAsString())) list.add(0, report);
    }
    return list;
  }

  public synchronized JsonObject report(String id) {
    return reports.get(id);
  }

  /** The bytes of an uploaded file, or null. */
  public synchronized byte[] file(String id) {
    return files.get(id);
  }

  /** How many requests reached this API path (e.g. "login", "Users/UpdateUser"). */
  public synchronized int requestCount(String path) {
    return requests.getOrDefault(path, 0);
  }

  /** Stores a report (JmDocument JSON) of the user as a new report and returns its id; no date gives 1403/01/01. */
  public synchronized String addReport(String token, JsonObject report) {
    String id = String.valueOf(nextId++);
    report.addProperty("id", id);
    report.addProperty("token", token);
    if (!report.has("date") || report.get("date").isJsonNull()) report.addProperty("date", "1403/01/01");
    report.addProperty("reportStatus", 1);
    report.add("files", new JsonArray());
    reports.put(id, report);
    return id;
  }

  private void handleApi(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring("/api/".length());
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    JsonObject answer;
    synchronized (this) {
      requests.merge(path, 1, Integer::sum);
      try {
        answer = answer(path, body);
      } catch (RuntimeException badBody) {
        answer = status(0, "bad request");
      }
    }
    if (answer == null) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    send(exchange, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
  }

  private JsonObject answer(String path, String body) {
    switch (path) {
      case "login": {
        Map<String, String> form = form(body);
        for (JsonObject user : users.values()) {
          if (user.get("phoneNumber").getAsString().equals(form.get("phoneNumber"))
              && user.get("password").getAsString().equals(form.get("password"))) {
            return account(user);
          }
        }
        return status(0, "Phone number or password is wrong");
      }
      case "authentication": {
        JsonObject user = users.get(form(body).get("token"));
        return user == null ? status(0, "Unknown token") : account(user);
      }
      case "reportList": {
        Map<String, String> form = form(body);
        if (!users.containsKey(form.get("token"))) return status(0, "Unknown token");
        List<JsonObject> list = reports(form.get("token"));
        int from = Integer.parseInt(form.get("page")) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) page.add(list.get(i));
        JsonObject answer = status(1, null);
        answer.add("reportList", page);
        answer.addProperty("nextPage", from + PAGE_SIZE < list.size());
        return answer;
      }
      case "newreport": {
        JsonObject report = JsonParser.parseString(body).getAsJsonObject();
        String token = report.get("token").getAsString();
        if (!users.containsKey(token)) return status(0, "Unknown token");
        return registered(addReport(token, report));
      }
      case "edit": {
        JsonObject report = JsonParser.parseString(body).getAsJsonObject();
        JsonObject stored = reports.get(report.get("id").getAsString());
        if (stored == null || !stored.get("token").equals(report.get("token"))) return status(0, "Unknown report");
        for (String key : report.keySet()) {
          if (!key.equals("files") && !key.equals("date")) stored.add(key, report.get(key));
        }
        stored.addProperty("reportStatus", 2);
        return registered(stored.get("id").getAsString());
      }
      case "upload": {
        JsonObject header = JsonParser.parseString(body).getAsJsonObject();
        JsonObject report = reports.get(header.get("reportId").getAsString());
        if (report == null || !report.get("token").equals(header.get("token"))) return status(0, "Unknown report");
        for (JsonElement element : header.getAsJsonArray("file")) {
          JsonObject sent = element.getAsJsonObject();
          String id = String.valueOf(nextId++);
          String format = sent.get("format").getAsString();
          files.put(id, Base64.getMimeDecoder().decode(sent.get("base64").getAsString()));
          JsonObject file = new JsonObject();
          file.addProperty("id", id);
          file.add("description", sent.get("description"));
          file.addProperty("format", format);
          file.addProperty("url", "/files/" + id + "." + format);
          report.getAsJsonArray("files").add(file);
        }
        return status(1, "Uploaded");
      }
      case "remove": {
        Map<String, String> form = form(body);
        for (JsonObject report : reports(form.get("token"))) {
          JsonArray list = report.getAsJsonArray("files");
          for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsString().equals(form.get("fileId"))) {
              list.remove(i);
              files.remove(form.get("fileId"));
              return status(1, "Removed");
            }
          }
        }
        return status(0, "Unknown file");
      }
      case "Users/CustomMessage": {
        String text = texts.get(form(body).get("witch"));
        return text == null ? status(0, "Unknown text") : status(1, text);
      }
      case "Users/UpdateUser": {
        Map<String, String> form = form(body);
        JsonObject user = users.get(form.get("token"));
        if (user == null) return status(0, "Unknown token");
        user.addProperty("name", form.get("name"));
        user.addProperty("lastName", form.get("lastname"));
        user.addProperty("email", form.get("email"));
        return status(1, "Profile updated");
      }
      case "Users/CheckUserAppVersion": {
        int version = Integer.parseInt(form(body).get("version"));
        JsonObject answer = status(version < minimumVersion ? 3 : version < latestVersion ? 2 : 1, null);
        answer.addProperty("url", UPDATE_URL);
        return answer;
      }
      default:
        return null;
    }
  }

  private void handleFile(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/files/".length());
    int dot = name.lastIndexOf('.');
    byte[] bytes = file(dot < 0 ? name : name.substring(0, dot));
    if (bytes == null) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    String format = name.substring(dot + 1).toLowerCase();
    boolean image = List.of("jpeg", "jpg", "png", "gif", "webp", "bmp").contains(format);
    send(exchange, image ? "image/" + format.replace("jpg", "jpeg") : "application/octet-stream", bytes);
  }

  private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Map<String, String> form(String body) {
    Map<String, String> form = new HashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private static JsonObject status(int status, String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("status", status);
    if (message != null) answer.addProperty("message", message);
    return answer;
  }

  /** A UserAccountJM answer: status 1 and the user's fields, without the password. */
  private static JsonObject account(JsonObject user) {
    JsonObject answer = status(1, "Welcome");
    for (String key : new String[]{"userId", "name", "lastName", "email", "token", "phoneNumber"}) {
      answer.add(key, user.get(key));
    }
    return answer;
  }

  private static JsonObject registered(String id) {
    JsonObject answer = status(1, "Report saved");
    answer.addProperty("reportId", id);
    return answer;
  }
}
