package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cashier app's cloud API (the server behind ApiService, PushService,
 * PrintTaskService and OrderService): an HTTP server on loopback with its state in memory, seeded
 * from the sample shop in shop.json. Every answer is the envelope {code, msg, data, msgId}, code 0
 * on success, computed from the state and the request. Paths under /open-api/ need no login;
 * every other path needs the token header that a login handed out.
 */
public final class StubServer {

    /** One endpoint: returns the data of a successful answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final ShopState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> unknownPaths = Collections.synchronizedSet(new LinkedHashSet<String>());

    private StubServer(int port) throws IOException {
        state = new ShopState(ShopState.loadSeed("/shop.json"));
        LoginApi.register(this);
        HomeApi.register(this);
        SyncApi.register(this);
        CartApi.register(this);
        TableApi.register(this);
        PrintApi.register(this);
        ShiftApi.register(this);
        SellOutApi.register(this);
        MemberApi.register(this);
        MemberCardApi.register(this);
        StallApi.register(this);
        DishDepositApi.register(this);
        WaimaiApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        OssApi.register(this, http);
        http.start();
    }

    /** Starts a server on a loopback port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    /**
     * One server for the whole JVM, started on first call. The app's Retrofit services keep the
     * base URL of their first use, so tests share this one and call {@code state().reset()}.
     */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(0);
        return shared;
    }

    /** E.g. "http://127.0.0.1:41234/" (ends with '/', as Retrofit wants a base URL). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public ShopState state() {
        return state;
    }

    /** Paths the app called that this stand-in does not serve (answered with code 404). */
    public List<String> unknownPaths() {
        synchronized (unknownPaths) {
            return new ArrayList<>(unknownPaths);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    void route(String path, Handler h) {
        routes.put(Req.normalize(path), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        String label = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                unknownPaths.add(r.path);
                throw new ApiError(ApiError.NOT_FOUND, "接口不存在: " + r.path);
            }
            Object data;
            synchronized (state) {
                // a device leaving push names itself; its unbind may arrive after the logout that ends its session
                if (!r.path.startsWith("/open-api/") && !r.path.endsWith("/pushDevice/unBindApp")) {
                    r.account = r.token == null ? null : state.tokens.get(r.token);
                    if (r.account == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
                }
                data = h.handle(r);
            }
            env.addProperty("code", 0);
            env.addProperty("msg", "操作成功");
            env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器繁忙，请稍后再试");
            env.add("data", JsonNull.INSTANCE);
        }
        env.addProperty("msgId", Long.toHexString(System.nanoTime()));
        System.out.println("[stub-server] " + label + " -> " + env.get("code") + " " + env.get("msg").getAsString());
        byte[] bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- small JSON helpers for the handlers ----

    /** {k1: v1, k2: v2, ...}; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A copy of o with only the given keys. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return out;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /**
     * Starts the server alone: {@code java -cp <classes:gson.jar> stubs.server.StubServer [port]}.
     * Prints its base URL and runs until killed.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stand-in server: " + s.baseUrl() + "  (shop " + s.state.shop().get("shopName").getAsString()
                + ", accounts: " + s.state.accounts.get(0).userAccount + "/" + s.state.accounts.get(0).password + ")");
        Thread.currentThread().join();
    }
}
