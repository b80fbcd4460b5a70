/*
 * A loopback HTTP server for the Robolectric tests, plus static helpers for the main looper and
 * shared preferences. Tests fill routes with a function from raw query to body for each path.
 * Every request is recorded first, so count can check what the app asked for. await and settle
 * alternate real sleeps, which give the server threads time, with idling the main looper, so that
 * answers fetched in the background reach the UI. prefs and vip write the preferences file named
 * after the package.
 */
package com.veldavex.cookingmasterchef;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/** A loopback server whose answers each test sets per path; it keeps every request line. */
public class TestServer implements AutoCloseable {
    /**
     * Keys are paths without the query. The function gets the raw query, or "" when there is none.
     */
    public final Map<String, Function<String, String>> routes = new ConcurrentHashMap<>();
    /**
     * Written from server threads while the test thread reads it, hence a concurrent list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads it back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry is the request URI with its query, plus a space and the body when the
            // body is not empty.
            requests.add(exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            Function<String, String> route = routes.get(exchange.getRequestURI().getPath());
            byte[] answer = (route == null ? "" : route.apply(query == null ? "" : query)).getBytes(StandardCharsets.UTF_8);
            // A path without a route gets 404. A length of -1 sends no body, which also happens
            // when a route answers with an empty string (still 200).
            exchange.sendResponseHeaders(route == null ? 404 : 200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, String answer) {
        routes.put(path, query -> answer);
    }

    /**
     * Counts entries that merely contain part, so "page=2" matches "…&page=2" anywhere in the URI.
     */
    public long count(String part) {
        return requests.stream().filter(r -> r.contains(part)).count();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms of looper time and a 20 ms real sleep, about five seconds of real
        // time, before an AssertionError.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lets pending requests and main-thread work end. */
    public static void settle() throws InterruptedException {
        // Ten rounds, about 200 ms of real time, with no condition to stop early.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Arguments come in key, value pairs. An odd count throws on the last key. commit writes
     * synchronously, so the values are in place before the next activity reads them.
     */
    public static void prefs(String... keysAndValues) {
        Context app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor editor = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    public static void vip(boolean vip) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("vip", vip).commit();
    }
}
