/*
 * Answers login posts by path with JSON. /auth.php needs tg_auth to be a flat JSON object with an
 * id that is not null and a digits-only auth_date from 0 to 86400 seconds old. /google_auth.php
 * needs only a non-empty id_token, and paths other than the tester one get a plain 200 page. A
 * passing check gets 200 with a fresh random session cookie, and a failing one gets 401 with the
 * error text. The static socket is the only shared state: start does nothing while it is set, and
 * stop clears it so start can bind again.
 */
package server;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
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
import javax.net.ssl.SSLServerSocket;

// Stand-in for the game's server (game-server.example, play.example), which can't be had here. Test scope:
// HTTPS on the loopback address, port 443, key from make-tls.sh. It answers from what it is sent. It writes
// its answers by hand, so that header names go out spelled as given (Set-Cookie), as a real server sends them.
public final class GameServerStub {
    private static SSLServerSocket server;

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
        SSLServerSocket socket = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(443, 50, InetAddress.getLoopbackAddress());
        server = socket;
        // One connection at a time, each answered once and closed.
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    serve(socket.accept());
                }
            } catch (IOException closed) {
                // stop() closed the socket.
            }
        }, "game-server-stub");
        accept.setDaemon(true);
        accept.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // Closing is all that is wanted.
            }
            server = null;
        }
    }

    // Reads the request line, the headers and a Content-Length body, then answers.
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(15_000);
            InputStream in = s.getInputStream();
            String path = URI.create(readLine(in).split(" ")[1]).getPath();
            int length = 0;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                String[] header = line.split(":", 2);
                if (header[0].trim().equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(header[1].trim());
                }
            }
            handle(path, new String(in.readNBytes(length), StandardCharsets.UTF_8), s.getOutputStream());
        } catch (IOException | RuntimeException e) {
            System.err.println("game-server stub: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException("connection closed mid-request");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void handle(String path, String body, OutputStream out) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String error;
        if (path.equals("/auth.php")) {
            error = telegramError(form.get("tg_auth"));
        } else if (path.equals("/google_auth.php")) {
            error = form.getOrDefault("id_token", "").isEmpty() ? "Missing id_token" : null;
        } else if (path.equals("/tester_login.php")) {
            // No tester secret is known here, so every tester login is refused.
            send(out, 403, "application/json", "{\"success\":false,\"error\":\"Tester login is not available\"}", null);
            return;
        } else {
            send(out, 200, "text/html", "<!DOCTYPE html><html><body><p>Game server stand-in</p></body></html>", null);
            return;
        }
        if (error == null) {
            send(out, 200, "application/json", "{\"success\":true}",
                    "session=" + UUID.randomUUID() + "; Path=/; Secure; HttpOnly");
        } else {
            send(out, 401, "application/json", "{\"success\":false,\"error\":\"" + error + "\"}", null);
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

    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 401, "Unauthorized", 403, "Forbidden");

    private static void send(OutputStream out, int code, String type, String body, String cookie) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + " " + REASONS.get(code) + "\r\n"
                + "Content-Type: " + type + "; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + (cookie == null ? "" : "Set-Cookie: " + cookie + "\r\n")
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }
}
