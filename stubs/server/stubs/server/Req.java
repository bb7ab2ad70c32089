package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the cashier cloud API: one request as the handlers see it. Query parameters,
 * form fields and the keys of a JSON object body are read through the same getters.
 */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final JsonObject body;
    public final String token;
    /** The Host header the client sent (host:port it reached this server at). */
    public final String host;
    /** The client's version code (header appVersion), -1 when not sent. */
    public final int appVersion;
    /** The account the token belongs to; set by the server for calls that need a login. */
    ShopState.Account account;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = normalize(ex.getRequestURI().getRawPath());
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject b = new JsonObject();
        if (text.startsWith("{")) {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) b = e.getAsJsonObject();
        } else if (!text.isEmpty() && text.contains("=")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> f : form.entrySet()) b.addProperty(f.getKey(), f.getValue());
        }
        body = b;
        token = ex.getRequestHeaders().getFirst("token");
        host = ex.getRequestHeaders().getFirst("Host");
        int v = -1;
        try {
            v = Integer.parseInt(ex.getRequestHeaders().getFirst("appVersion"));
        } catch (RuntimeException ignored) {
        }
        appVersion = v;
    }

    /** "//cashier/x" and "cashier/x" both become "/cashier/x". */
    static String normalize(String p) {
        String s = p == null ? "/" : p.replaceAll("/{2,}", "/");
        if (!s.startsWith("/")) s = "/" + s;
        if (s.length() > 1 && s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** A parameter from the JSON body, else from the query; null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(key);
    }

    /** Like {@link #str} but refuses the call when the parameter is missing or blank. */
    public String need(String key) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "缺少参数" + key);
        return s.trim();
    }

    public int intOr(String key, int def) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数" + key + "格式错误");
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
