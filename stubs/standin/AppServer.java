// Stand-in for the app's back ends (the member and home API; the trade, simulated-trading and
// futures APIs join as their issues come): one small HTTP server on loopback that keeps its state
// in memory and answers from what it was sent and what it stored. Started by the start command
// and the tests; the app reaches it through the "ones.local" setting of GlobalConfig.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each request to the API that serves its path: a route is matched by the end of the path
 * (the longest that matches), so an API answers under every base path the app's clients use, and
 * one registered with its base path wins over one without.
 */
public final class AppServer {

    /**
     * One request as the APIs see it: its path, the token headers, the JSON body (or the query of a
     * GET) as a JSONObject.
     */
    public static final class Call {
        public final String path;
        public final String authorization;
        public final String tradeSession;
        public final JSONObject params;

        Call(String path, String authorization, String tradeSession, JSONObject params) {
            this.path = path;
            this.authorization = authorization;
            this.tradeSession = tradeSession;
            this.params = params;
        }
    }

    public interface Route {
        /** The reply body, a JSON value. */
        Object answer(Call call);
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;

    private AppServer() {
    }

    /**
     * Starts the server once per process on host:port; when the port is already taken by this
     * server from an earlier start in the same process, it is left running.
     */
    public static synchronized void start(String host, int port) throws IOException {
        if (server != null) {
            return;
        }
        MemberApi.register();
        GoldTradeApi.register();
        SimTradeApi.register();
        FuturesWebgate.register();
        try {
            server = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (BindException e) {
            if (System.getProperty("ones.local", "").endsWith(":" + port)) {
                return;
            }
            throw e;
        }
        server.createContext("/", AppServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void route(String pathEnd, Route route) {
        ROUTES.put(pathEnd, route);
    }

    /** The ResultBean/HttpResult reply of a success. */
    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("code", 200);
        reply.put("message", "成功");
        reply.put("data", data);
        return reply;
    }

    /** The ResultBean/HttpResult reply of a failure: 401 is a session that is no longer valid. */
    public static JSONObject fail(int code, String message) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    /** An amount as the back ends write it: two decimals, rounded half up. */
    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = null;
        int matched = 0;
        for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
            if (path.endsWith(entry.getKey()) && entry.getKey().length() > matched) {
                route = entry.getValue();
                matched = entry.getKey().length();
            }
        }
        byte[] body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = JSON.toJSONString(fail(404, "no such API: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            Call call = new Call(path, exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("sessionID"), params(exchange));
            Object answer;
            synchronized (AppServer.class) {
                answer = route.answer(call);
            }
            body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject params(HttpExchange exchange) throws IOException {
        JSONObject params = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putPairs(params, query);
        }
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                params.putAll(JSON.parseObject(text));
            } else {
                // A form body (@FormUrlEncoded): name=value pairs like a query.
                putPairs(params, text);
            }
        }
        return params;
    }

    private static void putPairs(JSONObject params, String pairs) throws IOException {
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
