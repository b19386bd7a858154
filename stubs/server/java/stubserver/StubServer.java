// Stand-in for the app's backend server: the HTTP side (JDK com.sun.net.httpserver, 127.0.0.1 only).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves POST /runningman/... and /common/upload_img with JSON, and GET /img/NAME and the update
 * download named by the seeded version record. State is in memory, seeded from one JSON file.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final String baseUrl;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend, String baseUrl) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
        this.baseUrl = baseUrl;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) seeded from seedPath. */
    public static StubServer start(int port, String seedPath) {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
            Backend backend = new Backend(baseUrl, seed);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, backend, baseUrl);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            // started from a daemon thread so that the dispatcher thread is a daemon too and a
            // test JVM can exit without calling stop()
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.out.println("[stub-server] listening on " + baseUrl + " (seed " + seedPath + ")");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** One server per JVM on 127.0.0.1:8089, seeded from stubs/server/seed.json (relative to the working dir). */
    public static synchronized StubServer ensureStarted() {
        if (shared == null) {
            shared = start(DEFAULT_PORT, DEFAULT_SEED);
        }
        return shared;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** e.g. "http://127.0.0.1:8089" (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last captcha issued for phone (any type), or null. */
    public String lastCaptcha(String phone) {
        return backend.lastCaptcha(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method)) {
                String answer = backend.post(path, readAll(ex.getRequestBody()));
                if (answer == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            "{\"response\":{\"retcode\":-1,\"message\":\"no such path\"}}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(method)) {
                Backend.Blob blob = backend.get(path);
                if (blob == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, blob.contentType, blob.data);
                }
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // one request per connection: when the app cancels a call (a list reloaded while its
        // previous page is in flight), a kept-alive connection could leave the next call unanswered
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the server alone: java stubserver.StubServer [port] [seed]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        start(port, seed);
        new CountDownLatch(1).await();
    }
}
