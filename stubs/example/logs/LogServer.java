// Stand-in for the app's log and deep-link server (logs.example), for tests. It listens on this
// machine only; the app reaches it when the "touch.server" system property (ConfigModule) is set
// to getAddress(). It keeps each log event posted to /w/g/log and each deep link fetched from
// /w/g/link, and answers every request with 200 (a link fetch gets its query back).
package example.logs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogServer {
    private final HttpServer server;
    private final List<String> events = new CopyOnWriteArrayList<String>();
    private final List<String> links = new CopyOnWriteArrayList<String>();

    public LogServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w/g/log", exchange -> {
            String body = read(exchange.getRequestBody());
            events.add(body);
            answer(exchange, "");
        });
        server.createContext("/w/g/link", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            links.add(query);
            answer(exchange, query == null ? "" : query);
        });
        server.start();
    }

    /** The address to set as the "touch.server" property, "http://127.0.0.1:port". */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies of the log posts received so far. */
    public List<String> getEvents() {
        return events;
    }

    /** The raw queries of the deep-link fetches received so far. */
    public List<String> getLinks() {
        return links;
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
