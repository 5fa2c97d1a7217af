package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

// Stand-in for the game's server (game-server.example, play.example), which can't be had here. Test scope:
// HTTPS on the loopback address, port 443, key from make-tls.sh. It answers from what it is sent.
public final class GameServerStub {
    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] pw = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/tls/server.p12")) {
            keys.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX");
        kmf.init(keys, pw);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", GameServerStub::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String path = ex.getRequestURI().getPath();
        String error;
        if (path.equals("/auth.php")) {
            error = telegramError(form.get("tg_auth"));
        } else if (path.equals("/google_auth.php")) {
            error = form.getOrDefault("id_token", "").isEmpty() ? "Missing id_token" : null;
        } else if (path.equals("/tester_login.php")) {
            // No tester secret is known here, so every tester login is refused.
            send(ex, 403, "application/json", "{\"success\":false,\"error\":\"Tester login is not available\"}");
            return;
        } else {
            send(ex, 200, "text/html", "<!DOCTYPE html><html><body><p>Game server stand-in</p></body></html>");
            return;
        }
        if (error == null) {
            ex.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/; Secure; HttpOnly");
            send(ex, 200, "application/json", "{\"success\":true}");
        } else {
            send(ex, 401, "application/json", "{\"success\":false,\"error\":\"" + error + "\"}");
        }
    }

    private static final String MEMBER = "\\s*\"((?:[^\"\\\\]|\\\\.)*+)\"\\s*:\\s*"
            + "(\"(?:[^\"\\\\]|\\\\.)*+\"|-?\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?|true|false|null)\\s*";

    // What is wrong with the Telegram user JSON (a flat object, as the login widget sends it), or null when
    // it has an id and an auth_date within the last day.
    private static String telegramError(String auth) {
        if (auth == null || auth.isEmpty()) {
            return "Missing tg_auth";
        }
        if (!auth.matches("\\s*\\{(?:" + MEMBER + "(?:," + MEMBER + ")*|\\s*)\\}\\s*")) {
            return "tg_auth is not a flat JSON object";
        }
        Map<String, String> user = new HashMap<>();
        for (Matcher m = Pattern.compile(MEMBER).matcher(auth); m.find(); ) {
            user.put(m.group(1), m.group(2));
        }
        if (user.getOrDefault("id", "null").equals("null")) {
            return "Missing id";
        }
        if (!user.getOrDefault("auth_date", "").matches("\\d+")) {
            return "Missing or bad auth_date";
        }
        long age = System.currentTimeMillis() / 1000 - Long.parseLong(user.get("auth_date"));
        return age < 0 || age > 86400 ? "auth_date is not within the last day" : null;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
