/*
 * Stand-in for the app's remote config host (https://ads-config.example/js/testads.json, fetched by
 * ui/AdsCallback) and for the files its JSON links to (images, mod and livery files, mp3s). That host
 * can't be had, so this small static file server serves one folder on 127.0.0.1. The app is pointed
 * at it through the system property "config.url" (see configUrl()).
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    /** The sample data beside this class, relative to the project root (where Maven runs). */
    public static final String DATA_FOLDER = "stubs/configserver/data";
    /** Path of the config document, the same as on the original host. */
    public static final String CONFIG_PATH = "/js/testads.json";
    /** The token in the served .json files that is replaced with baseUrl(). */
    public static final String BASE_TOKEN = "{{base}}";

    private final HttpServer server;
    private final Path root;
    private final String baseUrl;

    private ConfigServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    /** Serves the sample data on a free port. */
    public static ConfigServer start() throws IOException {
        return start(new File(DATA_FOLDER), 0);
    }

    /** Serves the given folder on a free port. */
    public static ConfigServer start(File folder) throws IOException {
        return start(folder, 0);
    }

    /** Serves the given folder on the given port (0 = a free one). */
    public static ConfigServer start(File folder, int port) throws IOException {
        if (!folder.isDirectory())
            throw new IOException("not a folder: " + folder.getAbsolutePath());
        ConfigServer configServer = new ConfigServer(folder.toPath(), port);
        configServer.server.start();
        return configServer;
    }

    /** For example http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The URL of the config document; a run or test sets it as System property "config.url". */
    public String configUrl() {
        return baseUrl + CONFIG_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString().toLowerCase();
            byte[] body = Files.readAllBytes(file);
            if (name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(BASE_TOKEN, baseUrl)
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(name));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** Serves a folder (default: the sample data) until stopped: java configserver.ConfigServer [folder [port]]. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : DATA_FOLDER);
        ConfigServer configServer = start(folder, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + folder.getAbsolutePath() + " at " + configServer.baseUrl());
        System.out.println("-Dconfig.url=" + configServer.configUrl());
    }
}
