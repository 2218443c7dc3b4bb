/*
 * Each request first waits at the hold gate, then is routed by path prefix to stream bytes, a
 * generated PNG or a JSON answer built by filtering, sorting and paging the data tables; a path
 * that answer cannot route gets TMDB's not-found body with status 404.
 */
package tmdb;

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
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for TMDB v3, which can't be reached here: a small HTTP server on loopback that computes
 * every answer from the made-up data in stubs/tmdb/data.json, for the paths that service/*.java
 * ask (under /3/). It also serves the bytes of the video streams that the youtubeExtractor
 * stand-in hands out (/stream/KEY/ITAG.mp4), and, for TMDB's image server, each image file that
 * the data names (/t/p/SIZE/FILE) as a small PNG of one colour computed from the file name. The
 * api_key parameter is taken and ignored.
 * Run: java -cp ... tmdb.TmdbServer PORT [DATA_FILE]
 */
public class TmdbServer {
    static final int PAGE_SIZE = 20;
    static final int STREAM_BYTES = 256 * 1024;

    final JsonObject data;
    final HttpServer server;
    /** The image files that the data names, as TMDB gives their paths ("/m4.jpg"). */
    final Set<String> images = new HashSet<>();
    private final Object gate = new Object();
    private boolean held;

    public TmdbServer(int port, String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (String table : new String[]{"movies", "tv", "people"}) {
            for (JsonElement x : array(table)) {
                for (String key : new String[]{"poster_path", "backdrop_path", "backdrops", "profile_path"}) {
                    JsonElement value = x.getAsJsonObject().get(key);
                    if (value != null && value.isJsonArray()) {
                        for (JsonElement file : value.getAsJsonArray()) images.add(file.getAsString());
                    } else if (value != null && !value.isJsonNull()) {
                        images.add(value.getAsString());
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }

    public static TmdbServer start(int port) throws IOException {
        TmdbServer tmdbServer = new TmdbServer(port, "stubs/tmdb/data.json");
        tmdbServer.server.start();
        return tmdbServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL that the app's client classes take, e.g. http://127.0.0.1:8089/3/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/3/";
    }

    /** While held, answers wait until the hold ends, as they would on a slow network. */
    public void hold(boolean held) {
        synchronized (gate) {
            this.held = held;
            gate.notifyAll();
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TmdbServer tmdbServer = new TmdbServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/tmdb/data.json");
        tmdbServer.server.start();
        System.out.println("TMDB stand-in on " + tmdbServer.getBaseUrl());
    }

    void handle(HttpExchange exchange) throws IOException {
        synchronized (gate) {
            while (held) {
                try {
                    gate.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/stream/")) {
            byte[] bytes = new byte[STREAM_BYTES];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (path.hashCode() + i);
            send(exchange, 200, "video/mp4", bytes);
            return;
        }
        if (path.startsWith("/t/p/")) {
            // the app's URLs double the slash before the file: the file is the last segment
            String file = path.substring(path.lastIndexOf('/'));
            if (!images.contains(file)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Math.abs(file.hashCode() % 360) / 360f, 0.5f, 0.7f);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        JsonElement answer = path.startsWith("/3/") ? answer(path.substring(3).split("/"), query) : null;
        int status = 200;
        if (answer == null) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("status_code", 34);
            error.addProperty("status_message", "The resource you requested could not be found.");
            error.addProperty("success", false);
            answer = error;
        }
        send(exchange, status, "application/json;charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Where a parameter repeats (page=&page=2), the first non-empty value counts. */
    static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (empty(query.get(key))) query.put(key, value);
        }
        return query;
    }

    JsonElement answer(String[] p, Map<String, String> q) {
        String kind = p[0];
        if (p.length == 3 && kind.equals("genre") && p[2].equals("list")) {
            JsonArray genres = array(p[1].equals("movie") ? "movie_genres" : "tv_genres");
            JsonObject result = new JsonObject();
            result.add("genres", genres);
            return p[1].equals("movie") || p[1].equals("tv") ? result : null;
        }
        if (kind.equals("movie") || kind.equals("tv")) {
            boolean movie = kind.equals("movie");
            String table = movie ? "movies" : "tv";
            if (p.length == 2) {
                switch (p[1]) {
                    case "popular":
                        return page(list(table, x -> true, "popularity.desc"), q, movie);
                    case "top_rated":
                        return page(list(table, x -> true, "vote_average.desc"), q, movie);
                    case "now_playing":
                        return page(list(table, x -> flag(x, "now_playing"), "release_date.desc"), q, movie);
                    case "upcoming":
                        return page(list(table, x -> flag(x, "upcoming"), "release_date.asc"), q, movie);
                    case "on_the_air":
                        return page(list(table, x -> flag(x, "on_the_air"), "popularity.desc"), q, movie);
                    case "airing_today":
                        return page(list(table, x -> flag(x, "airing_today"), "popularity.desc"), q, movie);
                    case "latest":
                        // Picks the newest release date and returns it in list-entry form, whereas
                        // TMDB's latest is the most recently added entry with its full details.
                        return item(list(table, x -> true, "release_date.desc").get(0), movie);
                    default:
                        // A bare id such as movie/550 also lands here and gets the 404 answer,
                        // unlike TMDB, which returns that title's details.
                        return null;
                }
            }
            JsonObject one = find(table, p[1]);
            if (one == null || p.length != 3) return null;
            JsonObject result = new JsonObject();
            result.add("id", one.get("id"));
            switch (p[2]) {
                // Both give the other titles sharing any genre, most popular first, so the two
                // lists are identical here, while TMDB computes them separately.
                case "similar":
                case "recommendations":
                    JsonArray genres = one.getAsJsonArray("genre_ids");
                    return page(list(table, x -> x != one && shareGenre(x, genres), "popularity.desc"), q, movie);
                case "videos":
                    result.add("results", one.get("videos"));
                    return result;
                // Only backdrops are listed, each with a fixed 1280x720 size; TMDB also returns
                // posters and each image's real dimensions.
                case "images":
                    JsonArray backdrops = new JsonArray();
                    for (JsonElement file : one.getAsJsonArray("backdrops")) {
                        JsonObject image = new JsonObject();
                        image.add("file_path", file);
                        image.addProperty("width", 1280);
                        image.addProperty("height", 720);
                        backdrops.add(image);
                    }
                    result.add("backdrops", backdrops);
                    return result;
                case "credits":
                    JsonArray cast = new JsonArray();
                    int order = 0;
                    for (JsonElement credit : one.getAsJsonArray("cast")) {
                        JsonObject person = person(credit.getAsJsonArray().get(0).getAsString());
                        person.add("character", credit.getAsJsonArray().get(1));
                        person.addProperty("credit_id", "c" + one.get("id").getAsString() + "_" + order);
                        person.addProperty("order", order++);
                        cast.add(person);
                    }
                    // The crew holds only the director, where TMDB lists the whole crew.
                    JsonObject director = person(one.get("director").getAsString());
                    director.addProperty("job", "Director");
                    director.addProperty("department", "Directing");
                    director.addProperty("credit_id", "d" + one.get("id").getAsString());
                    JsonArray crew = new JsonArray();
                    crew.add(director);
                    result.add("cast", cast);
                    result.add("crew", crew);
                    return result;
                default:
                    return null;
            }
        }
        if (kind.equals("discover") && p.length == 2) {
            boolean movie = p[1].equals("movie");
            String genre = q.get("with_genres");
            String certification = q.get("certification");
            return page(list(movie ? "movies" : "tv", x -> (empty(genre) || hasGenre(x, genre))
                    && (empty(certification) || certification.equals(string(x, "certification"))), q.get("sort_by")), q, movie);
        }
        if (kind.equals("search") && p.length == 2) {
            String words = q.containsKey("query") ? q.get("query").toLowerCase() : "";
            String genre = q.get("with_genres");
            Predicate<JsonObject> matches = x -> !words.isEmpty()
                    && (string(x, "title") + " " + string(x, "name")).toLowerCase().contains(words)
                    && (empty(genre) || hasGenre(x, genre));
            // Multi search returns movies, then shows, and no people, while TMDB's multi search
            // also returns people with media_type person.
            if (p[1].equals("multi")) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject x : list("movies", matches, "popularity.desc")) {
                    JsonObject result = item(x, true);
                    result.addProperty("media_type", "movie");
                    found.add(result);
                }
                for (JsonObject x : list("tv", matches, "popularity.desc")) {
                    JsonObject result = item(x, false);
                    result.addProperty("media_type", "tv");
                    found.add(result);
                }
                return pageOf(found, q);
            }
            return p[1].equals("movie") || p[1].equals("tv") ? page(list(p[1].equals("movie") ? "movies" : "tv", matches, "popularity.desc"), q, p[1].equals("movie")) : null;
        }
        if (kind.equals("person") && p.length == 2 && p[1].equals("popular")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject x : list("people", y -> true, "popularity.desc")) {
                JsonObject result = person(x.get("id").getAsString());
                JsonArray knownFor = new JsonArray();
                // Known-for holds up to three movies without media_type, while TMDB's known_for
                // also takes shows and tags each entry with media_type.
                for (JsonObject m : credits("movies", x.get("id").getAsString())) {
                    if (knownFor.size() < 3) knownFor.add(item(m, true));
                }
                result.add("known_for", knownFor);
                found.add(result);
            }
            return pageOf(found, q);
        }
        if (kind.equals("person") && p.length == 3 && find("people", p[1]) != null
                && (p[2].equals("movie_credits") || p[2].equals("tv_credits"))) {
            boolean movie = p[2].equals("movie_credits");
            JsonArray cast = new JsonArray();
            for (JsonObject x : credits(movie ? "movies" : "tv", p[1])) {
                JsonObject result = item(x, movie);
                for (JsonElement credit : x.getAsJsonArray("cast")) {
                    if (credit.getAsJsonArray().get(0).getAsString().equals(p[1])) {
                        result.add("character", credit.getAsJsonArray().get(1));
                    }
                }
                cast.add(result);
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", Integer.parseInt(p[1]));
            // Only cast is returned; TMDB also gives a crew array for the person.
            result.add("cast", cast);
            return result;
        }
        return null;
    }

    JsonArray array(String table) {
        return data.getAsJsonArray(table);
    }

    List<JsonObject> list(String table, Predicate<JsonObject> filter, String sortBy) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement x : array(table)) {
            if (filter.test(x.getAsJsonObject())) found.add(x.getAsJsonObject());
        }
        String order = empty(sortBy) ? "popularity.desc" : sortBy;
        String field = order.substring(0, order.lastIndexOf('.') < 0 ? order.length() : order.lastIndexOf('.'));
        if (field.equals("release_date") && table.equals("tv")) field = "first_air_date";
        String key = field;
        Comparator<JsonObject> comparator = (a, b) -> {
            JsonElement x = a.get(key), y = b.get(key);
            if (x == null || y == null) return 0;
            return x.getAsJsonPrimitive().isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble()) : x.getAsString().compareTo(y.getAsString());
        };
        found.sort(order.endsWith(".asc") ? comparator : comparator.reversed());
        return found;
    }

    List<JsonObject> credits(String table, String personId) {
        return list(table, x -> {
            for (JsonElement credit : x.getAsJsonArray("cast")) {
                if (credit.getAsJsonArray().get(0).getAsString().equals(personId)) return true;
            }
            return false;
        }, "popularity.desc");
    }

    JsonObject page(List<JsonObject> found, Map<String, String> q, boolean movie) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : found) items.add(item(x, movie));
        return pageOf(items, q);
    }

