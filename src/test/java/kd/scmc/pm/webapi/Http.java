/*
 * Test client for the API host. loadDemoData fills the data store from stubs/demo-data.json. post
 * starts the host on first use and sends JSON bodies to /kapi/v2/pm/ plus the route. data wraps a
 * body under "data", fails on a false status and unwraps the reply. map and values build requests
 * and condense replies into strings for assertions.
 */
package kd.scmc.pm.webapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import kd.bos.openapi.host.ApiHost;
import kd.bos.orm.DataStore;

import org.apache.commons.io.IOUtils;

/** Loads the demo data and calls the started host over HTTP, as a user of the routes would. */
public final class Http {
    /**
     * Started lazily by the first post and never stopped, so every test class in the same JVM
     * shares one host.
     */
    private static HttpServer server;

    /**
     * The path is resolved against the working directory, so the tests must run from the project
     * root.
     */
    public static void loadDemoData() throws IOException {
        DataStore.load(new String(Files.readAllBytes(Paths.get("stubs/demo-data.json")), StandardCharsets.UTF_8));
    }

    /** Posts body to /kapi/v2/pm/route; the reply with its HTTP status under "httpStatus". */
    public static synchronized JSONObject post(String route, Object body) throws Exception {
        // post is synchronized so that concurrent first calls cannot start two hosts. Port 0 asks
        // the system for a free port, and the real port is read back from the server's address.
        if (server == null) {
            server = ApiHost.start(0);
        }
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/kapi/v2/pm/" + route);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // For statuses of 400 and above getInputStream throws, so the error stream is read
        // instead. That lets a 406 reply still be parsed as JSON.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject reply = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
            // Overwrites any key of the same name in the parsed reply.
            reply.put("httpStatus", status);
            return reply;
        }
    }

    /** Posts {"data": data} to route and returns the reply's data, failing on a failed reply. */
    public static <T> T data(String route, Object data) throws Exception {
        JSONObject reply = post(route, new JSONObject().fluentPut("data", data));
        // A missing status reads as false. The whole reply goes into the error so the test output
        // shows the server's message.
        if (!reply.getBooleanValue("status")) {
            throw new AssertionError(route + ": " + reply);
        }
        // The cast is unchecked, so a wrong expected type only fails at the caller's assignment.
        return (T) reply.get("data");
    }

    /**
     * Takes alternating String keys and values. An odd count throws on the missing value, and a
     * repeated key keeps the later value.
     */
    public static JSONObject map(Object... keysAndValues) {
        JSONObject map = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The rows' values of key, joined with commas. */
    public static String values(JSONArray rows, String key) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            // For example, rows with "5001" and "" give "5001,". A missing key is appended as
            // "null", and an empty array gives "".
            values.append(i == 0 ? "" : ",").append(rows.getJSONObject(i).getString(key));
        }
        return values.toString();
    }

    private Http() {
    }
}
