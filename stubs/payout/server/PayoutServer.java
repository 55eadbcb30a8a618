package payout.server;

// Stands in for the app's own server (the host behind UrlControl.getAppURL()) and for the servers of
// the bundled kits (task kit APIServices, offer-wall sync and click upload, analytics upload, crash
// report). A small working replacement on the JDK's com.sun.net.httpserver: it decrypts request
// bodies the way PromoManager.encrypt makes them, keeps users, points, histories, tasks, codes,
// tickets and payments in memory, and answers {"encrypt": ...} the way ResponseCallback and
// DispatchCallback decrypt. Start data: server-data.json beside this file.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayoutServer {

    // ---- settings (system property first, then environment, then the default) ----------------

    public static final int DEFAULT_PORT = 8765;
    // The values the app's native part returns (src/main/c/urlcontrol.c).
    public static final String DEFAULT_MKEY = "GalviNoPayout#16";
    public static final String DEFAULT_MIV = "PayoutIV16bytes!";
    public static final String DEFAULT_GUEST_TOKEN = "guest-token-0001";

    public static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** payout.server.port / PAYOUT_SERVER_PORT, else the port of the app's base URL setting, else 8765. */
    public static int settingPort() {
        String p = setting("payout.server.port", "PAYOUT_SERVER_PORT", null);
        if (p != null) return Integer.parseInt(p.trim());
        String url = setting("payout.base.url", "PAYOUT_BASE_URL", null);
        if (url != null) {
            int port = URI.create(url.trim()).getPort();
            if (port > 0) return port;
        }
        return DEFAULT_PORT;
    }

    // ---- one running instance per JVM (tests and the start command share it) ---------------------

    private static PayoutServer running;

    /** Starts the server on 127.0.0.1:port (0 = any free port), or returns the one already running there. */
    public static synchronized PayoutServer start(int port) {
        if (running != null) {
            if (port == 0 || running.port == port) return running;
            running.stop();
        }
        try {
            running = new PayoutServer(port);
        } catch (IOException e) {
            // Robolectric gives each test class its own class loader, so a server started by an earlier
            // sandbox can still hold the port: it is found through the JVM-wide properties and stopped.
            Object other = System.getProperties().get(INSTANCE_KEY);
            if (other == null) throw new IllegalStateException("payout server could not start on port " + port, e);
            try {
                other.getClass().getMethod("stop").invoke(other);
                running = new PayoutServer(port);
            } catch (Exception again) {
                throw new IllegalStateException("payout server could not start on port " + port, again);
            }
        }
        System.getProperties().put(INSTANCE_KEY, running);
        return running;
    }

    private static final String INSTANCE_KEY = "payout.server.instance";

    /** Starts on the port from the setting payout.server.port / PAYOUT_SERVER_PORT. */
    public static PayoutServer start() {
        return start(settingPort());
    }

    public static synchronized PayoutServer running() {
        return running;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
        PayoutServer server = start(port);
        System.out.println("payout server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- instance ---------------------------------------------------------------------------

    public final int port;
    public final String base;            // http://127.0.0.1:<port>, no trailing slash
    public final String key;
    public final String iv;
    public final String guestToken;
    public final JsonObject data;
    public final State state = new State();
    private final HttpServer http;
    private final ExecutorService pool;
    private Clock clock = Clock.systemDefaultZone();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private PayoutServer(int wantedPort) throws IOException {
        key = setting("payout.mkey", "PAYOUT_MKEY", DEFAULT_MKEY);
        iv = setting("payout.miv", "PAYOUT_MIV", DEFAULT_MIV);
        guestToken = setting("payout.guest_token", "PAYOUT_GUEST_TOKEN", DEFAULT_GUEST_TOKEN);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 50);
        port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        data = JsonParser.parseString(readDataFile().replace("${BASE}", base)).getAsJsonObject();
        seed();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "payout-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it: started
        // from a daemon thread it does not keep a test JVM alive; main() keeps its own thread waiting.
        Thread starter = new Thread(http::start, "payout-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The base URL the app's native getAppURL() should return for this server. */
    public String baseUrl() {
        return base + "/";
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        System.getProperties().remove(INSTANCE_KEY, this);
        synchronized (PayoutServer.class) {
            if (running == this) running = null;
        }
    }

    /** Lets a test move the server's date (daily check-in, leaderboard period). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    private static String readDataFile() throws IOException {
        String path = setting("payout.server.data", "PAYOUT_SERVER_DATA", null);
        if (path != null) return Files.readString(new File(path).toPath());
        try (InputStream in = PayoutServer.class.getResourceAsStream("server-data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Maven keeps only classes from stubs/, so the file is read from the tree: the working
        // directory is the project root under mvn, searched upwards for other starts.
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/payout/server/server-data.json");
            if (f.isFile()) return Files.readString(f.toPath());
            f = new File(dir, "main/stubs/payout/server/server-data.json");
            if (f.isFile()) return Files.readString(f.toPath());
        }
        throw new IOException("server-data.json not found (set payout.server.data)");
    }

    // ---- state ------------------------------------------------------------------------------

    public static final class User {
        public String userId, emailId, firstName = "", lastName = "", profileImage = "", mobileNumber = "";
        public String referralCode, referredBy = "", deviceId = "", token, createdDate;
        public boolean mobileVerified;
        public int points, totalEarned;
        public LocalDate lastCheckIn;
        public int streak;
        public final Set<String> usedCodes = new LinkedHashSet<>();
        public final Set<String> claimedMilestones = new LinkedHashSet<>();
        public final Set<String> sharedTasks = new LinkedHashSet<>();
        public final Map<String, Set<String>> quickTasksByDate = new HashMap<>();
        public final List<Entry> history = new ArrayList<>();
    }

    /** One history row; kind is the history type code the app sends as P3OYPN. */
    public static final class Entry {
        public String id, kind, title, description, points, date, txnID = "", status = "Success", icon = "";
        public boolean credit;
        public JsonObject extra = new JsonObject();
    }

    public static final class Submission {
        public String id, userId, taskId, title, date, status, imageUrl;
        public byte[] image;
    }

    public static final class Payment {
        public String txnID, userId, upiId, recipientName, merchantCode, paymentType, purpose, note, date, status = "Pending";
        public double amount, charge;
        public int points, polls;
    }

    public static final class WithdrawRequest {
        public String txnID, userId, optionId, title, type, account, date, status = "Pending", raisedTicketId = "";
        public int points;
        public String amount;
    }

    public static final class Ticket {
        public String ticketId, userId, emailId, subject, query, withdrawId, transactionId, date, status = "Open";
        public final List<JsonObject> messages = new ArrayList<>();
        public final List<String> screenshots = new ArrayList<>();
    }

    public static final class State {
        public final Map<String, User> users = new LinkedHashMap<>();
        public final Map<String, String> tokens = new HashMap<>();          // token -> userId
        public final Map<String, Integer> codeUses = new HashMap<>();
        public final List<Submission> submissions = new ArrayList<>();
        public final List<Payment> payments = new ArrayList<>();
        public final List<WithdrawRequest> withdrawals = new ArrayList<>();
        public final List<Ticket> tickets = new ArrayList<>();
        public final Map<String, List<JsonObject>> notifications = new HashMap<>();
        public final Map<String, String> payeeNames = new HashMap<>();      // UPI id -> name the validate step gave
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
        public final List<JsonObject> kitEvents = new ArrayList<>();         // analytics, crash, offer clicks, packages
        public final List<String> log = new ArrayList<>();                   // "method status" per answered call
        int nextUser = 1001, nextId = 1;

        public synchronized User user(String userId) {
            return users.get(userId);
        }

        public synchronized User userByEmail(String email) {
            for (User u : users.values()) if (u.emailId.equalsIgnoreCase(email)) return u;
            return null;
        }

        public synchronized User userByToken(String token) {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        synchronized String id(String prefix) {
            return prefix + (nextId++);
        }
    }

    private void seed() {
        for (JsonElement e : arr(data, "seedUsers")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "emailId"));
            u.firstName = s(o, "firstName");
            u.lastName = s(o, "lastName");
            u.points = o.get("points").getAsInt();
            u.totalEarned = u.points;
            u.profileImage = base + "/files/avatar_" + u.userId + ".png";
        }
    }

    private User newUser(String email) {
        User u = new User();
        u.userId = String.valueOf(state.nextUser++);
        u.emailId = email;
        u.referralCode = "GP" + u.userId;
        u.createdDate = now();
        state.users.put(u.userId, u);
        JsonObject w = data.getAsJsonObject("welcomeNotification");
        notify(u, s(w, "title"), s(w, "description"), s(w, "screenNo"));
        return u;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    /** A parsed request: method name, token, random, decoded JSON body, uploaded parts. */
    public static final class Call {
        public String method, token, random, path;
        public JsonObject body = new JsonObject();
        public boolean encrypted;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Part> parts = new LinkedHashMap<>();
        public Headers headers;
        public byte[] raw = new byte[0];
    }

    public static final class Part {
        public String name, filename, contentType;
        public byte[] bytes;
    }

    /** Answered with HTTP 400 and the message as body (a kit's upload that fails its check). */
    private static final class Refused extends RuntimeException {
        Refused(String body) {
            super(body);
        }
    }

    /** Thrown by a handler to answer status "5" (session ended). */
    private static final class SessionEnded extends RuntimeException {
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/pages/offerwall-playtime")) {
                send(ex, 200, "text/html; charset=utf-8", playtimePage(path.substring(25), ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(7)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call c = parse(ex);
            byte[] out;
            try {
                synchronized (state) {
                    out = dispatch(c, ex);
                }
            } catch (Refused r) {
                send(ex, 400, "application/json", r.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (out == null) {
                send(ex, 404, "application/json", "{\"status\":\"0\",\"message\":\"Unknown method\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ("{\"status\":\"0\",\"message\":" + new JsonPrimitive(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.path = ex.getRequestURI().getPath();
        String[] segs = c.path.split("/");
        c.method = segs.length == 0 ? "" : segs[segs.length - 1];
        c.headers = ex.getRequestHeaders();
        try (InputStream in = ex.getRequestBody()) {
            c.raw = in.readAllBytes();
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, c.fields);
        String type = c.headers.getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(c.raw, StandardCharsets.UTF_8), c.fields);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(c.raw, m.group(1), c.parts);
            for (Part p : c.parts.values()) {
                if (p.filename == null) c.fields.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            }
        }
        // The token and random travel as headers, form fields or parts; all are looked at.
        c.token = first(c, "token", "userToken", "usertoken", "token2", "authorization", "x-token", "auth");
        if (c.token != null && c.token.startsWith("Bearer ")) c.token = c.token.substring(7);
        c.random = first(c, "random", "rnd", "x-random");
        // The body: a named field/part, else any field that decodes, else the raw body.
        List<String> candidates = new ArrayList<>();
        for (String k : new String[]{"data", "body", "json", "payload", "request", "param", "params"}) {
            if (c.fields.containsKey(k)) candidates.add(c.fields.get(k));
        }
        candidates.addAll(c.fields.values());
        if (!type.startsWith("multipart/") && !type.startsWith("application/x-www-form-urlencoded")) {
            candidates.add(new String(c.raw, StandardCharsets.UTF_8));
        }
        for (String cand : candidates) {
            JsonObject o = decodePayload(cand, c);
            if (o != null) {
                c.body = o;
                break;
            }
        }
        if (c.token == null || c.token.isEmpty()) {
            // Every body carries the token under its coded key: take a value that is a known token.
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                String v = e.getValue().getAsString();
                if (v.equals(guestToken) || state.tokens.containsKey(v)) {
                    c.token = v;
                    break;
                }
            }
        }
        return c;
    }

    private static String first(Call c, String... names) {
        for (String n : names) {
            String v = c.headers.getFirst(n);
            if (v != null && !v.isEmpty()) return v;
        }
        for (String n : names) {
            String v = c.fields.get(n);
            if (v != null && !v.isEmpty()) return stripJsonString(v);
        }
        return null;
    }

    private JsonObject decodePayload(String text, Call c) {
        if (text == null) return null;
        String t = stripJsonString(text.trim()).trim();
        try {
            if (t.startsWith("{")) return JsonParser.parseString(t).getAsJsonObject();
            if (t.contains(":")) {
                String plain = decrypt(key, t);
                if (plain != null && plain.trim().startsWith("{")) {
                    c.encrypted = true;
                    return JsonParser.parseString(plain).getAsJsonObject();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A Gson-sent String arrives as a JSON string literal: unquote it. */
    private static String stripJsonString(String t) {
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            try {
                return JsonParser.parseString(t).getAsString();
            } catch (Exception ignored) {
            }
        }
        return t;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, Part> into) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            Part p = new Part();
            p.bytes = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            p.name = n.find() ? n.group(1) : "part" + into.size();
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            p.filename = f.find() ? f.group(1) : null;
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
            p.contentType = ct.find() ? ct.group(1).trim() : null;
            into.put(into.containsKey(p.name) ? p.name + into.size() : p.name, p);
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- crypto (PromoManager's scheme) ------------------------------------------------------

    private static byte[] keyBytes(String mkey) {
        StringBuilder k = new StringBuilder(mkey);
        while (k.length() < 16) k.append('0');
        return k.substring(0, 16).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** "B64(AES-128-CBC(key, iv, UTF-8 text)):B64(iv)", as PromoManager.encrypt makes it. */
    public static String encrypt(String mkey, byte[] ivBytes, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(mkey), "AES"), new IvParameterSpec(ivBytes));
            byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(enc) + ":" + Base64.getEncoder().encodeToString(ivBytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits at ":", takes the IV from part 2 (line breaks of Android's Base64.DEFAULT ignored). */
    public static String decrypt(String mkey, String text) {
        try {
            int i = text.indexOf(':');
            if (i < 0) return null;
            byte[] enc = Base64.getMimeDecoder().decode(text.substring(0, i).trim());
            byte[] ivBytes = Base64.getMimeDecoder().decode(text.substring(i + 1).trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(mkey), "AES"), new IvParameterSpec(ivBytes));
            return new String(cipher.doFinal(enc), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts with this server's key and a fresh IV (the app reads the IV from the text). */
    public String encrypt(String plain) {
        byte[] ivBytes = new byte[16];
        random.nextBytes(ivBytes);
        return encrypt(key, ivBytes, plain);
    }

    /** The outer answer every app flow reads: {"encrypt": "..."} holding the inner ResponseModel JSON. */
    private byte[] wrap(JsonObject inner) {
        JsonObject outer = new JsonObject();
        outer.addProperty("encrypt", encrypt(gson.toJson(inner)));
        return gson.toJson(outer).getBytes(StandardCharsets.UTF_8);
    }

    // ---- routing ----------------------------------------------------------------------------

    private byte[] dispatch(Call c, HttpExchange ex) {
        String m = c.method;
        JsonObject answer;
        // The kits' servers answer in their own forms.
        switch (m.toLowerCase(Locale.ROOT)) {
            case "sendpackages": return plain(melrafenPackages(c));
            case "fetchtasks": return plain(melrafenTasks());
            case "fetchcomplete": return plain(melrafenCompleted());
            case "fetchpending": return plain(melrafenPending());
            case "offerclick": return wrap(offerClick(c));
            case "syncoffers": return wrap(offerSync(c));
            case "offerprogress": kitEvent("offer.progress", c); return wrap(status("1", "Offer progress recorded"));
            case "track": return plain(clickPing(c, "offer.track", "offer_id"));
            case "click": return plain(clickPing(c, "melrafen.click", "taskId"));
            case "postevents": case "postreport": return analytics(c, ex);
            case "sendcrashreport": return plain(crash(c));
            default: break;
        }
        try {
            switch (m.toLowerCase(Locale.ROOT)) {
                case "getlogin": answer = login(c); break;
                case "gethomedata": answer = homeData(c); break;
                case "geteditprofiledata": answer = editProfile(c); break;
                case "getprofiledata": answer = profile(c); break;
                case "deleteaccount": answer = deleteAccount(c); break;
                case "getpointhistorydata": answer = history(c); break;
                case "gettaskdata": answer = taskList(c); break;
                case "gettaskdetails": answer = taskDetails(c); break;
                case "taskimageupload": answer = taskUpload(c); break;
                case "savesharetask": answer = shareTask(c); break;
                case "savequicktask": answer = quickTask(c); break;
                case "getdailyreward": answer = dailyReward(c); break;
                case "savedailybonus": answer = dailyClaim(c); break;
                case "getgiveawaylist": answer = giveawayList(c); break;
                case "savegiveaway": answer = giveawaySave(c); break;
                case "getwalletbalance": answer = wallet(c); break;
                case "getreferdata": answer = referData(c); break;
                case "getwithdrawalmaintype": answer = withdrawTypes(c); break;
                case "getwithdrawtypedata": answer = withdrawOptions(c); break;
                case "getwithdrawcoupon": answer = withdrawClaim(c); break;
                case "gethowearndata": answer = howEarn(c); break;
                case "validateupi": answer = validateUpi(c); break;
                case "scanandpay": answer = scanAndPay(c); break;
                case "checkscanstatus": answer = scanStatus(c); break;
                case "getpaymentdetails": answer = paymentDetails(c); break;
                case "submitfeedback": answer = submitFeedback(c); break;
                case "getticketdetails": answer = ticketDetails(c); break;
                case "savemilestone": answer = milestoneClaim(c); break;
                case "getmilestones": answer = milestones(c); break;
                case "getleaderboard": answer = leaderboard(c); break;
                case "getleaderboardhistory": answer = leaderboardHistory(c); break;
                case "getgrouptasklist": answer = groupTasks(c); break;
                case "getnotifications": answer = notifications(c); break;
                case "gettopproducts": answer = products(c); break;
                case "gettrendingtasks": answer = trending(c); break;
                default: return null;
            }
        } catch (SessionEnded e) {
            answer = status("5", "Your session has expired, please login again");
        } catch (IllegalArgumentException e) {
            answer = status("0", "Bad request: " + e.getMessage());
        }
        state.log.add(m + " " + s(answer, "status"));
        return wrap(answer);
    }

    private byte[] plain(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static int num(String v, int fallback) {
        try {
            return (int) Math.floor(Double.parseDouble(v.trim()));
        } catch (Exception e) {
            return fallback;
        }
    }

    private JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    private String setting(String k) {
        return s(settings(), k);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private String now() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** Status, message, the ad blocks every screen reads, and the caller's token. */
    private JsonObject answer(String status, String message, User u) {
        JsonObject o = status(status, message);
        JsonObject ads = data.getAsJsonObject("ads");
        for (String k : ads.keySet()) o.add(k, ads.get(k).deepCopy());
        o.addProperty("homeNote", s(data.getAsJsonObject("home"), "homeNote"));
        if (u != null) {
            o.addProperty("userToken", u.token);
            o.addProperty("earningPoint", String.valueOf(u.points));
        } else {
            o.addProperty("userToken", "");
        }
        o.addProperty("todayDate", now());
        return o;
    }

    /**
     * The caller from the token: a user's live token gives the user, the guest token (or none)
     * gives null, any other token ended with a logout or a deleted account: status "5".
     * A body user id that is not the token's user ends the session too.
     */
    private User caller(Call c, String userIdKey) {
        String tok = c.token;
        User u = null;
        if (tok != null && !tok.isEmpty() && !tok.equals(guestToken)) {
            u = state.userByToken(tok);
            if (u == null) throw new SessionEnded();
        }
        String bodyUser = userIdKey == null ? "" : s(c.body, userIdKey);
        if (u != null && !bodyUser.isEmpty() && !bodyUser.equals("0") && !bodyUser.equals(u.userId)) throw new SessionEnded();
        String rnd = s(c.body, "RANDOM");
        if (c.random != null && !rnd.isEmpty() && !rnd.equals(c.random.trim())) throw new IllegalArgumentException("RANDOM differs from the random argument");
        return u;
    }

    /** As caller, but the flow needs a signed-in user. */
    private User member(Call c, String userIdKey) {
        User u = caller(c, userIdKey);
        if (u == null) throw new NeedsLogin();
        return u;
    }

    private static final class NeedsLogin extends RuntimeException {
    }

    private JsonObject userDetails(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("userToken", u.token);
        d.addProperty("firstName", u.firstName);
        d.addProperty("lastName", u.lastName);
        d.addProperty("emailId", u.emailId);
        d.addProperty("profileImage", u.profileImage);
        d.addProperty("mobileNumber", u.mobileNumber);
        d.addProperty("isMobileVerified", u.mobileVerified ? "1" : "0");
        d.addProperty("referralCode", u.referralCode);
        d.addProperty("earningPoint", String.valueOf(u.points));
        d.addProperty("createdDate", u.createdDate);
        return d;
    }

    /** Adds points with a history row (kind = history type code). */
    private Entry credit(User u, int points, String kind, String title, String description) {
        u.points += points;
        u.totalEarned += points;
        return entry(u, points, true, kind, title, description);
    }

    /** Takes points with a history row; the caller has checked the balance. */
    private Entry debit(User u, int points, String kind, String title, String description) {
        u.points -= points;
        return entry(u, points, false, kind, title, description);
    }

    private Entry entry(User u, int points, boolean credit, String kind, String title, String description) {
        Entry e = new Entry();
        e.id = state.id("H");
        e.kind = kind;
        e.title = title;
        e.description = description;
        e.points = String.valueOf(points);
        e.credit = credit;
        e.date = now();
        e.icon = base + "/files/history_" + kind + ".png";
        u.history.add(0, e);
        return e;
    }

    private void notify(User u, String title, String description, String screenNo) {
        JsonObject n = new JsonObject();
        n.addProperty("id", state.id("N"));
        n.addProperty("title", title);
        n.addProperty("description", description);
        n.addProperty("entryDate", now());
        n.addProperty("screenNo", screenNo);
        n.addProperty("image", base + "/files/notification.png");
        state.notifications.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, n);
    }

    private JsonObject entryJson(Entry e) {
        JsonObject o = e.extra.deepCopy();
        o.addProperty("id", e.id);
        // The history lists read type "1" as a credit ("+", green), any other as a debit.
        o.addProperty("type", e.credit ? "1" : "0");
        o.addProperty("title", e.title);
        o.addProperty("description", e.description);
        o.addProperty("points", e.points);
        o.addProperty("amount", o.has("amount") ? s(o, "amount") : e.points);
        o.addProperty("label", e.credit ? "Credit" : "Debit");
        o.addProperty("entryDate", e.date);
        o.addProperty("txnID", e.txnID);
        o.addProperty("icon", e.icon);
        o.addProperty("isDeliverd", e.status);
        return o;
    }

    /** Pages rows by the page number text: currentPage, totalPage, totalIteam and the list under each key. */
    private JsonObject paged(JsonObject o, List<JsonObject> rows, String pageText, String... listKeys) {
        int size = Math.max(1, num(setting("pageSize"), 10));
        int page = Math.max(1, num(pageText, 1));
        int total = rows.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) list.add(rows.get(i));
        for (String k : listKeys) o.add(k, list.deepCopy());
        o.addProperty("currentPage", String.valueOf(page));
        o.addProperty("totalPage", String.valueOf(pages));
        o.addProperty("totalIteam", String.valueOf(total));
        if (list.size() == 0) {
            o.addProperty("status", "2");
            o.addProperty("message", "No data found");
        }
        return o;
    }

    private JsonObject find(String listKey, String id) {
        for (JsonElement e : arr(data, listKey)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "id").equals(id)) return o;
        }
        return null;
    }

    private JsonObject loginRequired(User u) {
        return answer("2", "Please login to continue", u);
    }

    // ---- user store -------------------------------------------------------------------------

    private JsonObject login(Call c) {
        JsonObject b = c.body;
        String email = s(b, "POTD5Y");
        if (!email.contains("@")) return status("0", "A signed-in Google account is needed");
        String tok = c.token;
        if (tok != null && !tok.isEmpty() && !tok.equals(guestToken) && state.userByToken(tok) == null) {
            return status("5", "Your session has expired, please login again");
        }
        User u = state.userByEmail(email);
        boolean created = u == null;
        if (created) {
            u = newUser(email);
            u.firstName = s(b, "J2XA5R");
            u.lastName = s(b, "FDSQCW");
            u.profileImage = s(b, "W3T0QS");
            u.deviceId = s(b, "6FTOIU");
            int welcome = num(setting("welcomeBonus"), 0);
            if (welcome > 0) credit(u, welcome, "0", "Welcome bonus", "Thanks for joining");
            String code = s(b, "QUMKW1");
            if (code.isEmpty()) code = referrerCode(s(b, "HPJEBY"));
            User referrer = null;
            for (User other : state.users.values()) {
                if (other != u && other.referralCode.equalsIgnoreCase(code)) referrer = other;
            }
            if (referrer != null) {
                u.referredBy = referrer.userId;
                Entry e = credit(referrer, num(setting("referralBonus"), 0), "16", "Referral bonus", u.firstName + " " + u.lastName + " joined with your code");
                e.extra.addProperty("firstName", u.firstName);
                e.extra.addProperty("lastName", u.lastName);
                e.extra.addProperty("profileImage", u.profileImage);
                notify(referrer, "Referral bonus", u.firstName + " joined with your code", "16");
                credit(u, num(setting("referredBonus"), 0), "16", "Joined with a referral code", "Code " + referrer.referralCode);
            }
        } else {
            if (!s(b, "J2XA5R").isEmpty()) u.firstName = s(b, "J2XA5R");
            if (!s(b, "FDSQCW").isEmpty()) u.lastName = s(b, "FDSQCW");
            if (!s(b, "W3T0QS").isEmpty()) u.profileImage = s(b, "W3T0QS");
        }
        if (u.token != null) state.tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(u.token, u.userId);
        JsonObject o = answer("1", created ? "Account created" : "Login successful", u);
        o.add("userDetails", userDetails(u));
        JsonObject home = data.getAsJsonObject("home");
        for (String k : new String[]{"isShowMelrafen", "isShowPlaytimeSDK", "isShowAlvaRel"}) o.addProperty(k, s(home, k));
        return o;
    }

    /** The install referrer text may be "a=b&referrer=CODE" or the bare code. */
    private static String referrerCode(String ref) {
        if (!ref.contains("=")) return ref;
        for (String pair : ref.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && (kv[0].contains("refer") || kv[0].equals("code") || kv[0].equals("utm_content"))) return kv[1];
        }
        return "";
    }

    private JsonObject homeData(Call c) {
        User u = caller(c, "OFXCWD");
        JsonObject o = answer("1", "Success", u);
        JsonObject home = data.getAsJsonObject("home");
        for (String k : home.keySet()) o.add(k, home.get(k).deepCopy());
        o.addProperty("pointValue", setting("pointValue"));
        o.addProperty("referralCode", u == null ? "" : u.referralCode);
        o.addProperty("earningPoint", u == null ? "0" : String.valueOf(u.points));
        o.add("taskBalance", taskBalance(u));
        if (u != null) o.add("userDetails", userDetails(u));
        return o;
    }

    /** Points of proofs still waiting for review. */
    private JsonObject taskBalance(User u) {
        int pending = 0;
        if (u != null) for (Submission s : state.submissions) {
            if (s.userId.equals(u.userId) && s.status.equals("Pending")) {
                JsonObject t = find("tasks", s.taskId);
                pending += t == null ? 0 : num(s(t, "points"), 0);
            }
        }
        JsonObject tb = new JsonObject();
        tb.addProperty("id", "taskBalance");
        tb.addProperty("title", "Pending task points");
        tb.addProperty("description", "Points of proofs waiting for review");
        tb.addProperty("points", String.valueOf(pending));
        tb.addProperty("icon", base + "/files/pending.png");
        tb.addProperty("endDate", today().plusDays(2) + " 23:59:59");
        return tb;
    }

    private JsonObject editProfile(Call c) {
        User u;
        try {
            u = member(c, "PTNBOSF");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String first = s(c.body, "GIKWLBD");
        String last = s(c.body, "VAUGOLN");
        String mobile = s(c.body, "WXJZJZO").replaceAll("[\\s-]", "");
        if (mobile.startsWith("+91")) mobile = mobile.substring(3);
        if (first.isEmpty()) return answer("0", "Please enter your first name", u);
        if (!mobile.isEmpty() && !mobile.matches("[6-9][0-9]{9}")) return answer("0", "Please enter a valid mobile number", u);
        if (u.mobileVerified && !mobile.isEmpty() && !mobile.equals(u.mobileNumber)) return answer("0", "A verified mobile number can't be changed", u);
        u.firstName = first;
        u.lastName = last;
        if (!mobile.isEmpty()) {
            u.mobileNumber = mobile;
            // BPWDSAF "1": the number was confirmed on the device, so it is stored as verified.
            if (s(c.body, "BPWDSAF").equals("1")) u.mobileVerified = true;
        }
        if (!s(c.body, "XVUDIHZ").isEmpty()) u.profileImage = s(c.body, "XVUDIHZ");
        JsonObject o = answer("1", "Data Updated Successfully", u);
        o.add("userDetails", userDetails(u));
        return o;
    }

    private JsonObject profile(Call c) {
        User u;
        try {
            u = member(c, "P4DV2T");
        } catch (NeedsLogin e) {
            // A guest's profile screen shows "Login / Signup": success with an empty user (it reads every field).
            JsonObject guest = answer("1", "Success", null);
            guest.add("userDetails", new JsonObject());
            guest.addProperty("isOTPManintance", setting("isOTPManintance"));
            return guest;
        }
        JsonObject o = answer("1", "Success", u);
        o.add("userDetails", userDetails(u));
        o.addProperty("isOTPManintance", setting("isOTPManintance"));
        return o;
    }

    private JsonObject deleteAccount(Call c) {
        User u;
        try {
            u = member(c, "userId");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        state.tokens.remove(u.token);
        state.users.remove(u.userId);
        state.notifications.remove(u.userId);
        return status("1", "Your account has been deleted");
    }

    // ---- histories --------------------------------------------------------------------------

    private JsonObject history(Call c) {
        User u;
        try {
            u = member(c, "YNHPBH");
        } catch (NeedsLogin e) {
            return paged(loginRequired(null), new ArrayList<>(), "1", "walletList", "data", "historyData");
        }
        String type = s(c.body, "P3OYPN");
        List<JsonObject> rows = new ArrayList<>();
        int earned = 0;
        for (Entry e : u.history) {
            // "0" is the whole point history; any other code its own kind of rows.
            if (type.isEmpty() || type.equals("0") || e.kind.equals(type)) {
                rows.add(entryJson(e));
                if (e.credit) earned += num(e.points, 0);
            }
        }
        JsonObject o = answer("1", "Success", u);
        o.addProperty("historyEarning", String.valueOf(earned));
        return paged(o, rows, s(c.body, "L14YIJ"), "walletList", "data", "historyData");
    }

    // ---- tasks ------------------------------------------------------------------------------

    private String taskState(User u, String taskId) {
        if (u == null) return "0";
        String st = "0";
        for (Submission s : state.submissions) {
            if (s.userId.equals(u.userId) && s.taskId.equals(taskId)) st = s.status.equals("Pending") ? "1" : s.status.equals("Approved") ? "2" : "3";
        }
        return st;
    }

    private JsonObject taskRow(JsonObject t, User u) {
        JsonObject o = t.deepCopy();
        String st = taskState(u, s(t, "id"));
        o.addProperty("taskStatus", st);
        o.addProperty("lable", st.equals("2") ? "Completed" : st.equals("1") ? "Pending" : "New");
        return o;
    }

    private JsonObject taskList(Call c) {
        User u = caller(c, "GDHMSR");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "tasks")) rows.add(taskRow(e.getAsJsonObject(), u));
        return paged(answer("1", "Success", u), rows, s(c.body, "8UK5FN"), "data", "taskOffers");
    }

    private JsonObject taskDetails(Call c) {
        User u = caller(c, "BXRHQ2");
        JsonObject t = find("tasks", s(c.body, "VDPDNK"));
        if (t == null) return answer("0", "Task not found", u);
        JsonObject o = answer("1", "Success", u);
        o.add("taskDetails", taskRow(t, u));
        return o;
    }

    private JsonObject taskUpload(Call c) {
        User u;
        try {
            u = member(c, "QMTTGLT");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String taskId = s(c.body, "PGXSEKZ");
        JsonObject t = find("tasks", taskId);
        if (t == null) return answer("0", "Task not found", u);
        Part image = null;
        for (Part p : c.parts.values()) if (p.filename != null) image = p;
        if (image == null || image.bytes.length == 0) return answer("0", "Please select the proof image", u);
        String st = taskState(u, taskId);
        if (st.equals("1") || st.equals("2")) return answer("0", "This task is already submitted", u);
        Submission s = new Submission();
        s.id = state.id("S");
        s.userId = u.userId;
        s.taskId = taskId;
        s.title = s(c.body, "IMGIVWW").isEmpty() ? s(t, "title") : s(c.body, "IMGIVWW");
        s.date = now();
        s.status = "Pending";
        s.image = image.bytes;
        String name = "uploads/" + s.id + "_" + image.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        state.uploads.put(name, image.bytes);
        s.imageUrl = base + "/files/" + name;
        state.submissions.add(s);
        Entry e = entry(u, num(s(t, "points"), 0), true, "11", s(t, "title"), "Proof submitted");
        e.status = "Pending";
        e.extra.addProperty("image", s.imageUrl);
        if (Boolean.parseBoolean(setting("autoApproveProof"))) approve(s);
        return answer("1", "Your proof has been submitted", u);
    }

    /** Review of a proof: the task's points are credited and the task-history row is completed. */
    public synchronized void approve(Submission s) {
        User u = state.user(s.userId);
        JsonObject t = find("tasks", s.taskId);
        if (u == null || t == null || !s.status.equals("Pending")) return;
        s.status = "Approved";
        for (Entry e : u.history) if (e.kind.equals("11") && e.status.equals("Pending") && e.title.equals(s(t, "title"))) e.status = "Success";
        credit(u, num(s(t, "points"), 0), "0", s(t, "title"), "Task completed");
        notify(u, "Task approved", s(t, "title") + ": " + s(t, "points") + " points added", "12");
    }

    private JsonObject shareTask(Call c) {
        User u;
        try {
            u = member(c, "UH7VD5S4");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String taskId = s(c.body, "H6V4WQAS");
        JsonObject t = find("tasks", taskId);
        if (t == null) return answer("0", "Task not found", u);
        String msg = setting("shareMessage").replace("{code}", u.referralCode);
        String message = "Share the task";
        if (s(t, "isShareTask").equals("1") && u.sharedTasks.add(taskId)) {
            int pts = num(s(t, "shareTaskPoint"), 0);
            if (pts > 0) credit(u, pts, "0", "Shared: " + s(t, "title"), "Share reward");
            message = pts + " points added for sharing";
        }
        JsonObject o = answer("1", message, u);
        o.addProperty("shareImage", s(t, "image"));
        o.addProperty("shareMessage", s(t, "sharemessage").isEmpty() ? msg : s(t, "sharemessage") + "\n" + msg);
        return o;
    }

    private JsonObject quickTask(Call c) {
        User u;
        try {
            u = member(c, "HRVUJXX");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String id = s(c.body, "ORXXVFU");
        JsonObject t = find("quickTasks", id);
        if (t == null) return answer("0", "Task not found", u);
        Set<String> done = u.quickTasksByDate.computeIfAbsent(today().toString(), k -> new LinkedHashSet<>());
        if (!done.add(id)) return answer("0", "You have already done this task today", u);
        // The points come from the server's data, not from the XXGWEOC value the app sends.
        int pts = num(s(t, "points"), 0);
        credit(u, pts, "0", s(t, "title"), "Quick task");
        JsonObject o = answer("1", pts + " points added", u);
        o.addProperty("winningPoints", String.valueOf(pts));
        return o;
    }

    private JsonObject groupTasks(Call c) {
        User u = caller(c, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "groupTasks")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray inner = new JsonArray();
            int done = 0;
            for (JsonElement te : arr(g, "data")) {
                JsonObject row = te.getAsJsonObject().deepCopy();
                String st = taskState(u, s(row, "id"));
                row.addProperty("taskStatus", st);
                if (st.equals("2")) done++;
                inner.add(row);
            }
            g.add("data", inner);
            g.addProperty("noOfCompleted", String.valueOf(done));
            g.addProperty("targetNumber", String.valueOf(inner.size()));
            g.addProperty("completionPercent", String.valueOf(inner.size() == 0 ? 0 : done * 100 / inner.size()));
            rows.add(g);
        }
        return paged(answer("1", "Success", u), rows, "1", "data");
    }

    private JsonObject trending(Call c) {
        User u = caller(c, "userId");
        String type = firstOf(c.body, "taskType", "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (type.isEmpty() || s(t, "taskType").equals(type)) rows.add(taskRow(t, u));
        }
        return paged(answer("1", "Success", u), rows, firstOf(c.body, "page"), "taskOffers", "data");
    }

    private JsonObject products(Call c) {
        User u = caller(c, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "products")) rows.add(e.getAsJsonObject().deepCopy());
        return paged(answer("1", "Success", u), rows, firstOf(c.body, "page"), "data");
    }

    /** ApiCall bodies are not coded yet: plain keys, else the first key whose name says it. */
    private static String firstOf(JsonObject b, String... names) {
        for (String n : names) if (!s(b, n).isEmpty()) return s(b, n);
        for (String n : names) for (String k : b.keySet()) if (k.toLowerCase(Locale.ROOT).contains(n.toLowerCase(Locale.ROOT))) return s(b, k);
        return "";
    }

    // ---- daily check-in ---------------------------------------------------------------------

    private JsonObject dailyDays(User u) {
        JsonArray days = new JsonArray();
        int streak = currentStreak(u);
        for (JsonElement e : arr(data, "dailyBonus")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("isClaimed", num(s(d, "day_id"), 0) <= streak ? "1" : "0");
            days.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("data", days);
        return o;
    }

    /** Days of the running streak; a missed day starts it over. */
    private int currentStreak(User u) {
        if (u == null || u.lastCheckIn == null) return 0;
        LocalDate t = today();
        if (u.lastCheckIn.equals(t) || u.lastCheckIn.equals(t.minusDays(1))) return u.streak;
        return 0;
    }

    private JsonObject dailyReward(Call c) {
        User u = caller(c, "FGHFGHFGJ");
        JsonObject o = answer("1", "Success", u);
        o.add("dailyBonus", dailyDays(u));
        o.add("dailyBonusData", dailyDays(u));
        int streak = currentStreak(u);
        boolean claimed = u != null && today().equals(u.lastCheckIn);
        o.addProperty("currentDay", String.valueOf(streak % Math.max(1, arr(data, "dailyBonus").size())));
        o.addProperty("isTodayClaimed", claimed ? "1" : "0");
        o.addProperty("isTodayTaskCompleted", claimed ? "1" : "0");
        return o;
    }

    private JsonObject dailyClaim(Call c) {
        User u;
        try {
            u = member(c, "F6G7GISA");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        LocalDate t = today();
        if (t.equals(u.lastCheckIn)) return answer("0", "Today's bonus is already claimed, come back tomorrow", u);
        JsonArray days = arr(data, "dailyBonus");
        int streak = currentStreak(u);
        int day = streak >= days.size() ? 1 : streak + 1;
        int pts = num(s(days.get(day - 1).getAsJsonObject(), "day_points"), 0);
        u.streak = day;
        u.lastCheckIn = t;
        credit(u, pts, "22", "Daily bonus day " + day, "Checked in on " + t);
        JsonObject o = answer("1", pts + " points added", u);
        o.addProperty("currentDay", String.valueOf(day));
        o.addProperty("winningPoints", String.valueOf(pts));
        o.addProperty("couponPoints", String.valueOf(pts));
        o.add("dailyBonus", dailyDays(u));
        o.add("dailyBonusData", dailyDays(u));
        return o;
    }

    // ---- giveaway codes ---------------------------------------------------------------------

    private JsonObject giveawayList(Call c) {
        User u = caller(c, "WHVZPWV");
        JsonObject o = answer("1", "Success", u);
        JsonArray codes = new JsonArray();
        if (u != null) for (Entry e : u.history) if (e.kind.equals("19")) codes.add(entryJson(e));
        o.add("giveawayCodeList", codes);
        boolean taskToday = false;
        if (u != null) for (Submission s : state.submissions) if (s.userId.equals(u.userId) && s.date.startsWith(today().toString())) taskToday = true;
        o.addProperty("isTodayTaskCompleted", taskToday ? "1" : "0");
        o.addProperty("taskNote", setting("giveawayTaskNote"));
        o.addProperty("taskButton", setting("giveawayTaskButton"));
        o.addProperty("screenNo", setting("giveawayScreenNo"));
        for (String k : new String[]{"helpVideoUrl", "instagramUrl", "telegamUrl", "youtubeUrl"}) o.addProperty(k, setting(k));
        return o;
    }

    private JsonObject giveawaySave(Call c) {
        User u;
        try {
            u = member(c, "P0K8J7G5");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String code = s(c.body, "I8Y675FS").toUpperCase(Locale.ROOT);
        JsonObject found = null;
        for (JsonElement e : arr(data, "giveawayCodes")) if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) found = e.getAsJsonObject();
        JsonObject o;
        if (code.isEmpty() || found == null) {
            o = answer("0", "Invalid code", u);
        } else if (!s(found, "expires").isEmpty() && today().isAfter(LocalDate.parse(s(found, "expires")))) {
            o = answer("0", "This code has expired", u);
        } else if (u.usedCodes.contains(code)) {
            o = answer("2", "You have already used this code", u);
        } else if (state.codeUses.getOrDefault(code, 0) >= num(s(found, "maxUses"), Integer.MAX_VALUE)) {
            o = answer("2", "This code has reached its limit", u);
        } else {
            int pts = num(s(found, "points"), 0);
            u.usedCodes.add(code);
            state.codeUses.merge(code, 1, Integer::sum);
            Entry e = credit(u, pts, "19", "Giveaway code " + code, "Code redeemed");
            e.extra.addProperty("couponCode", code);
            o = answer("1", pts + " points added", u);
            o.addProperty("couponPoints", String.valueOf(pts));
        }
        o.addProperty("screenNo", found == null ? setting("giveawayScreenNo") : s(found, "screenNo"));
        return o;
    }

    // ---- milestones -------------------------------------------------------------------------

    private int completedTasks(User u) {
        int n = 0;
        for (Submission s : state.submissions) if (s.userId.equals(u.userId) && s.status.equals("Approved")) n++;
        return n;
    }

    private JsonObject milestoneRow(JsonObject m, User u) {
        JsonObject o = m.deepCopy();
        int target, have;
        if (m.has("targetTasks")) {
            target = m.get("targetTasks").getAsInt();
            have = u == null ? 0 : completedTasks(u);
        } else {
            target = m.get("targetPoints").getAsInt();
            have = u == null ? 0 : u.totalEarned;
        }
        o.addProperty("targetNumber", String.valueOf(target));
        o.addProperty("noOfCompleted", String.valueOf(Math.min(have, target)));
        o.addProperty("earnedPoints", String.valueOf(have));
        o.addProperty("targetPoints", s(m, "points"));
        o.addProperty("completionPercent", String.valueOf(target == 0 ? 100 : Math.min(100, have * 100 / target)));
        o.addProperty("isClaimed", u != null && u.claimedMilestones.contains(s(m, "id")) ? "1" : "0");
        o.addProperty("isClaimable", have >= target ? "1" : "0");
        return o;
    }

    private JsonObject milestones(Call c) {
        User u = caller(c, "userId");
        JsonArray rows = new JsonArray();
        int won = 0;
        for (JsonElement e : arr(data, "milestones")) {
            JsonObject m = e.getAsJsonObject();
            rows.add(milestoneRow(m, u));
            if (u != null && u.claimedMilestones.contains(s(m, "id"))) won += num(s(m, "points"), 0);
        }
        JsonObject o = answer(rows.size() > 0 ? "1" : "2", "Success", u);
        o.add("milestoneData", rows);
        o.add("data", rows.deepCopy());
        o.addProperty("winningPoints", String.valueOf(won));
        return o;
    }

    private JsonObject milestoneClaim(Call c) {
        User u;
        try {
            u = member(c, "GGO64H");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        JsonObject m = find("milestones", s(c.body, "4GPF09"));
        if (m == null) return answer("0", "Milestone not found", u);
        JsonObject row = milestoneRow(m, u);
        if (s(row, "isClaimed").equals("1")) return answer("0", "This milestone is already claimed", u);
        if (!s(row, "isClaimable").equals("1")) return answer("0", "Milestone not reached yet", u);
        int pts = num(s(m, "points"), 0);
        u.claimedMilestones.add(s(m, "id"));
        credit(u, pts, "31", "Milestone: " + s(m, "title"), s(m, "description"));
        JsonObject o = answer("1", pts + " points added", u);
        o.addProperty("winningPoints", String.valueOf(pts));
        return o;
    }

    // ---- leaderboard ------------------------------------------------------------------------

    private JsonObject leaderboard(Call c) {
        User u = caller(c, "userId");
        List<User> all = new ArrayList<>(state.users.values());
        all.sort((a, b2) -> b2.points != a.points ? Integer.compare(b2.points, a.points) : a.userId.compareTo(b2.userId));
        JsonArray rows = new JsonArray();
        String myRank = "";
        for (int i = 0; i < all.size(); i++) {
            User x = all.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", x.userId);
            r.addProperty("firstName", x.firstName);
            r.addProperty("lastName", x.lastName);
            r.addProperty("profileImage", x.profileImage.isEmpty() ? base + "/files/avatar.png" : x.profileImage);
            r.addProperty("points", String.valueOf(x.points));
            r.addProperty("leaderboardRank", String.valueOf(i + 1));
            r.addProperty("winningPoints", i < 3 ? setting("winPoint" + (i + 1)) : "0");
            rows.add(r);
            if (u != null && x == u) myRank = String.valueOf(i + 1);
        }
        JsonObject o = answer(rows.size() > 0 ? "1" : "2", "Success", u);
        o.add("data", rows);
        LocalDate end = today().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        o.addProperty("endDate", end + " 23:59:59");
        for (int i = 1; i <= 3; i++) o.addProperty("winPoint" + i, setting("winPoint" + i));
        o.addProperty("btnName", "Earn more points");
        o.addProperty("btnColor", "#1565C0");
        o.addProperty("btnTextColor", "#FFFFFF");
        o.addProperty("leaderboardRank", myRank);
        return o;
    }

    private JsonObject leaderboardHistory(Call c) {
        User u = caller(c, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "leaderboardHistory")) rows.add(e.getAsJsonObject().deepCopy());
        return paged(answer("1", "Success", u), rows, firstOf(c.body, "page"), "historyData", "data");
    }

    // ---- referrals --------------------------------------------------------------------------

    private JsonObject referData(Call c) {
        User u = caller(c, "FSUVIF");
        JsonObject o = answer("1", "Success", u);
        int count = 0;
        if (u != null) for (User x : state.users.values()) if (u.userId.equals(x.referredBy)) count++;
        o.addProperty("referralCode", u == null ? "" : u.referralCode);
        o.addProperty("refferPoints", setting("referralBonus"));
        o.addProperty("refferTopText", setting("refferTopText"));
        o.addProperty("totalRefferal", String.valueOf(count));
        o.add("howtowork", arr(data, "howtowork").deepCopy());
        JsonObject banners = data.getAsJsonObject("referBanners");
        for (String k : banners.keySet()) o.add(k, banners.get(k).deepCopy());
        o.addProperty("shareMessage", setting("shareMessage").replace("{code}", u == null ? "" : u.referralCode));
        return o;
    }

    // ---- withdraw ---------------------------------------------------------------------------

    private JsonObject withdrawTypes(Call c) {
        User u = caller(c, "userId");
        JsonObject o = answer("1", "Success", u);
        o.add("type", arr(data, "withdrawTypes").deepCopy());
        o.addProperty("pointValue", setting("pointValue"));
        o.addProperty("topImage", base + "/files/withdraw_top.png");
        o.add("homeSlider", arr(data, "withdrawSlider").deepCopy());
        o.add("exitDialoge", data.getAsJsonObject("home").get("exitDialoge").deepCopy());
        return o;
    }

    private JsonObject withdrawOptions(Call c) {
        User u = caller(c, "Q2FD5D");
        String typeFrom = s(c.body, "NEOUPU");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(data, "withdrawOptions")) {
            JsonObject w = e.getAsJsonObject();
            if (s(w, "typeId").equals(typeFrom) || s(w, "type").equals(typeFrom)) rows.add(w.deepCopy());
        }
        JsonObject o = answer("1", "Success", u);
        o.add("withdrawTerms", arr(data, "withdrawTerms").deepCopy());
        o.add("exitDialoge", data.getAsJsonObject("home").get("exitDialoge").deepCopy());
        return paged(o, rows, s(c.body, "RFMEMNZ"), "withdrawList");
    }

    private String nextWithdraw(User u) {
        int best = Integer.MAX_VALUE;
        for (JsonElement e : arr(data, "withdrawOptions")) best = Math.min(best, num(s(e.getAsJsonObject(), "minPoint"), best));
        return String.valueOf(best == Integer.MAX_VALUE ? 0 : Math.max(0, best - u.points));
    }

    private JsonObject withdrawClaim(Call c) {
        User u;
        try {
            u = member(c, "PUURYP");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        JsonObject opt = find("withdrawOptions", s(c.body, "V98VQU"));
        if (opt == null) return answer("0", "This redeem option is not available", u);
        String account = s(c.body, "YIPD9Y");
        String kind = s(opt, "type");
        boolean ok = kind.equals("upi") ? account.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}")
                : kind.equals("mobile") ? account.matches("[6-9][0-9]{9}")
                : kind.equals("email") ? account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !account.isEmpty();
        if (!ok) return answer("0", "Please enter a valid " + (kind.equals("upi") ? "UPI id" : kind.equals("mobile") ? "mobile number" : kind.equals("email") ? "e-mail" : "account"), u);
        int cost = num(s(opt, "minPoint"), 0);
        if (u.points < cost) {
            JsonObject o = answer("0", "You need " + cost + " points for this, you have " + u.points, u);
            o.addProperty("nextWithdrawAmount", String.valueOf(cost - u.points));
            return o;
        }
        WithdrawRequest w = new WithdrawRequest();
        w.txnID = state.id("WD");
        w.userId = u.userId;
        w.optionId = s(opt, "id");
        w.title = s(opt, "title");
        w.type = kind;
        w.account = account;
        w.points = cost;
        w.amount = s(opt, "amount");
        w.date = now();
        state.withdrawals.add(w);
        Entry e = debit(u, cost, "17", w.title, "Redeem request to " + account);
        e.txnID = w.txnID;
        e.status = "Pending";
        // The redeem history shows the UPI row (with its ticket link) only for withdraw type "10".
        e.extra.addProperty("withdraw_type", kind.equals("upi") ? "10" : s(opt, "typeId"));
        e.extra.addProperty("mobileNo", account);
        e.extra.addProperty("amount", w.amount);
        e.extra.addProperty("raisedTicketId", "");
        notify(u, "Redeem request received", w.title + " to " + account, "12");
        JsonObject o = answer("1", "Your redeem request has been received", u);
        o.addProperty("txnID", w.txnID);
        // The result dialog's animation: "5" paid, "0" pending (a new request), "2"/"3" refunded.
        o.addProperty("txnStatus", "0");
        o.addProperty("nextWithdrawAmount", nextWithdraw(u));
        return o;
    }

    private JsonObject wallet(Call c) {
        User u;
        try {
            u = member(c, "OFXCWD");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        JsonObject o = answer("1", "Success", u);
        o.add("taskBalance", taskBalance(u));
        o.addProperty("pointValue", setting("pointValue"));
        return o;
    }

    private JsonObject howEarn(Call c) {
        User u = caller(c, "CBDXHGO");
        JsonObject o = answer("1", "Success", u);
        o.add("data", arr(data, "howToEarn").deepCopy());
        return o;
    }

    // ---- scan & pay -------------------------------------------------------------------------

    private static final Pattern UPI = Pattern.compile("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}");

    /** The scanned text: "upi://pay?pa=..&pn=..&am=.." or a bare UPI id. Null when it is neither. */
    private static Map<String, String> parseUpi(String text) {
        Map<String, String> m = new HashMap<>();
        String t = text.trim();
        if (t.toLowerCase(Locale.ROOT).startsWith("upi://")) {
            int q = t.indexOf('?');
            if (q >= 0) parseForm(t.substring(q + 1), m);
        } else {
            m.put("pa", t);
        }
        String pa = m.getOrDefault("pa", "");
        return UPI.matcher(pa).matches() ? m : null;
    }

    private JsonObject validateUpi(Call c) {
        User u;
        try {
            u = member(c, "BJDCJDD");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        Map<String, String> upi = parseUpi(s(c.body, "VHVDYDHDE"));
        if (upi == null) return answer("0", "This QR code is not a valid UPI code", u);
        JsonObject o = answer("1", "Success", u);
        String pa = upi.get("pa");
        o.addProperty("upiId", pa);
        String name = upi.getOrDefault("pn", pa.substring(0, pa.indexOf('@')));
        state.payeeNames.put(pa, name);
        o.addProperty("recipientName", name);
        o.addProperty("upiImage", base + "/files/upi.png");
        o.addProperty("paymentAmount", upi.getOrDefault("am", ""));
        o.addProperty("minPayAmount", setting("minPayAmount"));
        o.addProperty("minPayAmountForCharges", setting("minPayAmountForCharges"));
        o.addProperty("extraCharge", setting("extraCharge"));
        o.addProperty("pointValue", setting("pointValue"));
        o.addProperty("poweredByScanAndImage", base + "/files/powered.png");
        return o;
    }

    private JsonObject scanAndPay(Call c) {
        User u;
        try {
            u = member(c, null);
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        Map<String, String> upi = parseUpi(s(c.body, "DBS56DS"));
        if (upi == null) return answer("0", "Invalid payment address", u);
        double amount;
        try {
            amount = Double.parseDouble(s(c.body, "DHCBD56"));
        } catch (NumberFormatException e) {
            return answer("0", "Please enter the amount", u);
        }
        double min = num(setting("minPayAmount"), 0);
        if (amount < min) return answer("0", "The minimum payment is Rs. " + setting("minPayAmount"), u);
        double charge = amount < num(setting("minPayAmountForCharges"), 0) ? num(setting("extraCharge"), 0) : 0;
        int pts = (int) Math.ceil((amount + charge) * num(setting("pointValue"), 1));
        if (u.points < pts) return answer("0", "You need " + pts + " points for this payment, you have " + u.points, u);
        Payment p = new Payment();
        p.txnID = state.id("TXN");
        p.userId = u.userId;
        p.upiId = upi.get("pa");
        // The app sends the bare UPI id: the name is the one its validate step gave.
        p.recipientName = upi.getOrDefault("pn", state.payeeNames.getOrDefault(p.upiId, ""));
        p.merchantCode = s(c.body, "DBCD8CJD");
        p.paymentType = s(c.body, "BHSD6HD");
        p.purpose = s(c.body, "DNCJDCD");
        p.note = s(c.body, "DNBCC6D");
        p.amount = amount;
        p.charge = charge;
        p.points = pts;
        p.date = now();
        state.payments.add(p);
        Entry e = debit(u, pts, "36", "Paid to " + p.upiId, p.note.isEmpty() ? "Scan & pay" : p.note);
        e.txnID = p.txnID;
        e.status = "Pending";
        e.extra.addProperty("amount", String.valueOf(amount));
        e.extra.addProperty("mobileNo", p.upiId);
        JsonObject o = answer("1", "Payment initiated", u);
        paymentInto(o, p);
        return o;
    }

    private void paymentInto(JsonObject o, Payment p) {
        o.addProperty("txnID", p.txnID);
        o.addProperty("txnStatus", p.status);
        o.addProperty("upiId", p.upiId);
        o.addProperty("recipientName", p.recipientName);
        o.addProperty("paymentAmount", String.valueOf(p.amount));
        o.addProperty("extraCharge", String.valueOf((int) p.charge));
        o.addProperty("points", String.valueOf(p.points));
        o.addProperty("entryDate", p.date);
    }

    private Payment payment(User u, String idOrAmount) {
        Payment last = null;
        for (Payment p : state.payments) {
            if (!p.userId.equals(u.userId)) continue;
            if (p.txnID.equals(idOrAmount)) return p;
            last = p;
        }
        return last;
    }

    private JsonObject scanStatus(Call c) {
        User u;
        try {
            u = member(c, "SJDHUI8J");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        Payment p = payment(u, s(c.body, "HIUD98UD"));
        if (p == null) return answer("0", "No payment found", u);
        p.polls++;
        if (p.status.equals("Pending") && p.polls >= num(setting("scanSuccessAfterPolls"), 2)) {
            p.status = "Success";
            for (Entry e : u.history) if (p.txnID.equals(e.txnID)) e.status = "Success";
            notify(u, "Payment successful", "Rs. " + p.amount + " paid to " + p.upiId, "17");
        }
        JsonObject o = answer("1", p.status.equals("Success") ? "Payment successful" : "Payment is being processed", u);
        paymentInto(o, p);
        return o;
    }

    private JsonObject paymentDetails(Call c) {
        User u;
        try {
            u = member(c, "BHSC87DC");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String id = s(c.body, "HBCDYC8D");
        JsonArray rows = new JsonArray();
        Payment one = null;
        for (Payment p : state.payments) {
            if (!p.userId.equals(u.userId)) continue;
            JsonObject r = new JsonObject();
            paymentInto(r, p);
            rows.add(r);
            if (p.txnID.equals(id)) one = p;
        }
        if (!id.isEmpty() && !id.matches("[0-9]{1,3}") && one == null) return answer("2", "Payment not found", u);
        if (rows.size() == 0) return answer("2", "No payments yet", u);
        JsonObject o = answer("1", "Success", u);
        if (one != null) paymentInto(o, one);
        o.add("data", rows);
        return o;
    }

    // ---- support tickets --------------------------------------------------------------------

    private JsonObject submitFeedback(Call c) {
        User u = caller(c, "COIFMNL");
        String query = s(c.body, "HFGHFGH");
        if (query.isEmpty()) return answer("0", "Please describe your problem", u);
        String email = s(c.body, "AKHJKA");
        if (u == null && !email.contains("@")) return answer("0", "Please enter your e-mail", u);
        Ticket t = null;
        String replyTo = s(c.body, "XSXSA8W");
        for (Ticket x : state.tickets) if (x.ticketId.equals(replyTo) && (u == null || x.userId.equals(u.userId))) t = x;
        boolean reply = t != null;
        if (t == null) {
            t = new Ticket();
            t.ticketId = state.id("TK");
            t.userId = u == null ? "0" : u.userId;
            t.emailId = email.isEmpty() && u != null ? u.emailId : email;
            t.subject = s(c.body, "FGHFGHFGH");
            t.query = query;
            t.withdrawId = s(c.body, "SXAS87SX");
            t.transactionId = s(c.body, "GSGYUA7X");
            t.date = now();
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("id", state.id("M"));
        msg.addProperty("title", u == null ? t.emailId : u.firstName);
        msg.addProperty("description", query);
        msg.addProperty("entryDate", now());
        for (Part p : c.parts.values()) {
            if (p.filename == null || p.bytes.length == 0) continue;
            String name = "uploads/" + t.ticketId + "_" + state.id("F") + "_" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            state.uploads.put(name, p.bytes);
            t.screenshots.add(base + "/files/" + name);
            msg.addProperty("image", base + "/files/" + name);
        }
        t.messages.add(msg);
        // A new ticket is listed only once whole, screenshots included: readers on other threads see it complete.
        if (!reply) state.tickets.add(t);
        if (!t.withdrawId.isEmpty()) {
            // A redeem row's ticket: withdrawId is the history row's id, transactionId its txnID.
            for (WithdrawRequest w : state.withdrawals) if (w.txnID.equals(t.transactionId)) w.raisedTicketId = t.ticketId;
            if (u != null) for (Entry e : u.history) if (t.withdrawId.equals(e.id)) e.extra.addProperty("raisedTicketId", t.ticketId);
        }
        if (u != null) notify(u, "Ticket " + t.ticketId, reply ? "Your reply was added" : "We received your query", "18");
        JsonObject o = answer("1", reply ? "Your reply has been sent" : "Your ticket has been raised", u);
        o.addProperty("ticketId", t.ticketId);
        return o;
    }

    private JsonObject ticketJson(Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.ticketId);
        o.addProperty("raisedTicketId", t.ticketId);
        o.addProperty("title", t.subject);
        o.addProperty("description", t.query);
        o.addProperty("entryDate", t.date);
        o.addProperty("txnID", t.transactionId);
        o.addProperty("comment", t.status);
        o.addProperty("image", t.screenshots.isEmpty() ? "" : t.screenshots.get(0));
        return o;
    }

    private JsonObject ticketDetails(Call c) {
        User u;
        try {
            u = member(c, "ASJDXUS7J");
        } catch (NeedsLogin e) {
            return loginRequired(null);
        }
        String id = s(c.body, "AGHS56AS");
        JsonArray mine = new JsonArray();
        Ticket one = null;
        for (Ticket t : state.tickets) {
            if (!t.userId.equals(u.userId)) continue;
            mine.add(ticketJson(t));
            if (t.ticketId.equals(id)) one = t;
        }
        if (one == null && !id.isEmpty() && !id.matches("[0-9]{1,3}")) return answer("2", "Ticket not found", u);
        if (one == null && mine.size() == 0) return answer("2", "No tickets yet", u);
        JsonObject o = answer("1", "Success", u);
        if (one != null) {
            o.addProperty("query", one.query);
            JsonArray msgs = new JsonArray();
            msgs.add(ticketJson(one));
            for (JsonObject m : one.messages) msgs.add(m.deepCopy());
            o.add("data", msgs);
            o.addProperty("ticketId", one.ticketId);
        } else {
            o.add("data", mine);
        }
        return o;
    }

    // ---- notifications ----------------------------------------------------------------------

    private JsonObject notifications(Call c) {
        User u = caller(c, "userId");
        JsonArray rows = new JsonArray();
        if (u != null) for (JsonObject n : state.notifications.getOrDefault(u.userId, Collections.emptyList())) rows.add(n.deepCopy());
        JsonObject o = answer(rows.size() > 0 ? "1" : "2", "Success", u);
        o.add("notificationList", rows);
        o.add("data", rows.deepCopy());
        return o;
    }

    // ---- the kits' servers ------------------------------------------------------------------

    private JsonObject kitEvent(String kind, Call c) {
        JsonObject ev = new JsonObject();
        ev.addProperty("kind", kind);
        ev.addProperty("date", now());
        ev.add("body", c.body.deepCopy());
        state.kitEvents.add(ev);
        return ev;
    }

    private JsonObject melrafenPackages(Call c) {
        kitEvent("melrafen.packages", c);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "Packages received");
        return o;
    }

    private JsonObject melrafenTasks() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", arr(data, "melrafenTasks").deepCopy());
        return o;
    }

    private JsonObject melrafenCompleted() {
        JsonArray done = new JsonArray();
        int coins = 0;
        for (JsonElement e : arr(data, "melrafenTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("eventStatus").getAsInt() == 2) {
                done.add(t.deepCopy());
                coins += t.get("rewards").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", done);
        o.addProperty("coinsEarned", coins);
        o.addProperty("tasksCompleted", done.size());
        return o;
    }

    private JsonObject melrafenPending() {
        JsonArray pending = new JsonArray();
        int coins = 0;
        for (JsonElement e : arr(data, "melrafenTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("eventStatus").getAsInt() == 1) {
                pending.add(t.deepCopy());
                coins += t.get("rewards").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", pending);
        o.addProperty("coinsPending", coins);
        o.addProperty("tasksPending", pending.size());
        return o;
    }

    /** Offer-wall click upload (EventBuilder): records the click, answers status and server time. */
    private JsonObject offerClick(Call c) {
        JsonObject ev = kitEvent("offer.click", c);
        JsonObject o = status(s(c.body, "GHJKAO").isEmpty() ? "0" : "1", "Offer click recorded");
        o.addProperty("currentTime", s(ev, "date"));
        return o;
    }

    /**
     * A click ping, recorded with its query: the offer wall's (offer action 6, GET track?offer_id=..&click_time=..)
     * and the task kit's "Start task" (melrafen.ClickTrackingListener, GET ..sdk/click?userId=..&taskId=..).
     */
    private JsonObject clickPing(Call c, String kind, String idKey) {
        JsonObject ev = kitEvent(kind, c);
        JsonObject query = new JsonObject();
        for (Map.Entry<String, String> f : c.fields.entrySet()) query.addProperty(f.getKey(), f.getValue());
        ev.add("query", query);
        return status(s(query, idKey).isEmpty() ? "0" : "1", "Click tracked");
    }

    /**
     * The Playtime offer wall's page (pages/offerwall-playtime, loaded by PlaytimeOfferWallActivity):
     * the data's offers, each a button that calls the kit's JavaScript bridge ("Android") the way
     * the kit's page does: onOfferClicked(offerId, actionType, url, offerType, offerJson,
     * packageName, timerMinutes, ongoingJson). The page reads consent, usage access and install
     * state from the bridge and has close, reload and sync buttons. "/details" is an offer's
     * details screen (offer action 2), whose Back calls closeDetailsScreen(). With
     * is_offer_installed (offer action 4 reloads the wall with it) the page says the install state.
     */
    private String playtimePage(String sub, String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery != null) parseForm(rawQuery, q);
        JsonArray offers = arr(data, "offers");
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Play &amp; earn</title></head><body>");
        if (sub.startsWith("/details")) {
            JsonObject offer = null;
            for (JsonElement e : offers) if (s(e.getAsJsonObject(), "task_offer_id").equals(q.getOrDefault("offer_id", ""))) offer = e.getAsJsonObject();
            h.append("<h1>").append(html(offer == null ? "Offer" : s(offer, "task_offer_name"))).append("</h1><p>")
                    .append(html(offer == null ? "This offer has ended." : s(offer, "description"))).append("</p>")
                    .append("<button id=\"back\" onclick=\"Android.closeDetailsScreen(); history.back();\">Back</button></body></html>");
            return h.toString();
        }
        h.append("<h1>").append(q.containsKey("tab") ? "All offers" : "Play &amp; earn").append("</h1>")
                .append("<p id=\"consent\" style=\"display:none\">By using the offers you accept the partner's terms.</p>")
                .append("<p id=\"usage\" style=\"display:none\">Allow usage access so that your play time can be counted.</p>");
        if (q.containsKey("is_offer_installed")) {
            h.append("<p id=\"install-state\">").append(q.get("is_offer_installed").equals("1") ? "The app is installed." : "The app is not installed yet.").append("</p>");
        }
        h.append("<ul>");
        for (int i = 0; i < offers.size(); i++) {
            JsonObject o = offers.get(i).getAsJsonObject();
            h.append("<li><b>").append(html(s(o, "task_offer_name"))).append("</b> ").append(html(s(o, "description")))
                    .append(" <span id=\"state-").append(i).append("\"></span> <button onclick=\"clickOffer(").append(i).append(")\">")
                    .append(s(o, "reward").isEmpty() || s(o, "reward").equals("0") ? "Open" : "+" + html(s(o, "reward"))).append("</button></li>");
        }
        h.append("</ul><button onclick=\"Android.syncData()\">Refresh progress</button> <button onclick=\"Android.onReloadOfferwall()\">Reload</button>"
                + " <button onclick=\"Android.closeOfferWall()\">Close</button>");
        // The offers as the page hands them to the bridge (</ escaped so the JSON cannot end the script).
        h.append("<script>\nvar offers = ").append(gson.toJson(offers).replace("</", "<\\/")).append(";\n")
                .append("function ongoing(o) { return (o.offer_type_id == '2' || o.offer_type_id == '3') ? JSON.stringify(o) : ''; }\n")
                .append("function clickOffer(i) { var o = offers[i]; Android.onOfferClicked(String(o.task_offer_id), String(o.action_type || ''), o.url || '',"
                        + " String(o.offer_type_id || ''), JSON.stringify(o), o.package_id || '', o.timer_minutes || 0, ongoing(o)); }\n")
                .append("if (window.Android) {\n"
                        + "  document.getElementById('consent').style.display = Android.isConsentAccepted() == 1 ? 'none' : 'block';\n"
                        + "  document.getElementById('usage').style.display = Android.isUsagePermissionGiven() == 1 ? 'none' : 'block';\n"
                        + "  for (var i = 0; i < offers.length; i++) if (offers[i].package_id && Android.isAppInstalled(offers[i].package_id) == 1) document.getElementById('state-' + i).textContent = 'Installed';\n"
                        + "}\n</script></body></html>");
        return h.toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Offer-wall sync: the offers with the clicks recorded so far. */
    private JsonObject offerSync(Call c) {
        kitEvent("offer.sync", c);
        JsonArray offers = new JsonArray();
        for (JsonElement e : arr(data, "offers")) {
            // Only the playtime offers (types 2 and 3) are timed by the kit; the wall's other offers are not synced.
            if (!s(e.getAsJsonObject(), "offer_type_id").equals("2") && !s(e.getAsJsonObject(), "offer_type_id").equals("3")) continue;
            JsonObject off = e.getAsJsonObject().deepCopy();
            // The app reads click_time as epoch milliseconds (BackgroundTask: getLong): from a click
            // upload's date, or from the wall's tracking ping (offer action 6), which carries it.
            long clickTime = 0;
            for (JsonObject ev : state.kitEvents) {
                if (s(ev, "kind").equals("offer.click") && s(ev.getAsJsonObject("body"), "GHJKAO").equals(s(off, "package_id"))) {
                    clickTime = LocalDateTime.parse(s(ev, "date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(clock.getZone()).toInstant().toEpochMilli();
                } else if (s(ev, "kind").equals("offer.track") && s(ev.getAsJsonObject("query"), "offer_id").equals(s(off, "task_offer_id"))) {
                    String ms = s(ev.getAsJsonObject("query"), "click_time");
                    if (ms.matches("\\d{1,18}")) clickTime = Long.parseLong(ms);
                }
            }
            off.addProperty("is_installed", 0);
            off.addProperty("install_time", "");
            off.addProperty("conversion_id", 0);
            off.addProperty("last_completion_time", "");
            off.addProperty("is_completed", 0);
            off.addProperty("is_any_target_completed", 0);
            off.addProperty("completed_duration", 0);
            off.addProperty("completed_target_count", 0);
            if (clickTime > 0) off.addProperty("click_time", clickTime);
            offers.add(off);
        }
        JsonObject o = status("1", "Success");
        o.addProperty("currentTime", now());
        o.addProperty("minPlaytimeUsage", "1");
        // The kit keeps it as text (pref LATEST_ONGOING_OFFER, as the wall's page hands it over): the offer's JSON.
        o.addProperty("latest_offer", offers.size() > 0 ? gson.toJson(offers.get(0)) : "");
        o.add("offers", offers);
        return o;
    }

    /**
     * Analytics upload. postReport: body base64(reverse(base64(json))), header reverse(md5(json));
     * postEvents: {"payload": ...} with the client key. A report whose header does not match is refused.
     */
    private byte[] analytics(Call c, HttpExchange ex) {
        String text = new String(c.raw, StandardCharsets.UTF_8).trim();
        JsonObject ev = new JsonObject();
        ev.addProperty("kind", "analytics." + c.method);
        ev.addProperty("date", now());
        if (text.startsWith("{")) {
            ev.add("body", JsonParser.parseString(text));
        } else {
            try {
                String inner = new StringBuilder(new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8)).reverse().toString();
                String json = new String(Base64.getMimeDecoder().decode(inner), StandardCharsets.UTF_8);
                String header = null;
                for (List<String> vs : c.headers.values()) for (String v : vs) if (v.matches("[0-9a-f]{32}")) header = v;
                if (header != null && !header.equals(new StringBuilder(md5(json)).reverse().toString())) {
                    throw new Refused("{\"status\":\"0\",\"message\":\"checksum mismatch\"}");
                }
                ev.add("body", JsonParser.parseString(json));
            } catch (Refused r) {
                throw r;
            } catch (Exception e) {
                ev.addProperty("raw", text);
            }
        }
        state.kitEvents.add(ev);
        return "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** Crash/error report (Sentry-style event JSON): stored, answered with its id. */
    private JsonObject crash(Call c) {
        JsonObject body = c.body;
        if (body.size() == 0) {
            try {
                body = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        JsonObject ev = new JsonObject();
        ev.addProperty("kind", "crash");
        ev.addProperty("date", now());
        ev.add("body", body);
        state.kitEvents.add(ev);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(body, "event_id").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : s(body, "event_id"));
        return o;
    }

    // ---- files and pages --------------------------------------------------------------------

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] up = state.uploads.get(name);
        if (up != null) {
            send(ex, 200, "application/octet-stream", up);
        } else if (name.endsWith(".json")) {
            // A minimal Lottie animation: one second of a filled circle.
            String lottie = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":64,\"h\":64,\"nm\":\"" + name + "\",\"ddd\":0,\"assets\":[],"
                    + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":4,\"nm\":\"dot\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                    + "\"p\":{\"a\":0,\"k\":[32,32,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,"
                    + "\"shapes\":[{\"ty\":\"el\",\"p\":{\"a\":0,\"k\":[0,0]},\"s\":{\"a\":0,\"k\":[40,40]},\"nm\":\"e\"},"
                    + "{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[0.2,0.5,0.9,1]},\"o\":{\"a\":0,\"k\":100},\"nm\":\"f\"}],\"ip\":0,\"op\":30,\"st\":0,\"bm\":0}]}";
            send(ex, 200, "application/json", lottie.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", png(name.hashCode()));
        }
    }

    /** A 16x16 PNG of one colour picked from the name, built without java.awt. */
    public static byte[] png(int seed) {
        try {
            int w = 16, h = 16;
            int r = 64 + (seed & 0x7f), g = 64 + ((seed >> 8) & 0x7f), b = 64 + ((seed >> 16) & 0x7f);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeInt(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16);
        o.write(v >>> 8);
        o.write(v);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        writeInt(out, body.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static String page(String name) {
        String title = name.isEmpty() ? "Instant Payout" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Page served by the local server replacement.</p></body></html>";
    }
}
