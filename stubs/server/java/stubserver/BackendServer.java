package stubserver;

import com.google.gson.Gson;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend on a loopback port. Every request is routed by the last segment
 * of its path (the ApiService method name); the route's result is answered as
 * {"code":0,"msg":"success","result":...}, a {@link Failure} as {"code":c,"msg":m}.
 * GET /files/NAME serves stubs/server/files/NAME, or an image uploaded under that name.
 */
public class BackendServer {

    /** A route: the request's parameters in, the result object out (or throw a Failure). */
    public interface Route {
        Object handle(Request req);
    }

    /** A failed answer: code 1 for a refused request, 2 for an unknown user/session. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parameters of one request: query, form fields, JSON body fields and multipart parts. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final List<Part> parts = new ArrayList<>();
        /** The JSON body, or null. */
        public JsonElement json;
        final String base;

        Request(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int orElse) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return orElse;
            }
        }

        /** The address under which this server serves a file of stubs/server/files. */
        public String fileUrl(String name) {
            return base + "files/" + name;
        }
    }

    /** One multipart part. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final File files;
    private HttpServer http;

    public BackendServer() {
        File dir = new File(System.getProperty("gdd.stubs", "stubs/server"));
        store = new Store(dir);
        files = new File(dir, "files");
        // Each area registers its routes here, one line each.
        LoginRoutes.register(this);
        ActivityRoutes.register(this);
        HomeRoutes.register(this);
        SignupRoutes.register(this);
        MainRoutes.register(this);
        PersonalRoutes.register(this);
        MessageRoutes.register(this);
        // (add `<Area>Routes.register(this);` lines above)
    }

    /** Registers the route answering the endpoint (ApiService method name). */
    public void route(String endpoint, Route route) {
        routes.put(endpoint, route);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[stub] " + ex.getRequestMethod() + " " + path);
        try {
            if (path.startsWith("/files/")) {
                File f = new File(files, path.substring(7));
                JsonObject upload = store.find("uploads", "name", path.substring(7));
                if (upload != null) {
                    byte[] data = java.util.Base64.getDecoder().decode(upload.get("data").getAsString());
                    reply(ex, 200, contentType(f.getName()), data);
                } else if (!f.isFile() || !f.getCanonicalPath().startsWith(files.getCanonicalPath())) {
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                }
                return;
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Route route = routes.get(endpoint);
            if (route == null) {
                reply(ex, 404, "text/plain", ("no route " + endpoint).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request req = read(ex, path);
            JsonObject answer = new JsonObject();
            try {
                Object result;
                synchronized (store) {
                    result = route.handle(req);
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "success");
                answer.add("result", gson.toJsonTree(result));
            } catch (Failure f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            reply(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Request read(HttpExchange ex, String path) throws IOException {
        Request req = new Request(ex.getRequestMethod(), path,
                "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        req.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), req);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Parts without a file name are also put into params. */
    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int head = at + boundary.length() + 2;
            int next = text.indexOf("\r\n" + boundary, head);
            int split = text.indexOf("\r\n\r\n", head);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = text.substring(head, split);
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            byte[] content = text.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            req.parts.add(new Part(name, filename, content));
            if (filename == null && name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Start command: BackendServer [port] (default 18080); -Dgdd.stubs=DIR for the seed folder. */
    public static void main(String[] args) throws IOException {
        int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[stub] backend on http://127.0.0.1:" + port + "/");
    }
}
