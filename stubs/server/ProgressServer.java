package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's server (it can't be had here). It answers
 * GET /withdraw/progress?type=T with the progress it was given for T, such as
 * {"needNum":5,"finishNum":2}, and refuses an unknown type with 404.
 * Start: java server.ProgressServer progress.json [port], port 8787 by default (README).
 */
public class ProgressServer {

    public static HttpServer start(int port, JSONObject progressByType) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/withdraw/progress", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String type = query != null && query.startsWith("type=")
                    ? URLDecoder.decode(query.substring(5), "UTF-8") : "";
            JSONObject progress = progressByType.optJSONObject(type);
            if (progress == null) {
                reply(exchange, 404, "{\"error\":\"unknown type\"}");
            } else {
                reply(exchange, 200, progress.toString());
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        JSONObject progress = new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8787;
        start(port, progress);
        System.out.println("progress server on 127.0.0.1:" + port);
    }
}
