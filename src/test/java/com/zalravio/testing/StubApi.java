package com.zalravio.testing;

import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test setup against the backend stand-in (started with StubServer.ensureStarted()): direct calls
 * in its wire format, e.g. to publish an item as some user before a screen shows it.
 */
public final class StubApi {
    private static final String BASE = "http://127.0.0.1:8089";

    private StubApi() {
    }

    /** POSTs body with token to path; returns the answer's body (null when it has none), fails on an error. */
    public static JsonElement post(String path, String token, Object body) {
        JsonObject request = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("encrypt_type", "0");
        head.addProperty("token", token == null ? "" : token);
        request.add("request", head);
        request.add("body", new Gson().toJsonTree(body));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) buf.write(chunk, 0, n);
            }
            JsonObject answer = new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject();
            JsonObject response = answer.getAsJsonObject("response");
            if (response.get("retcode").getAsInt() < 0) {
                fail(path + ": " + response.get("message").getAsString());
            }
            return answer.get("body");
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /**
     * Publishes item (its title unique) through submitPath as the token's user and returns its id,
     * read back from that user's own list at minePath.
     */
    public static long publish(String token, String submitPath, String minePath, JsonObject item) {
        post(submitPath, token, item);
        JsonObject keys = new JsonObject();
        keys.addProperty("title", item.get("title").getAsString());
        JsonObject list = new JsonObject();
        list.add("keys", keys);
        JsonObject found = post(minePath, token, list).getAsJsonObject();
        return found.getAsJsonArray("info_list").get(0).getAsJsonObject().get("info_id").getAsLong();
    }

}
