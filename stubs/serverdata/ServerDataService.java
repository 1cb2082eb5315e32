// Stand-in for the app's server-data web service: a small HTTP server on 127.0.0.1 that serves a data
// file (by default stubs/serverdata/servers.json, whose server entries point at 127.0.0.1).
//   GET /servers  the file Base64-encoded, the transport the data providers decode
//   GET /links    {"dataLinks":[".../servers"]}, the dynamic provider's index (plain JSON)
//   GET /ip       {"ip":"<caller's address>"}, an IP-detail endpoint (a local address has no country or
//                 ISP); AppConfig.ipDetailEndpointsValue may point here
// pointNativeSettingsHere() sets the native stand-in's URL settings (system properties) to /servers.
package serverdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public final class ServerDataService {
    public static final String WEBSERVICE_URL_PROPERTY = "vpn.native.webservice.url";
    public static final String GITHUB_URL_PROPERTY = "vpn.native.github.url";
    public static final String DROPBOX_URL_PROPERTY = "vpn.native.dropbox.url";
    public static final Path DEFAULT_DATA_FILE = Paths.get("stubs", "serverdata", "servers.json");

    private final HttpServer server;

    private ServerDataService(HttpServer server) {
        this.server = server;
    }

    public static ServerDataService start() throws IOException {
        return start(DEFAULT_DATA_FILE);
    }

    /** Starts on an ephemeral port of 127.0.0.1, serving dataFile. */
    public static ServerDataService start(Path dataFile) throws IOException {
        byte[] data = Files.readAllBytes(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ServerDataService service = new ServerDataService(server);
        server.createContext("/servers", exchange -> reply(exchange, Base64.getEncoder().encode(data)));
        server.createContext("/links", exchange -> reply(exchange,
                ("{\"dataLinks\":[\"" + service.url() + "/servers\"]}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/ip", exchange -> reply(exchange, ("{\"ip\":\""
                + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}").getBytes(StandardCharsets.UTF_8)));
        server.start();
        return service;
    }

    /** The base URL, http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void pointNativeSettingsHere() {
        System.setProperty(WEBSERVICE_URL_PROPERTY, url() + "/servers");
        System.setProperty(GITHUB_URL_PROPERTY, url() + "/servers");
        System.setProperty(DROPBOX_URL_PROPERTY, url() + "/servers");
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        boolean exact = exchange.getRequestURI().getPath().equals(exchange.getHttpContext().getPath());
        byte[] answer = exact ? body : new byte[0];
        exchange.sendResponseHeaders(exact ? 200 : 404, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
