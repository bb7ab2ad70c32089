package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API's object storage: ossObjectPutInfo hands out a one-off upload
 * address on this server (at the host the client reached it by), a PUT there keeps the bytes, and
 * a GET of the read address gives them back (the customer-screen ads upload and show images so).
 */
final class OssApi {
    private OssApi() {
    }

    static void register(StubServer s, HttpServer http) {
        Map<String, byte[]> objects = new ConcurrentHashMap<>();
        Map<String, String> types = new ConcurrentHashMap<>();
        s.route("/cashier/merchant/outer/common/ossObjectPutInfo", r -> {
            String ext = r.need("ext");
            if (!ext.matches("jpe?g|png|gif|webp")) throw new ApiError(ApiError.BAD_REQUEST, "不支持的文件类型");
            String name = "img" + s.state().nextId++ + "." + ext;
            String base = "http://" + r.host + "/oss/";
            return obj("url", base + "put/" + name, "contentType", "image/" + (ext.equals("jpg") ? "jpeg" : ext), "readUrl", base + name);
        });
        http.createContext("/oss/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] out = new byte[0];
            int status = 200;
            if ("PUT".equals(ex.getRequestMethod()) && path.startsWith("/oss/put/")) {
                String name = path.substring("/oss/put/".length());
                objects.put(name, Req.readAll(ex.getRequestBody()));
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                types.put(name, type == null ? "application/octet-stream" : type);
            } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(path.substring("/oss/".length()))) {
                String name = path.substring("/oss/".length());
                out = objects.get(name);
                ex.getResponseHeaders().set("Content-Type", types.get(name));
            } else {
                status = 404;
            }
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
    }
}
