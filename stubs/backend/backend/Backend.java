package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * serves the remote config and the movie API from a data file (sample-data.json), with
 * favourites, shares and reports kept in memory. Every answer is JSON. In the data, "{base}"
 * stands for this server's own address, whatever port it got.
 */
public class Backend implements HttpHandler {

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, Map<String, JSONObject>> favourites = new HashMap<>();
    private final Set<String> shares = new HashSet<>();
    private final Set<String> reports = new HashSet<>();

    public Backend(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** A backend serving the sample data. */
    public static Backend start() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/sample-data.json");
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new Backend(new JSONObject(scanner.next()));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** This server's address, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String answer;
        int status = 200;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query);
        } catch (Exception e) {
            answer = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            status = 400;
        }
        if (answer == null) {
            answer = "{\"error\":\"not found\"}";
            status = 404;
        }
        byte[] body = answer.replace("{base}", url().replace("/", "\\/")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String path, Map<String, String> query) throws Exception {
        switch (path) {
            case "/config":
                return data.getJSONObject("config").toString();
            case "/config/get_post.php": {
                JSONObject post = post(query.get("postid"));
                return post == null ? null : post.toString();
            }
            case "/config/device_fav.php": {
                Map<String, JSONObject> saved = favourites(query.get("device"));
                String action = query.get("action");
                if ("check".equals(action)) {
                    return result(saved.containsKey(query.get("postid")) ? "1" : "0");
                } else if ("insert".equals(action)) {
                    JSONObject item = new JSONObject();
                    for (String key : new String[]{"postid", "title", "type", "banner", "poster", "quality"}) {
                        item.put(key, query.containsKey(key) ? query.get(key) : "");
                    }
                    saved.put(query.get("postid"), item);
                    return result("inserted");
                } else if ("delete".equals(action)) {
                    saved.remove(query.get("postid"));
                    return result("deleted");
                }
                throw new IllegalArgumentException("unknown action " + action);
            }
            case "/config/get_myfav.php": {
                JSONArray all = new JSONArray();
                for (JSONObject item : favourites(query.get("device")).values()) {
                    all.put(item);
                }
                return page(all, Integer.parseInt(query.get("limit")), page(query));
            }
            case "/config/device_share.php":
                return result(shares.add(query.get("device") + "/" + query.get("postid")) ? "inserted" : "exists");
            case "/config/report.php":
                reports.add(query.get("device") + "/" + query.get("postid"));
                return result("inserted");
            case "/config/get_genre.php":
                return page(posts(query.get("genre"), null), pageSize("genre"), page(query));
            case "/config/search.php":
                return page(posts(null, query.get("query")), Integer.MAX_VALUE, 1);
            case "/config/get_apps.php": {
                JSONObject category = data.getJSONObject("apps").optJSONObject(query.get("category"));
                if (category == null) {
                    return null;
                }
                JSONObject answer = new JSONObject(page(category.getJSONArray("apps"), pageSize("apps"), page(query)));
                answer.put("apps", answer.remove("posts"));
                for (String key : new String[]{"title", "description", "banner"}) {
                    answer.put(key, category.getString(key));
                }
                return answer.toString();
            }
            default:
                return null;
        }
    }

    private Map<String, JSONObject> favourites(String device) {
        if (!favourites.containsKey(device)) {
            favourites.put(device, new LinkedHashMap<String, JSONObject>());
        }
        return favourites.get(device);
    }

    private JSONObject post(String postId) throws Exception {
        JSONArray posts = data.getJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            if (posts.getJSONObject(i).getString("postid").equals(postId)) {
                return posts.getJSONObject(i);
            }
        }
        return null;
    }

    /** The list items of the posts of a genre, or of those whose title holds the words. */
    private JSONArray posts(String genre, String words) throws Exception {
        JSONArray posts = data.getJSONArray("posts");
        JSONArray found = new JSONArray();
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            boolean match = words != null
                    ? post.getString("title").toLowerCase().contains(words.toLowerCase())
                    : Arrays.asList(post.getString("genre").split(",")).contains(genre);
            if (match) {
                JSONObject item = new JSONObject();
                for (String key : new String[]{"postid", "title", "type", "banner", "poster", "quality"}) {
                    item.put(key, post.getString(key));
                }
                found.put(item);
            }
        }
        return found;
    }

    /** Page 0 and page 1 are both the first page. */
    private static int page(Map<String, String> query) {
        return Math.max(1, query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
    }

    private int pageSize(String list) throws Exception {
        return data.getJSONObject("page_size").getInt(list);
    }

    private static String page(JSONArray all, int size, int page) throws Exception {
        JSONArray posts = new JSONArray();
        long start = (long) (page - 1) * size;
        for (long i = start; i < all.length() && i < start + size; i++) {
            posts.put(all.get((int) i));
        }
        return new JSONObject().put("count", posts.length()).put("posts", posts).toString();
    }

    private static String result(String result) throws Exception {
        return new JSONObject().put("result", result).toString();
    }
}
