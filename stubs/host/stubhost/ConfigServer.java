/*
 * Replacement for the remote config file behind Edit_Me.file_Link: serves stubs/config (the
 * file guides.json and the images beside it) on 127.0.0.1, for the start (Start) and the tests.
 * Each "{{host}}" in a .json file is served as this server's address, so its links point back
 * here. A missing file answers 404.
 */
package stubhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer implements AutoCloseable {
    public static final Path CONFIG = Paths.get("stubs/config");
    private final HttpServer server;

    public ConfigServer(Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            if (body != null && file.toString().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{{host}}", address())
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String url(String name) {
        return address() + "/" + name;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
