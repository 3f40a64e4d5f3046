/*
 * Stand-in for the catalogue server that the app's Retrofit APIs call (networks/api/*), which
 * can't be had here. It answers their paths on loopback with JSON in the shape of the response
 * classes, computed from the data file catalogue.json, and serves a placeholder image for every
 * image path and a SubRip file for every subtitle path. Image and media URLs point at itself.
 */
package stub;

import ahmed.jassim.giganet.di.AppModule;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class CatalogueServer {

    private static CatalogueServer running;

    private final JsonObject data;
    private final HttpServer server;
    private final String base;
    private final AtomicInteger failures = new AtomicInteger();
    private volatile String failing = "";
    private final AtomicLong delay = new AtomicLong();
    private volatile String delayed = "";
    private final byte[] image;

    private CatalogueServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                CatalogueServer.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        image = placeholderImage();
        server.createContext("/", this::handle);
        // A delayed answer holds only its own thread, so later requests are answered first.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /**
     * Starts the server once for this JVM and points the app's API-host setting at it.
     */
    public static synchronized CatalogueServer start() throws IOException {
        if (running == null) {
            running = new CatalogueServer();
        }
        System.setProperty(AppModule.API_HOST, running.base);
        return running;
    }

    public String url(String path) {
        return base + path;
    }

    /**
     * The next count requests whose path starts with path are answered with an error 500.
     */
    public void failRequests(String path, int count) {
        failing = path;
        failures.set(count);
    }

    /**
     * The next request whose path starts with path is answered after millis.
     */
    public void delayRequest(String path, long millis) {
        delayed = path;
        delay.set(millis);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith(delayed)) {
            try {
                Thread.sleep(delay.getAndSet(0));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        try {
            if (exchange.getRequestURI().getPath().startsWith(failing)
                    && failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                send(exchange, 500, "text/plain", "failure asked for".getBytes(StandardCharsets.UTF_8));
            } else if (path[0].equals("api") && path.length > 1 && path[1].equals("image")) {
                send(exchange, 200, "image/png", image);
            } else if (path[0].equals("media") && path[path.length - 1].equals("subtitle.srt")) {
                String title = title(Integer.parseInt(path[1])).get("title").getAsString();
                send(exchange, 200, "application/x-subrip",
                        ("1\n00:00:01,000 --> 00:00:05,000\n" + title + "\n\n").getBytes(StandardCharsets.UTF_8));
            } else {
                JsonElement answer = path[0].equals("api") ? answer(path) : null;
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 404, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String[] path) {
        switch (path[1]) {
            case "home":
                return home(path[2]);
            case "search":
                return object("movies", search(path[2]));
            case "movies":
                return cards("movie");
            case "series":
                return cards("series");
            case "movie":
                JsonObject title = title(Integer.parseInt(path[2]));
                return title == null ? null : object("movies", array(details(title)));
            case "season":
                return season(title(Integer.parseInt(path[2])), path[3]);
            case "tvList":
                return tvList();
            case "android":
                if (path[2].equals("skippingDurations")) {
                    JsonObject spans = data.getAsJsonObject("skippingDurations");
                    return object("durations", spans.has(path[4]) ? spans.get(path[4]) : new JsonArray());
                }
                return null;
            default:
                return null;
        }
    }

    private JsonArray home(String lang) {
        JsonArray pages = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray posts = new JsonArray();
            for (JsonElement id : category.getAsJsonArray("posts")) {
                posts.add(card(title(id.getAsInt())));
            }
            JsonObject page = new JsonObject();
            page.addProperty("name", category.get(lang.equals("ar") ? "name_ar" : "name").getAsString());
            page.add("posts", posts);
            pages.add(page);
        }
        return pages;
    }

    private JsonArray search(String keyword) {
        String wanted = keyword.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("titles")) {
            JsonObject title = element.getAsJsonObject();
            if (title.get("title").getAsString().toLowerCase(Locale.ROOT).contains(wanted)
                    || title.get("title_ar").getAsString().contains(keyword)) {
                found.add(card(title));
            }
        }
        return found;
    }

    private JsonArray cards(String type) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("titles")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                cards.add(card(element.getAsJsonObject()));
            }
        }
        return cards;
    }

    private JsonObject title(int id) {
        for (JsonElement element : data.getAsJsonArray("titles")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject card(JsonObject title) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"id", "title", "title_ar", "imdbrate"}) {
            card.add(key, title.get(key));
        }
        card.addProperty("poster", url("/api/image/poster-" + title.get("id") + ".png"));
        return card;
    }

    private JsonObject details(JsonObject title) {
        JsonObject details = title.deepCopy();
        String id = title.get("id").getAsString();
        details.addProperty("poster", url("/api/image/poster-" + id + ".png"));
        details.addProperty("background", url("/api/image/background-" + id + ".png"));
        details.addProperty("large", "large-" + id + ".png");
        if (title.has("seasons")) {
            JsonArray seasons = new JsonArray();
            for (JsonElement season : title.getAsJsonArray("seasons")) {
                JsonObject summary = season.getAsJsonObject().deepCopy();
                summary.remove("episodes");
                seasons.add(summary);
            }
            details.add("seasons", seasons);
        } else {
            addMedia(details, id);
        }
        return details;
    }

    private JsonObject season(JsonObject series, String number) {
        for (JsonElement element : series.getAsJsonArray("seasons")) {
            JsonObject season = element.getAsJsonObject();
            if (season.get("season").getAsString().equals(number)) {
                JsonObject answer = season.deepCopy();
                JsonArray episodes = new JsonArray();
                int key = 1;
                for (JsonElement id : season.getAsJsonArray("episodes")) {
                    JsonObject episode = new JsonObject();
                    episode.add("id", id);
                    episode.addProperty("title", String.valueOf(key++));
                    addMedia(episode, id.getAsString());
                    episodes.add(episode);
                }
                answer.add("episodes", episodes);
                return answer;
            }
        }
        return null;
    }

    private void addMedia(JsonObject object, String id) {
        for (String quality : new String[]{"360", "720", "1080"}) {
            object.addProperty("url" + quality, url("/media/" + id + "/" + quality + ".mp4"));
        }
        object.addProperty("srt", url("/media/" + id + "/subtitle.srt"));
    }

    private JsonArray tvList() {
        JsonArray categories = data.getAsJsonArray("tv").deepCopy();
        for (JsonElement category : categories) {
            for (JsonElement element : category.getAsJsonObject().getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                String live = "/live/" + channel.get("id").getAsString() + "/";
                channel.addProperty("image", url("/api/image/channel-" + channel.get("id") + ".png"));
                channel.addProperty("adaptive", url(live + "index.m3u8"));
                channel.addProperty("h240", url(live + "240.m3u8"));
                channel.addProperty("h360", url(live + "360.m3u8"));
                channel.addProperty("hd", url(live + "720.m3u8"));
                channel.addProperty("h1080", url(live + "1080.m3u8"));
            }
        }
        return categories;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static byte[] placeholderImage() throws IOException {
        BufferedImage picture = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, new Color(84, 110, 122).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
