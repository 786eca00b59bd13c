/*
 * Stands in for the app's own server, which can't be had here. It answers every link that
 * network/NetApi.java calls (the R.string *_LINK defaults and the central links it hands out, all
 * pointing back at itself), on this machine's loopback. Every call is a POST; a link serves several
 * operations, told apart by "type", sent as a form or as JSON. Each user is known by the bearer
 * token that login gives; their wallet, categories, expenses, incomes, budgets, survey order and
 * lottery tickets are kept in memory, and ids, lists and totals are computed from them. Icons,
 * default categories, bank rates, petrol prices, lottery draws, news and the home link grid come
 * from server-data.json. A token it doesn't know is answered 401 "Token Expired"; the refresh link
 * trades a token it issued for a new one of the same user, and any other for a new user's.
 * Start: mvn -q test-compile exec:java [-Dexec.args=PORT] (README.md).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class AppServer {
    public static final int DEFAULT_PORT = 8080;
    /** Central-links key and the path under the base URL it names; "" is the base itself. */
    private static final String[][] LINKS = {{"central-links", ""}, {"refresh-token", "refresh-token"},
            {"login", "login"}, {"wallets", "wallets"}, {"icons", "icons"}, {"categories", "categories"},
            {"expenses", "expenses"}, {"incomes", "incomes"}, {"budgets", "budgets"}, {"survey", "survey"},
            {"resetData", "reset-data"}, {"lotteries", "lotteries"}, {"checkLottery", "check-lottery"},
            {"banks", "banks"}, {"news", "news"}, {"stations", "stations"}, {"regions", "regions"},
            {"webView", "webview"}, {"webViewLinks", "webview-links"}};

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final List<String> letters = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>(), issued = new HashMap<>(), logins = new HashMap<>();
    private int nextUserId = 1, nextId = 1000;

    private static class User {
        final int id;
        JsonObject wallet;
        String kind;
        final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), budgets = new LinkedHashMap<>();
        final Map<String, Map<Integer, JsonObject>> transactions = new HashMap<>();
        final Map<Integer, Integer> order = new HashMap<>();
        final List<JsonObject> tickets = new ArrayList<>();

        User(int id) {
            this.id = id;
            transactions.put("expenses", new LinkedHashMap<>());
            transactions.put("incomes", new LinkedHashMap<>());
        }
    }

    /** A refused request: its HTTP status and the message the app shows or checks. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
        try (InputStream in = AppServer.class.getResourceAsStream("/server-data.json")) {
            data = new JsonParser().parse(text(in).replace("{base}", base)).getAsJsonObject();
        }
        String single = data.get("letters").getAsString();
        for (String prefix : new String[]{"", single.substring(0, 1)}) {
            for (int i = 0; i < single.length(); i++) letters.add(prefix + single.charAt(i));
        }
        for (JsonElement c : data.getAsJsonArray("categories")) c.getAsJsonObject().addProperty("status", "default");
        http.createContext("/api", this::handle);
        http.start();
    }

    /** Starts on the port given (0 = any free port) and returns at once. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server at " + server.base());
        Thread.currentThread().join();
    }

    /** The base URL, which answers the central links itself. */
    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/?", "");
        if (path.startsWith("img/")) {
            image(exchange, path.substring(4).replace(".png", ""));
            return;
        }
        if (path.equals("page")) {
            // The web page a link of the home grid opens
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            send(exchange, 200, data.get("webview_html").getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        int status = 200;
        JsonObject reply;
        try {
            JsonObject p = params(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
            if (path.isEmpty()) {
                reply = central();
            } else if (path.equals("login")) {
                reply = login(p);
            } else if (path.equals("refresh-token")) {
                User user = issued.get(token);
                tokens.remove(token);
                reply = session(user == null ? new User(nextUserId++) : user, user == null);
            } else {
                User user = tokens.get(token);
                if (user == null) throw new Refusal(401, "Token Expired");
                reply = call(user, path, str(p, "type"), p);
            }
            reply.addProperty("code", 200);
            reply.addProperty("result", 1);
            if (!reply.has("message")) reply.addProperty("message", "Success");
        } catch (Refusal r) {
            status = r.status;
            reply = error(r.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = error("Bad request: " + e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body);
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("message", message);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Placeholder art: a square of the colour the link names (img/RRGGBB.png). */
    private static void image(HttpExchange exchange, String rgb) throws IOException {
        BufferedImage square = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = square.getGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    /** Form fields or a JSON body, as one object. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = text(exchange.getRequestBody());
        JsonObject p = new JsonObject();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } else if (!body.trim().isEmpty()) {
            p = new JsonParser().parse(body).getAsJsonObject();
        }
        return p;
    }

    private static String text(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static int num(JsonObject p, String key) {
        try {
            return p.get(key).getAsInt();
        } catch (RuntimeException e) {
            throw new Refusal(422, key + " must be a number");
        }
    }

    private JsonObject central() {
        JsonObject links = data.getAsJsonObject("settings").deepCopy();
        for (String[] link : LINKS) links.addProperty(link[0], link[1].isEmpty() ? base : base + "/" + link[1]);
        JsonObject reply = new JsonObject();
        reply.add("data", links);
        return reply;
    }

    /** Finds the user of a Google or Facebook id, or of a device for "skip"; anyone else is new. */
    private JsonObject login(JsonObject p) {
        String id = str(p, "type").equals("skip") ? str(p, "udid")
                : str(p, "provider_id").isEmpty() ? str(p, "email") : str(p, "provider_id");
        String key = str(p, "type") + ":" + id;
        User user = id.isEmpty() ? null : logins.get(key);
        boolean created = user == null;
        if (created) {
            user = new User(nextUserId++);
            if (!id.isEmpty()) logins.put(key, user);
        }
        return session(user, created);
    }

    private JsonObject session(User user, boolean created) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        issued.put(token, user);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("user_id", user.id);
        login.addProperty("status", created ? "new" : "old");
        JsonObject reply = new JsonObject();
        reply.add("data", login);
        return reply;
    }

    private JsonObject call(User user, String path, String type, JsonObject p) {
        JsonObject reply = new JsonObject();
        switch (path + ":" + type) {
            case "wallets:show":
            case "wallets:store":
            case "wallets:update":
                reply.add("data", wallet(user, type, p));
                break;
            case "icons:":
                reply.add("data", data.get("icons"));
                break;
            case "categories:all":
                JsonArray expense = new JsonArray(), income = new JsonArray();
                for (JsonObject c : categories(user)) {
                    if (c.has("deleted")) continue;
                    JsonObject item = c.deepCopy();
                    item.addProperty("order_id", user.order.getOrDefault(c.get("id").getAsInt(), 0));
                    (c.get("type").getAsString().equals("income") ? income : expense).add(item);
                }
                reply.add("expense_categories", expense);
                reply.add("income_categories", income);
                break;
            case "categories:store":
            case "categories:update":
                JsonObject category = type.equals("store") ? new JsonObject() : own(user.categories, p, "category_id");
                int icon = num(p, "icon_id");
                if (!str(p, "category_type").matches("income|expense") || str(p, "name").isEmpty()) {
                    throw new Refusal(422, "A category needs a name and the type income or expense");
                }
                if (type.equals("store")) {
                    category.addProperty("id", nextId++);
                    category.addProperty("status", "new");
                    user.categories.put(category.get("id").getAsInt(), category);
                }
                category.addProperty("name", str(p, "name"));
                category.addProperty("icon_id", icon);
                category.addProperty("type", str(p, "category_type"));
                reply.add("data", category);
                break;
            case "categories:destroy":
                own(user.categories, p, "category_id").addProperty("deleted", true);
                break;
            case "expenses:all":
            case "incomes:all":
                JsonArray list = new JsonArray();
                for (JsonObject t : user.transactions.get(path).values()) list.add(transaction(user, t));
                reply.add("data", list);
                break;
            case "expenses:store":
            case "incomes:store":
            case "expenses:update":
            case "incomes:update":
                Map<Integer, JsonObject> rows = user.transactions.get(path);
                JsonObject row = type.equals("store") ? new JsonObject() : own(rows, p, idKey(path)).deepCopy();
                if (type.equals("store")) row.addProperty("id", nextId++);
                for (String key : new String[]{"amount", "date", "category_id"}) row.addProperty(key, num(p, key));
                row.addProperty("note", str(p, "note"));
                row.addProperty("schedule", str(p, "schedule"));
                reply.add("data", transaction(user, row));
                rows.put(row.get("id").getAsInt(), row);
                break;
            case "expenses:destroy":
            case "incomes:destroy":
                rows = user.transactions.get(path);
                rows.remove(own(rows, p, idKey(path)).get("id").getAsInt());
                break;
            case "budgets:all":
                reply.add("data", new JsonArray());
                for (JsonObject b : user.budgets.values()) reply.getAsJsonArray("data").add(b);
                break;
            case "budgets:store":
                JsonObject budget = new JsonObject();
                budget.addProperty("id", nextId++);
                budget.addProperty("name", str(p, "name"));
                budget.addProperty("duration", str(p, "duration"));
                for (String key : new String[]{"amount", "starting_date", "ending_date", "notification"}) {
                    budget.addProperty(key, num(p, key));
                }
                JsonArray ids = new JsonArray();
                for (JsonObject c : categories(user)) {
                    String id = c.get("id").getAsString();
                    if (c.get("type").getAsString().equals("expense") && !c.has("deleted")
                            && (str(p, "category").equals("all") || ("," + str(p, "category") + ",").contains("," + id + ","))) {
                        ids.add(c.get("id"));
                    }
                }
                budget.add("category", ids);
                user.budgets.put(budget.get("id").getAsInt(), budget);
                reply.add("data", budget);
                break;
            case "budgets:destroy":
                user.budgets.remove(own(user.budgets, p, "budget_id").get("id").getAsInt());
                break;
            case "survey:":
                user.kind = str(p, "user_kind");
                for (JsonElement entry : p.getAsJsonArray("category_order")) {
                    String[] pair = entry.getAsString().split("_");
                    user.order.put(Integer.parseInt(pair[0]), Integer.parseInt(pair[1]));
                }
                break;
            case "reset-data:":
                user.wallet = null;
                user.budgets.clear();
                for (Map<Integer, JsonObject> t : user.transactions.values()) t.clear();
                break;
            case "lotteries:simple":
            case "lotteries:diffNumber":
            case "lotteries:diffAlphabet":
                List<String[]> tickets = tickets(type, p);
                for (String[] t : tickets) {
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("alphabet", t[0]);
                    ticket.addProperty("number", t[1]);
                    ticket.addProperty("kind", num(p, "kind"));
                    ticket.addProperty("phone", str(p, "phone"));
                    ticket.addProperty("fcm_token", str(p, "fcm_token"));
                    user.tickets.add(ticket);
                }
                reply.addProperty("message", tickets.size() + " ticket(s) saved");
                break;
            case "lotteries:getUserLottery":
                JsonObject latest = null;
                for (JsonElement d : data.getAsJsonArray("draws")) {
                    JsonObject draw = d.getAsJsonObject();
                    if (draw.get("kind").getAsInt() == num(p, "kind")
                            && (latest == null || draw.get("time").getAsInt() > latest.get("time").getAsInt())) {
                        latest = draw;
                    }
                }
                if (latest == null) throw new Refusal(404, "No draw yet");
                JsonObject top = null;
                for (JsonElement prize : latest.getAsJsonArray("prizes")) {
                    if (top == null || prize.getAsJsonObject().get("prize_num").getAsLong() > top.get("prize_num").getAsLong()) {
                        top = prize.getAsJsonObject().deepCopy();
                    }
                }
                top.add("time", latest.get("time"));
                reply.add("maxPrice", top);
                JsonArray mine = new JsonArray();
                for (JsonObject ticket : user.tickets) if (ticket.get("kind").getAsInt() == num(p, "kind")) mine.add(ticket);
                reply.add("userLotteries", mine);
                break;
            case "check-lottery:simple":
            case "check-lottery:diffNumber":
            case "check-lottery:diffAlphabet":
                JsonObject drawn = null;
                for (JsonElement d : data.getAsJsonArray("draws")) {
                    JsonObject draw = d.getAsJsonObject();
                    if (draw.get("kind").getAsInt() == num(p, "kind") && draw.get("time").getAsInt() == num(p, "time")) drawn = draw;
                }
                if (drawn == null) throw new Refusal(404, "Draw " + str(p, "time") + " not found");
                JsonArray prizes = new JsonArray();
                for (String[] t : tickets(type, p)) {
                    for (JsonElement e : drawn.getAsJsonArray("prizes")) {
                        JsonObject prize = e.getAsJsonObject();
                        if (prize.get("alphabet").getAsString().equals(t[0]) && prize.get("number").getAsString().equals(t[1])) {
                            prizes.add(t[0] + " " + t[1] + ": " + prize.get("prize_text").getAsString()
                                    + " (" + prize.get("prize_num").getAsString() + ")");
                        }
                    }
                }
                reply.addProperty("win", prizes.size());
                if (prizes.size() == 0) prizes.add("No prize in draw " + str(p, "time"));
                reply.add("prizes", prizes);
                break;
            case "banks:all":
                reply.add("data", data.get("banks"));
                break;
            case "news:all":
                reply.add("news", data.get("news"));
                break;
            case "stations:all":
                reply.add("stations", data.get("stations"));
                break;
            case "regions:all":
                JsonArray regions = new JsonArray();
                for (JsonElement r : data.getAsJsonArray("regions")) {
                    if (r.getAsJsonObject().get("petrol_station_id").getAsInt() == num(p, "petrol_station_id")) regions.add(r);
                }
                reply.add("regions", regions);
                break;
            case "webview:":
                reply.add("data", data.get("webview_html"));
                break;
            case "webview-links:":
                reply.add("data", data.get("links"));
                break;
            default:
                throw new Refusal(404, "No operation " + type + " at " + path);
        }
        return reply;
    }

    /** The user's wallet, made on first use; current_balance = initial + incomes - expenses. */
    private JsonObject wallet(User user, String type, JsonObject p) {
        if (type.equals("update") && (user.wallet == null || user.wallet.get("id").getAsInt() != num(p, "wallet_id"))) {
            throw new Refusal(404, "Wallet not found");
        }
        if (user.wallet == null) {
            user.wallet = new JsonObject();
            user.wallet.addProperty("id", nextId++);
            user.wallet.addProperty("user_id", user.id);
            user.wallet.addProperty("initial_balance", 0);
        }
        if (!type.equals("show")) user.wallet.addProperty("initial_balance", num(p, "initial_balance"));
        long balance = user.wallet.get("initial_balance").getAsLong();
        for (JsonObject t : user.transactions.get("incomes").values()) balance += t.get("amount").getAsLong();
        for (JsonObject t : user.transactions.get("expenses").values()) balance -= t.get("amount").getAsLong();
        JsonObject wallet = user.wallet.deepCopy();
        wallet.addProperty("current_balance", balance);
        return wallet;
    }

    /** The default categories followed by the user's own, deleted ones too (their transactions keep them). */
    private List<JsonObject> categories(User user) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("categories")) all.add(c.getAsJsonObject());
        all.addAll(user.categories.values());
        return all;
    }

    /** The user's row whose id the request names; 0, unknown and deleted ids are refused. */
    private static JsonObject own(Map<Integer, JsonObject> rows, JsonObject p, String key) {
        JsonObject row = rows.get(num(p, key));
        if (row == null || row.has("deleted")) throw new Refusal(404, key + " " + str(p, key) + " not found");
        return row;
    }

    /** "expense_id" for the expenses link, "income_id" for the incomes link. */
    private static String idKey(String path) {
        return path.substring(0, path.length() - 1) + "_id";
    }

    /** An expense or income as the app reads it, with its category; refuses an unknown category. */
    private JsonObject transaction(User user, JsonObject row) {
        for (JsonObject c : categories(user)) {
            if (c.get("id").getAsInt() == row.get("category_id").getAsInt()) {
                JsonObject item = row.deepCopy();
                JsonObject category = new JsonObject();
                category.add("id", c.get("id"));
                category.add("name", c.get("name"));
                item.add("category", category);
                return item;
            }
        }
        throw new Refusal(422, "Category " + row.get("category_id") + " not found");
    }

    /** The tickets a lottery request names: one, a number range, or a letter range. */
    private List<String[]> tickets(String type, JsonObject p) {
        List<String[]> tickets = new ArrayList<>();
        boolean letterRange = type.equals("diffAlphabet");
        int first = type.equals("diffNumber") ? num(p, "start_number") : letterRange ? letters.indexOf(str(p, "start_alphabet")) : num(p, "number");
        int last = type.equals("diffNumber") ? num(p, "end_number") : letterRange ? letters.indexOf(str(p, "end_alphabet")) : first;
        if (first < 0 || last < first || (letterRange ? num(p, "number") : last) > 999999
                || !letterRange && !letters.contains(str(p, "alphabet"))) {
            throw new Refusal(422, "Check the letters and numbers of the ticket");
        }
        for (int i = first; i <= last; i++) {
            tickets.add(letterRange ? new String[]{letters.get(i), String.format("%06d", num(p, "number"))}
                    : new String[]{str(p, "alphabet"), String.format("%06d", i)});
        }
        return tickets;
    }
}
