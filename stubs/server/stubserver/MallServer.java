// A stand-in for the app's backend server: it answers the /lorsalor/... HTTP API that
// com.lorsalor.mallhelper.api.MallApi calls, serving the data in data.json beside this
// folder, plus the images in img/ (/img/NAME) and small web pages for the items (/page/NAME).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves one JSON data file over HTTP on the loopback address. start reads the whole file once,
 * and every request goes through handle, which routes by path, reads parameters through parseQuery
 * and intParam, and answers with arrays filtered or paged from the loaded data. Every JSON reply
 * has the text ${base} replaced with this server's own address, so links in the data lead back
 * here. /img/ returns files from the image folder, /page/ builds a small HTML page from the name
 * alone, bad parameters give 400 and unknown paths 404.
 */
public class MallServer {

    /**
     * Fixed page size for the goods route; unlike the other paged routes, the client cannot choose
     * a count.
     */
    private static final int GOODS_PER_PAGE = 10;

    private final HttpServer server;
    /**
     * The whole parsed data file, read once in start and never reloaded; handlers only read from
     * it.
     */
    private final JsonObject data;
    private final File imageDir;
    private final Gson gson = new Gson();

    private MallServer(HttpServer server, JsonObject data, File imageDir) {
        this.server = server;
        this.data = data;
        this.imageDir = imageDir;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static MallServer start(int port, File dataFile, File imageDir) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            // getAsJsonObject throws when the top level is not an object; parse errors and that
            // are RuntimeExceptions, rewrapped so callers only have to catch IOException.
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Cannot read " + dataFile + ": " + e.getMessage(), e);
        }
        // Binding to the loopback address limits the server to this machine; backlog 0 lets the
        // system choose the queue length.
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MallServer mallServer = new MallServer(httpServer, data, imageDir);
        // A single context for "/" sends every path to handle, which does its own routing.
        httpServer.createContext("/", mallServer::handle);
        // No executor is set, so requests are handled one at a time on the server's own thread.
        httpServer.start();
        return mallServer;
    }

    public int getPort() {
        // With port 0 the real port is known only after binding, so it is read back from the bound
        // address.
        return server.getAddress().getPort();
    }

    /** The address the data's ${base} is replaced with, e.g. "http://127.0.0.1:8081/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // The raw query is split before decoding, so an encoded & or = inside a value does not
            // split it.
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "/lorsalor/getAllMallsInCity":
                    sendJson(exchange, array("malls"));
                    break;
                case "/lorsalor/search":
                    sendJson(exchange, searchMalls(params.getOrDefault("name", "")));
                    break;
                case "/lorsalor/goods":
                    // page must be at least 1 and type at least 0; type 0 lists every type.
                    sendJson(exchange, goods(intParam(params, "page", 1), intParam(params, "type", 0)));
                    break;
                case "/lorsalor/mallPromotionList":
                    // count must be at least 1, so a request cannot ask for pages of size zero.
                    sendJson(exchange, page(array("mallPromotions"),
                            intParam(params, "page", 1), intParam(params, "count", 1)));
                    break;
                case "/lorsalor/brandPromotions":
                    sendJson(exchange, page(array("brands"),
                            intParam(params, "page", 1), intParam(params, "count", 1)));
                    break;
                default:
                    if (path.startsWith("/img/")) {
                        // A bare /img/ names the folder itself, which isFile rejects with 404.
                        sendImage(exchange, path.substring("/img/".length()));
                    } else if (path.startsWith("/page/") && path.length() > "/page/".length()) {
                        sendPage(exchange, path.substring("/page/".length()));
                    } else {
                        sendText(exchange, 404, "Not found");
                    }
            }
        } catch (BadRequestException e) {
            sendText(exchange, 400, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private JsonArray array(String name) {
        JsonArray array = data.getAsJsonArray(name);
        // A missing key gives an empty array, so a route over absent data answers [].
        return array != null ? array : new JsonArray();
    }

    private JsonArray searchMalls(String name) {
        JsonArray result = new JsonArray();
        for (JsonElement mall : array("malls")) {
            // Case-sensitive substring test; the default empty name matches every mall, so a
            // search without name returns all of them.
            if (mall.getAsJsonObject().get("name").getAsString().contains(name)) {
                result.add(mall);
            }
        }
        return result;
    }

    private JsonArray goods(int page, int type) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : array("goods")) {
            // With type 0 an item's type field is never read.
            if (type == 0 || item.getAsJsonObject().get("type").getAsInt() == type) {
                matching.add(item);
            }
        }
        return page(matching, page, GOODS_PER_PAGE);
    }

    /** Items of page number page (starting at 1), count a page; past the end gives []. */
    private static JsonArray page(JsonArray items, int page, int count) {
        JsonArray result = new JsonArray();
        // Computed in long so page times count cannot overflow int; page 3 with count 10 gives
        // first 20, covering items 20 to 29, and a start past the end gives [].
        long first = (long) (page - 1) * count;
        for (long i = first; i < items.size() && i < first + count; i++) {
            // i is below items.size() here, so it fits in an int.
            result.add(items.get((int) i));
        }
        return result;
    }

    /** A parameter that must be present and be a whole number of at least min. */
    private static int intParam(Map<String, String> params, String name, int min) {
        String value = params.get(name);
        // Missing parameters are errors, not defaults, so clients must send type=0 to get all
        // goods.
        if (value == null) {
            throw new BadRequestException("Missing parameter: " + name);
        }
        try {
            // trim accepts padding, so page=%202 decodes to " 2" and gives 2; a number too large
            // for int throws NumberFormatException and also becomes 400.
            int number = Integer.parseInt(value.trim());
            if (number < min) {
                // Thrown inside the try, but it is not a NumberFormatException, so it passes the
                // catch unchanged.
                throw new BadRequestException("Bad parameter: " + name + "=" + value);
            }
            return number;
        } catch (NumberFormatException e) {
            throw new BadRequestException("Bad parameter: " + name + "=" + value);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            // Empty pieces from a doubled or trailing & are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A key without = gets an empty value; a repeated key keeps its last value.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // URLDecoder turns + into a space and %XX into UTF-8 bytes; a broken % escape
                // throws IllegalArgumentException.
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new BadRequestException("Bad query: " + pair);
            }
        }
        return params;
    }

    private void sendJson(HttpExchange exchange, JsonArray items) throws IOException {
        String json = gson.toJson(items).replace("${base}", getBaseUrl());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        File file = new File(imageDir, name);
        if (!file.isFile()) {
            sendText(exchange, 404, "No such image: " + name);
            return;
        }
        // Every image is labelled image/png whatever the file holds.
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private void sendPage(HttpExchange exchange, String name) throws IOException {
        // No data is looked up, so any name gets a 200 page.
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head>\n<body><h1>" + name + "</h1></body></html>\n";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // The exact body length is declared; a length of 0 would switch HttpServer to chunked
        // encoding, which only an empty image file can cause.
        exchange.sendResponseHeaders(status, body.length);
        // Closing the body stream finishes the response before handle closes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Unchecked so intParam and parseQuery can throw it anywhere below handle, which turns its
     * message into the 400 body.
     */
    private static class BadRequestException extends RuntimeException {
        BadRequestException(String message) {
            super(message);
        }
    }
}
