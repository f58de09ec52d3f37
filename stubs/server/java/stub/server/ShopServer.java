// Stand-in for the shop server: the HTTP server itself (start-up, routing, parameter parsing, JSON
// envelope, static HTML pages and the placeholder images under /uploads/).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library_base.constans.Constans;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {

    /** One API endpoint: turns the request parameters into the object sent back as JSON. */
    interface Api { Object handle(Req q); }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static boolean started;

    private final Map<String, Api> routes = new HashMap<>();

    private ShopServer() {
        if (Store.D == null) throw new IllegalStateException("no seed data"); // load the data file now
        AccountApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        TabsApi.register(this);
        UserApi.register(this);
    }

    void on(String path, Api api) { routes.put(path, api); }

    /**
     * Starts the server once per JVM on the port of Constans.HOST, bound to the loopback address.
     * If the port is already bound (another class loader or process runs it) this returns quietly.
     */
    public static synchronized void start() {
        if (started) return;
        int port = URI.create(Constans.HOST).getPort();
        try {
            ShopServer s = new ShopServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            http.createContext("/", s::serve);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            // The dispatcher thread inherits the daemon flag of the thread that starts the server.
            Thread starter = new Thread(http::start, "shop-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (BindException e) {
            started = true; // someone already serves this port: assume it is this server
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("shop server failed to start on port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Shop server stand-in serving " + Constans.HOST + " (if the port was already bound, another instance serves it)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = ex.getRequestMethod();
            boolean read = "GET".equals(method) || "HEAD".equals(method);
            if (path.startsWith("uploads/") && read) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> page = Store.D.static_pages.get(path);
            if (page != null && read) {
                send(ex, 200, "text/html; charset=utf-8", html(page.get("title"), page.get("body")));
                return;
            }
            Api api = routes.get(path);
            if (api == null) {
                send(ex, 404, "application/json; charset=utf-8", json(fail("Not found: /" + path)));
                return;
            }
            if (!"GET".equals(method) && !"POST".equals(method)) {
                send(ex, 405, "application/json; charset=utf-8", json(fail("Method not allowed")));
                return;
            }
            Req q = new Req(params(ex));
            Object answer;
            synchronized (Store.class) {
                try {
                    answer = api.handle(q);
                } catch (IllegalArgumentException e) {
                    answer = fail(e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail("Server error: " + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(answer));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- placeholder images

    /** A 64x64 solid-colour PNG whose colour is derived from the path. */
    static byte[] png(String path) throws IOException {
        int w = 64, h = 64, rgb = path.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        while (!deflater.finished()) z.write(b, 0, deflater.deflate(b));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- helpers for the endpoint classes

    /** The parameters of one request (query string and form body merged). */
    static final class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }

        /** The trimmed value, or "" when absent. */
        String str(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        /** The value of the first of the keys that is present and non-empty, or "". */
        String str(String... keys) { for (String k : keys) if (!str(k).isEmpty()) return str(k); return ""; }

        boolean has(String k) { return !str(k).isEmpty(); }

        /** The integer value, or def when absent or empty. A non-number is a client error. */
        int num(String k, int def) {
            String v = str(k);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                try {
                    double d = Double.parseDouble(v);
                    if (d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE) return (int) d;
                } catch (NumberFormatException ignored) { /* reported below */ }
                throw new IllegalArgumentException("Invalid value for " + k + ": " + v);
            }
        }
    }

    /** A JSON object from alternating keys and values, in that order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Success envelope; a null payload is sent as {} so that success never carries data:null. */
    static Map<String, Object> ok(String msg, Object data) { return obj("code", 1, "msg", msg, "data", data == null ? obj() : data); }

    static Map<String, Object> fail(String msg) { return obj("code", 0, "msg", msg, "data", null); }

    /** The failure for a user-only call made without a valid u_id. */
    static Map<String, Object> noUser(Req q) {
        return fail(q.has("u_id") ? "Unknown user, please log in again" : "Please log in first");
    }
}
