// Stand-in for the home NAS's backup API: an HTTPS server on loopback keeping uploads as files.
package nas;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Files live under root/rootId/relativePath. Preflight answers "skip" for an item whose file is
 * already there with its size, "upload" for the rest; requests need the current bearer token,
 * which a refresh with the right refresh token replaces.
 */
public final class NasServer {
    /** "METHOD path" of each request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File root;
    private final String refreshToken;
    private volatile String accessToken;
    private final HttpsServer server;

    public NasServer(File root, String accessToken, String refreshToken, SSLContext tls) throws IOException {
        this.root = root;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public String url() {
        return "https://localhost:" + this.server.getAddress().getPort();
    }

    public File file(String rootId, String relativePath) {
        return new File(new File(this.root, rootId), relativePath);
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        this.requests.add(exchange.getRequestMethod() + " " + path);
        try (InputStream body = exchange.getRequestBody()) {
            if (path.equals("/api/auth/refresh")) {
                if (!this.refreshToken.equals(new JSONObject(text(body)).optString("refreshToken"))) {
                    reply(exchange, 401, "{}");
                    return;
                }
                this.accessToken = UUID.randomUUID().toString();
                reply(exchange, 200, new JSONObject().put("accessToken", this.accessToken).toString());
            } else if (!("Bearer " + this.accessToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "{}");
            } else if (path.equals("/api/backup/preflight")) {
                JSONObject request = new JSONObject(text(body));
                JSONArray items = request.getJSONArray("items");
                JSONArray decisions = new JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    File held = file(request.getString("rootId"), item.getString("relativePath"));
                    boolean skip = held.isFile() && held.length() == item.getLong("sizeBytes");
                    decisions.put(new JSONObject().put("id", item.getString("id")).put("action", skip ? "skip" : "upload").put("relativePath", item.getString("relativePath")));
                }
                reply(exchange, 200, new JSONObject().put("decisions", decisions).toString());
            } else if (path.equals("/api/backup/files") && exchange.getRequestMethod().equals("PUT")) {
                Map<String, String> query = new HashMap<>();
                for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
                }
                File target = file(query.get("rootId"), query.get("path"));
                target.getParentFile().mkdirs();
                Files.copy(body, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                reply(exchange, 201, new JSONObject().put("sizeBytes", target.length()).toString());
            } else {
                reply(exchange, 404, "{}");
            }
        } catch (JSONException | RuntimeException e) {
            reply(exchange, 400, "{}");
        }
    }

    private static String text(InputStream body) throws IOException {
        return new String(body.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
