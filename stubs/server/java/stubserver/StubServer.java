package stubserver;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the game's server, which is not rebuilt: HTTP on 127.0.0.1 that answers the
 * app's endpoints with JSON read from the data files beside it (stubs/server/data), as routes.txt
 * maps them, answers writes that no route names in the success shape the app parses, and keeps
 * every request it received so that a run can read what the app sent.
 *
 * routes.txt: one route a line, "METHOD PATH FILE [Header=value ...]"; a path segment "*" matches
 * any one segment, "PATH?name=value" also requires that query parameter (or form field), a value "*"
 * any value of it, and the optional Header=value pairs are sent as response headers. A FILE
 * "table.txt#*" is a table of one answer a line, "KEY ANSWER": the answer is the line whose key is
 * the value that the route's first "*" matched, and a route whose table has no such line does not
 * match. The first matching route wins.
 */
public class StubServer {

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body's form fields, for form-encoded requests. */
        public Map<String, String> form() {
            return parseQuery(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final String WRITE_OK = "{\"ok\":true,\"data\":{}}";

    private final File dataDir;
    private final List<String[]> routes = new ArrayList<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(new File(dataDir, "routes.txt").toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                routes.add(line.split("\\s+"));
            }
        }
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received so far to paths ending with the given suffix. */
    public List<Request> requests(String pathSuffix) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests()) {
            if (request.path.endsWith(pathSuffix)) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Request(method, path, query, headers, body));

        int status = 200;
        String answer;
        Map<String, String> params = new LinkedHashMap<>(query);
        if (headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseQuery(body));
        }
        String[] route = route(method, path, params);
        if (route != null) {
            answer = route[2];
            for (int i = 3; i < route.length; i++) {
                int eq = route[i].indexOf('=');
                exchange.getResponseHeaders().set(route[i].substring(0, eq), route[i].substring(eq + 1));
            }
        } else if (!"GET".equals(method)) {
            answer = WRITE_OK;
        } else {
            status = 404;
            answer = "{\"ok\":false,\"msg\":\"no such endpoint\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first route that matches and has an answer, with its FILE replaced by that answer. */
    private String[] route(String method, String path, Map<String, String> query) throws IOException {
        for (String[] route : routes) {
            if (!route[0].equals(method)) {
                continue;
            }
            String pattern = route[1];
            Map<String, String> wanted = Collections.emptyMap();
            int mark = pattern.indexOf('?');
            if (mark >= 0) {
                wanted = parseQuery(pattern.substring(mark + 1));
                pattern = pattern.substring(0, mark);
            }
            List<String> matched = new ArrayList<>();
            if (!matches(pattern.split("/"), path.split("/"), matched)) {
                continue;
            }
            for (Map.Entry<String, String> want : wanted.entrySet()) {
                String got = query.get(want.getKey());
                boolean any = want.getValue().equals("*");
                if (got == null || !any && !want.getValue().equals(got)) {
                    matched = null;
                    break;
                }
                if (any) {
                    matched.add(got);
                }
            }
            String answer = matched == null ? null : answer(route[2], matched);
            if (answer != null) {
                String[] found = route.clone();
                found[2] = answer;
                return found;
            }
        }
        return null;
    }

    /** The file's text, or for "table.txt#*" the answer on the line keyed by the first matched value. */
    private String answer(String file, List<String> matched) throws IOException {
        int hash = file.indexOf('#');
        if (hash < 0) {
            return new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8);
        }
        String key = matched.get(0) + " ";
        for (String line : Files.readAllLines(new File(dataDir, file.substring(0, hash)).toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith(key)) {
                return line.substring(key.length());
            }
        }
        return null;
    }

    private static boolean matches(String[] pattern, String[] path, List<String> matched) {
        if (pattern.length != path.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("*")) {
                matched.add(path[i]);
            } else if (!pattern[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java stubserver.StubServer [port] [data dir]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = new StubServer(data).start(port);
        System.out.println("stand-in server at " + stub.url());
    }
}
