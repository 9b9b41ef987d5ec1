// Stand-in for the content servers the app reads (init and version files, the content API, the sports
// data feeds, the TV guide and the match statistics), none of which can be had here, and a plain
// stand-in for the sign-in service. It serves the made-up files under stubs/server/data and answers by
// the request's host, path and parameters; what it doesn't hold gets 404.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {
    public static final File DATA = new File(System.getProperty("standin.data", "stubs/server/data"));

    private static final Pattern CONTENT = Pattern.compile(".*/contents/([^/]+)");
    private static final Pattern MEDIA = Pattern.compile(".*/media/([^/]+)/stream-source-url");
    /** In the TV guide files, {day+N} is the date N days from the request's day (UTC, the guide's zone). */
    private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)\\}");

    private final HttpServer mServer;
    private final Map<String, Object[]> mOverrides = new ConcurrentHashMap<>();
    /** "host/path?query" of every request, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ContentServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Answers host + path (no query) with this status and body instead of the data files. */
    public void override(String hostAndPath, int status, String body) {
        mOverrides.put(hostAndPath, new Object[] {status, body});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            // Form fields count as parameters; the sign-in service's token header as its authToken.
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String token = exchange.getRequestHeaders().getFirst("X-AN-WebService-CustomerAuthToken");
            if (token != null) {
                params.putIfAbsent("authToken", token);
            }
        }
        requests.add(host + path + (query == null ? "" : "?" + query));
        Object[] answer = mOverrides.get(host + path);
        if (answer == null) {
            try {
                answer = answer(host, path, params);
            } catch (Exception e) {
                answer = new Object[] {500, String.valueOf(e)};
            }
        }
        byte[] body = answer[1] instanceof byte[] ? (byte[]) answer[1] : String.valueOf(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Cache-Control", "no-store");
        exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object[] answer(String host, String path, Map<String, String> params) throws Exception {
        File file = new File(DATA, host + path);
        if (new File(DATA, host + "/accounts.json").isFile()) {
            return signIn(host, path.substring(path.lastIndexOf('/') + 1), params);
        } else if (file.isFile() && host.endsWith(".tvchannel.example")) {
            // The guide's programmes run on the request's days, so one of them is live now.
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            return ok(DAY.matcher(read(host + path)).replaceAll(r -> today.plusDays(Integer.parseInt(r.group(1))).toString()));
        } else if (file.isFile()) {
            return ok(Files.readAllBytes(file.toPath()));
        }
        Matcher m;
        if (path.endsWith("/contents")) {
            return contents(params);
        } else if ((m = CONTENT.matcher(path)).matches()) {
            JSONObject item = findContent(m.group(1));
            return item == null ? NOT_FOUND : ok(item.toString());
        } else if (path.endsWith("/contentclusters")) {
            return cluster(params.get("taxonomy"));
        } else if ((m = MEDIA.matcher(path)).matches()) {
            JSONObject media = new JSONObject(read("content/media.json"));
            if (media.optJSONArray("geo_blocked").toString().contains("\"" + m.group(1) + "\"")) {
                return new Object[] {403, "{\"error\":\"geo_blocked\"}"};
            }
            JSONObject stream = media.optJSONObject("streams").optJSONObject(m.group(1));
            return stream == null ? NOT_FOUND : ok(stream.toString());
        } else if (path.startsWith("/handball/get_")) {
            // Sports data: one file per season id.
            return file("sports" + path + "/" + params.get("id") + ".xml");
        } else if (path.endsWith("/competition.php")) {
            // Opta soccer competition feeds: one file per feed type, competition and season.
            return file("sports/soccer/" + params.get("feed_type").toLowerCase() + "/" + params.get("competition")
                    + "-" + params.get("season_id") + ".json");
        } else if (params.containsKey("game_id") && params.containsKey("feed_type")) {
            // Opta soccer match feeds: one file per feed type and game.
            return file("sports/soccer/" + params.get("feed_type").toLowerCase() + "/" + params.get("game_id") + ".json");
        } else if (path.endsWith("/GetMatchDetails")) {
            return file("matches/" + params.get("MatchID") + ".json");
        } else if (path.endsWith("/GetMatches")) {
            return file("matches.json");
        } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
            return ok(Files.readAllBytes(new File(DATA, "placeholder.png").toPath()));
        }
        return NOT_FOUND;
    }

    /**
     * Sign-in service of a host whose data holds accounts.json: login answers the token of the
     * account with that login and password, the other services the account that token names; no
     * such account gets the service's error answer. Services it doesn't hold get 404.
     */
    private Object[] signIn(String host, String service, Map<String, String> params) throws Exception {
        boolean login = service.equals("login");
        if (!login && !Arrays.asList("accountDetails", "casAvailableDevice", "casAuth", "logout").contains(service)) {
            return NOT_FOUND;
        }
        JSONArray accounts = new JSONArray(read(host + "/accounts.json"));
        JSONObject account = null;
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject item = accounts.getJSONObject(i);
            boolean matches = login ? item.optString("login").equals(params.get("login"))
                    && item.optString("password").equals(params.get("password"))
                    : item.optString("authToken").equals(params.get("authToken"));
            if (matches) {
                account = item;
            }
        }
        if (account == null) {
            JSONObject error = new JSONObject().put("code", login ? -10 : -1)
                    .put("message", login ? "Wrong e-mail or password" : "Not signed in");
            return ok(new JSONObject().put("status", false).put("error", error).toString());
        }
        JSONObject result = new JSONObject();
        if (login) {
            result.put("authToken", account.getString("authToken"));
        } else if (service.equals("accountDetails")) {
            result = account.getJSONObject("details");
        } else if (service.equals("casAvailableDevice")) {
            result.put("device", account.getJSONArray("devices"));
        }
        return ok(new JSONObject().put("status", true).put("result", result).toString());
    }

    /** Content list: by type and taxonomy, newest first, one page of itemsPerPage. */
    private Object[] contents(Map<String, String> params) throws Exception {
        JSONArray all = new JSONArray(read("content/contents.json"));
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (String.valueOf(item.optInt("type")).equals(params.get("type"))
                    && String.valueOf(item.optInt("taxonomy_id")).equals(params.get("category[id][]"))) {
                found.add(item);
            }
        }
        found.sort((a, b) -> b.optString("publishedAt").compareTo(a.optString("publishedAt")));
        int perPage = Integer.parseInt(params.getOrDefault("itemsPerPage", "30"));
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JSONArray members = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            members.put(found.get(i));
        }
        return ok(new JSONObject().put("hydra:member", members).put("hydra:totalItems", found.size()).toString());
    }

    private JSONObject findContent(String id) throws Exception {
        JSONArray all = new JSONArray(read("content/contents.json"));
        for (int i = 0; i < all.length(); i++) {
            String itemId = all.getJSONObject(i).optString("@id");
            if (itemId.equals(id) || itemId.endsWith("/" + id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** Highlights cluster of a taxonomy: the ids of its contents. */
    private Object[] cluster(String taxonomy) throws Exception {
        JSONArray clusters = new JSONArray(read("content/clusters.json"));
        JSONArray members = new JSONArray();
        for (int i = 0; i < clusters.length(); i++) {
            if (String.valueOf(clusters.getJSONObject(i).optInt("taxonomy")).equals(taxonomy)) {
                members.put(clusters.getJSONObject(i));
            }
        }
        return ok(new JSONObject().put("hydra:member", members).toString());
    }

    private Object[] file(String name) throws IOException {
        File file = new File(DATA, name);
        return file.isFile() ? ok(Files.readAllBytes(file.toPath())) : NOT_FOUND;
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }

    private static final Object[] NOT_FOUND = {404, ""};

    private static Map<String, String> params(String query) {
        Map<String, String> out = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }
}