    static JsonObject pageOf(List<JsonObject> items, Map<String, String> q) {
        // Page 0 or a negative page gives empty results here, while TMDB rejects a page below 1
        // with an error.
        int page = empty(q.get("page")) ? 1 : Integer.parseInt(q.get("page"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            results.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.add("results", results);
        result.addProperty("total_pages", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.addProperty("total_results", items.size());
        return result;
    }

    /** A list entry as TMDB gives it: the item's own fields without the stand-in's bookkeeping. */
    static JsonObject item(JsonObject x, boolean movie) {
        JsonObject result = new JsonObject();
        for (String key : movie
                ? new String[]{"id", "title", "original_title", "overview", "poster_path", "backdrop_path", "genre_ids", "original_language", "vote_average", "vote_count", "release_date", "popularity"}
                : new String[]{"id", "name", "original_name", "overview", "poster_path", "backdrop_path", "genre_ids", "original_language", "vote_average", "vote_count", "first_air_date", "popularity"}) {
            result.add(key, x.get(key));
        }
        return result;
    }

    JsonObject person(String id) {
        JsonObject x = find("people", id);
        JsonObject result = new JsonObject();
        for (String key : new String[]{"id", "name", "profile_path", "popularity", "gender"}) {
            result.add(key, x.get(key));
        }
        return result;
    }

    JsonObject find(String table, String id) {
        for (JsonElement x : array(table)) {
            if (x.getAsJsonObject().get("id").getAsString().equals(id)) return x.getAsJsonObject();
        }
        return null;
    }

    static boolean flag(JsonObject x, String name) {
        return x.has(name) && x.get(name).getAsBoolean();
    }

    static boolean hasGenre(JsonObject x, String genres) {
        // Commas and pipes both mean every listed genre must match; TMDB reads a pipe as or, so
        // 18|35 matches either genre there but only titles with both here.
        for (String genre : genres.split("[,|]")) {
            boolean found = false;
            for (JsonElement id : x.getAsJsonArray("genre_ids")) {
                if (id.getAsString().equals(genre.trim())) found = true;
            }
            if (!found) return false;
        }
        return true;
    }

    static boolean shareGenre(JsonObject x, JsonArray genres) {
        for (JsonElement id : x.getAsJsonArray("genre_ids")) {
            if (genres.contains(id)) return true;
        }
        return false;
    }

    static String string(JsonObject x, String key) {
        return x.has(key) ? x.get(key).getAsString() : "";
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
