/*
 * The stand-in for the app's backend, used by the README's start command and by the tests.
 * It answers every endpoint of the app's ApiService on
 * 127.0.0.1 and does the work in memory: accounts, OTPs (written to stdout, where the SMS or
 * mail would go), guest and user tokens with 401s, profiles and photo uploads, watch list,
 * history, continue watching, search, tickets, plans, PayU hashes and transactions.
 * The catalogue is a data file (system property backend.catalogue, default
 * stubs/backend/catalogue.json); GET /media/<name>/... serves the file media/<name> beside it.
 * Replies use the app's envelope {data, response, status}; errors answer HTTP 4xx with
 * {error, response, status}.
 */
package com.mibeza.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final int HOME_ROWS_PER_PAGE = 3, ITEMS_PER_PAGE = 8;
    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    private static final String PAYU_SALT = System.getProperty("backend.payuSalt", "stand-in-salt");
    private static final String KEY_PAIR_ID = "STANDIN-KEYPAIR";
    private static final Set<String> USER_ONLY = Set.of("GET user-profile", "PUT user-profile", "POST upload",
            "GET ticket-history", "POST ticket", "GET user-history", "DELETE user-history", "GET watch-later",
            "POST watch-later", "DELETE watch-later", "GET continue-watching", "POST continue-watching",
            "DELETE continue-watching", "POST logout", "GET transaction-history", "POST payu-response");

    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 201, "CREATED", 400, "BAD REQUEST",
            401, "UNAUTHORIZED", 402, "PAYMENT REQUIRED", 403, "FORBIDDEN", 404, "NOT FOUND", 409, "CONFLICT");
    private static final Map<String, String> MEDIA_TYPES = Map.of("mp4", "video/mp4", "m3u8", "application/vnd.apple.mpegurl",
            "ts", "video/mp2t", "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "pdf", "application/pdf");

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final Path mediaDir;
    private final Map<String, Object> catalogue;
    private final List<Map<String, Object>> categories, videos;
    private final Map<String, Integer> tokens = new HashMap<>();   // token -> account id, 0 for a guest
    private final List<Account> accounts = new ArrayList<>();       // account id = index + 1
    private final Map<String, Code> codes = new HashMap<>();        // identity -> pending OTP
    private final Map<String, String> lastOtps = new HashMap<>();   // identity -> last OTP sent
    private final Map<String, Part> uploads = new HashMap<>();      // file name -> uploaded photo
    private int ticketSeq = 1000;

    private record Req(String method, String path, String token, Map<String, String> fields, Map<String, Part> parts) {}
    private record Part(String filename, String type, byte[] bytes) {}
    private record Code(String code, long expires) {}

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Account {
        final int id;
        String email = "", mobile = "", name = "", country = "", image = "", password = "", social = "";
        boolean verified;
        String planId = "";
        LocalDateTime planStart, planEnd;
        final List<String> watchLater = new ArrayList<>(), history = new ArrayList<>();  // newest first
        final LinkedHashMap<String, Integer> resume = new LinkedHashMap<>();              // entryid -> seconds, newest last
        final List<Map<String, Object>> tickets = new ArrayList<>(), payments = new ArrayList<>();
        final Set<String> devices = new LinkedHashSet<>();                               // uuids that played premium videos

        Account(int id) { this.id = id; }
        boolean subscribed() { return planEnd != null && planEnd.isAfter(LocalDateTime.now()); }
    }

    // ---- lifecycle and test accessors ----

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Path.of(System.getProperty("backend.catalogue", "stubs/backend/catalogue.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port, Path cataloguePath) throws IOException {
        catalogue = asMap(JSON.fromJson(Files.readString(cataloguePath)));
        categories = maps(catalogue.get("categories"));
        videos = maps(catalogue.get("videos"));
        mediaDir = cataloguePath.toAbsolutePath().getParent().resolve("media");
        random.nextBytes(signingKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP or reset code sent to this email or mobile number (with or without "91"), or null. */
    public synchronized String lastOtp(String emailOrMobile) { return lastOtps.get(norm(emailOrMobile)); }

    /** Forgets every token issued so far: requests carrying one answer 401 until a new gettoken or login. */
    public synchronized void expireTokens() { tokens.clear(); }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("media/") || path.startsWith("uploads/")) {
                serveFile(ex, path);
                return;
            }
            Object out;
            try {
                Req req = parse(ex, path, ex.getRequestBody().readAllBytes());
                synchronized (this) { out = route(req); }
            } catch (Fail f) {
                out = map("error", f.getMessage(), "response", status(f.code), "status", "error");
            } catch (NumberFormatException e) {
                out = map("error", "Not a number: " + e.getMessage(), "response", status(400), "status", "error");
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = map("error", String.valueOf(e), "response", status(500), "status", "error");
            }
            int code = Integer.parseInt(String.valueOf(asMap(out).get("response")).substring(0, 3));
            System.out.println(ex.getRequestMethod() + " /" + path + " -> " + code);
            send(ex, code, "application/json; charset=utf-8", JSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, String path, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Part> parts = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) fields.putAll(form(query));
        String type = String.join(";", ex.getRequestHeaders().getOrDefault("Content-Type", List.of()));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";,]+)").matcher(type);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/") && boundary.find()) {
            parts.putAll(multipart(body, boundary.group(1)));
        } else if (text.startsWith("{")) {
            asMap(parseJson(text)).forEach((k, v) -> fields.put(k, str(v)));
        } else if (!text.isEmpty()) {
            fields.putAll(form(text));
        }
        String token = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("token"), "").trim();
        return new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, token, fields, parts);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> out = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
            if (name.find()) {
                out.put(name.group(1), new Part(file.find() ? file.group(1) : "", type.find() ? type.group(1) : "application/octet-stream",
                        Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2))));
            }
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] segments = path.split("/");
        String name = segments.length > 1 ? segments[1] : "";
        byte[] bytes = null;
        String type = "application/octet-stream";
        if (name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) {
            if (segments[0].equals("media")) {
                Path file = mediaDir.resolve(name);
                if (Files.isRegularFile(file)) {
                    bytes = Files.readAllBytes(file);
                    type = Objects.requireNonNullElse(Files.probeContentType(file), mediaType(name));
                }
            } else {
                synchronized (this) {
                    Part part = uploads.get(name);
                    if (part != null) { bytes = part.bytes(); type = part.type(); }
                }
            }
        }
        System.out.println(ex.getRequestMethod() + " /" + path + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) send(ex, 404, "text/plain", ("No file " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    private static String mediaType(String name) {
        return MEDIA_TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    private static String status(int code) { return code + " " + REASONS.getOrDefault(code, "INTERNAL SERVER ERROR"); }

    // ---- routing ----

    private Object route(Req r) {
        String key = r.method() + " " + r.path();
        if (key.equals("GET v2/gettoken")) return map("token", issue(0), "status", "success", "response", status(200));
        Integer owner = tokens.get(r.token());
        if (owner == null) throw new Fail(401, "Your session has expired, please sign in again");
        Account me = owner == 0 ? null : accounts.get(owner - 1);
        if (me == null && USER_ONLY.contains(key)) throw new Fail(403, "Please sign in to continue");
        Map<String, String> f = r.fields();
        return switch (key) {
            case "POST region" -> ok(maps(catalogue.get("countries")).stream()
                    .filter(c -> f.getOrDefault("code", "").isBlank() || str(c, "code").equalsIgnoreCase(f.get("code"))).toList());
            case "POST menu" -> menu(f.getOrDefault("menu_type", ""));
            case "POST home" -> home(me, page(f));
            case "POST category-info" -> categoryInfo(need(f, "category_id"), page(f));
            case "POST category-data" -> "0".equals(f.get("category_type"))
                    ? categoryRows(need(f, "categoryid")) : viewMore(need(f, "categoryid"), page(f));
            case "POST series-sub-data" -> seasons(need(f, "categoryid"));
            case "POST video-info" -> videoInfo(me, f.getOrDefault("entryid", "").trim(), f.getOrDefault("categoryid", "").trim(),
                    f.getOrDefault("uuid", ""));
            case "POST related-video" -> related(need(f, "entryid"));
            case "POST search" -> ok(search(f.getOrDefault("tag", "")));
            case "GET live-feed" -> ok(maps(catalogue.get("live")).stream().map(l -> map("downloadurl", abs(str(l, "stream")),
                    "entryid", str(l, "entryid"), "longdescription", str(l, "description"), "name", str(l, "name"),
                    "thumbnail", abs(thumb(l)))).toList());
            case "GET pdf-download" -> ok(pdfs());
            case "GET plans-detail" -> plans(me);
            case "POST payu-hash-api" -> ok(map("hash", hex("SHA-512", need(f, "hashString") + PAYU_SALT),
                    "hashName", need(f, "hashName"), "hashString", f.get("hashString")));
            case "POST payu-response" -> payuResponse(me, f);
            case "GET transaction-history" -> ok(me.payments);
            case "POST signup-login" -> signupLogin(f);
            case "POST otp-login" -> otpLogin(f);
            case "POST v2/social-login" -> socialLogin(f);
            case "POST auth-check" -> ok(find(norm(f.getOrDefault("email", ""))) != null);
            case "POST v1/forgot-password" -> forgotPassword(need(f, "email_or_mobile"));
            case "POST v1/reset-password" -> resetPassword(need(f, "email_or_mobile"), need(f, "code"), need(f, "password"));
            case "POST logout" -> {
                tokens.remove(r.token());
                yield ok("You've been logged out");
            }
            case "GET user-profile" -> ok(profile(me));
            case "PUT user-profile" -> updateProfile(me, f);
            case "POST upload" -> upload(me, r.parts().get("data"));
            case "POST ticket" -> ticket(me, f);
            case "GET ticket-history" -> ok(me.tickets);
            case "GET user-history" -> ok(me.history.stream().map(id -> videoData(video(id))).toList());
            case "DELETE user-history" -> removeFrom(me.history, need(f, "entryid"), "your history");
            case "GET watch-later" -> ok(me.watchLater.stream().map(this::video).map(v -> map("duration", str(v, "duration"),
                    "entryid", str(v, "entryid"), "ispremium", premium(v) ? "1" : "0", "name", str(v, "name"),
                    "thumburl", thumbs(abs(thumb(v))))).toList());
            case "POST watch-later" -> addToWatchLater(me, need(f, "entryid"));
            case "DELETE watch-later" -> removeFrom(me.watchLater, need(f, "entryid"), "your watch list");
            case "GET continue-watching" -> ok(resumeList(me, false));
            case "POST continue-watching" -> updateResume(me, need(f, "entryid"), Long.parseLong(need(f, "played_duration").trim()));
            case "DELETE continue-watching" -> {
                if (me.resume.remove(need(f, "entryid")) == null) throw new Fail(404, "This video is not in continue watching");
                yield ok("Removed from continue watching");
            }
            default -> throw new Fail(404, "No endpoint " + r.method() + " /" + r.path());
        };
    }

    // ---- accounts, OTPs and tokens ----

    private String issue(int accountId) {
        String token = HexFormat.of().formatHex(randomBytes(24));
        tokens.put(token, accountId);
        return token;
    }

    private Account newAccount(String email, String mobile, String country) {
        Account a = new Account(accounts.size() + 1);
        a.email = email;
        a.mobile = mobile;
        a.country = country == null ? "" : country;
        a.name = email.contains("@") ? email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9]", "") : "";
        accounts.add(a);
        return a;
    }

    private Account find(String identity) {
        if (identity.isEmpty()) return null;
        return accounts.stream().filter(a -> identity.equals(identity.contains("@") ? a.email : a.mobile)).findFirst().orElse(null);
    }

    private void sendCode(String identity, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        codes.put(identity, new Code(code.toString(), System.currentTimeMillis() + OTP_LIFETIME_MS));
        lastOtps.put(identity, code.toString());
        System.out.println("OTP for " + identity + ": " + code);
    }

    private void checkCode(String identity, String given) {
        Code code = codes.get(identity);
        if (code == null || code.expires() < System.currentTimeMillis()) throw new Fail(400, "This OTP has expired or was used, please request a new one");
        if (!code.code().equals(given.trim())) throw new Fail(400, "Invalid OTP");
        codes.remove(identity);
    }

    private static boolean hasOtp(Map<String, String> f) {
        String otp = f.getOrDefault("otp", "").trim();
        return !otp.isEmpty() && !otp.equals("0");
    }

    /** Sign-up (no otp field), OTP request (tag 0) and OTP check (tag 1) by email or mobile. */
    private Object signupLogin(Map<String, String> f) {
        boolean byMobile = "1".equals(f.get("account_type")) || f.getOrDefault("email", "").isBlank();
        String id = byMobile ? normMobile(f.getOrDefault("mobile", "")) : normEmail(f.getOrDefault("email", ""));
        if (id.isEmpty()) throw new Fail(400, byMobile ? "Enter a valid mobile number" : "Enter a valid email address");
        String what = byMobile ? "mobile number" : "email";
        if ("1".equals(f.get("tag"))) {
            checkCode(id, f.getOrDefault("otp", ""));
            Account a = find(id);
            boolean fresh = a == null || !a.verified;
            if (a == null) a = newAccount(byMobile ? "" : id, byMobile ? id : "", f.get("country"));
            a.verified = true;
            return reply(fresh ? 201 : 200, "Your " + what + " has been verified", "token", issue(a.id));
        }
        if (!f.containsKey("otp")) {
            Account a = find(id);
            if (a != null && a.verified) throw new Fail(409, "An account with this " + what + " already exists, please sign in");
            if (a == null) newAccount(normEmail(f.getOrDefault("email", "")), normMobile(f.getOrDefault("mobile", "")), f.get("country"));
        }
        sendCode(id, 4);
        return reply(201, "OTP sent to your " + what);
    }

    /** Phone login: without an otp field it sends a 6-digit OTP; with one it checks it and signs in. */
    private Object otpLogin(Map<String, String> f) {
        String id = normMobile(f.getOrDefault("mobile", ""));
        if (id.isEmpty()) throw new Fail(400, "Valid phone number required");
        if (!hasOtp(f)) {
            sendCode(id, 6);
            return reply(201, "OTP sent to your mobile number");
        }
        checkCode(id, f.get("otp"));
        Account a = find(id);
        if (a == null) a = newAccount("", id, f.get("country"));
        a.verified = true;
        return reply(201, "Your mobile number has been verified", "token", issue(a.id));
    }

    private Object socialLogin(Map<String, String> f) {
        String email = normEmail(f.getOrDefault("email", ""));
        String social = f.getOrDefault("authprovider", "") + ":" + need(f, "authuid");
        Account a = find(email);
        if (a == null) a = accounts.stream().filter(x -> x.social.equals(social)).findFirst().orElse(null);
        boolean fresh = a == null;
        if (a == null) a = newAccount(email, "", f.get("country"));
        a.social = social;
        a.verified = true;
        return ok(fresh ? "Welcome! Your account has been created" : "Signed in", "token", issue(a.id));
    }

    private Object forgotPassword(String emailOrMobile) {
        String id = norm(emailOrMobile);
        if (find(id) == null) throw new Fail(404, "No account found for this email or mobile number");
        sendCode(id, 6);
        return ok("A verification code has been sent to " + id);
    }

    private Object resetPassword(String emailOrMobile, String code, String password) {
        String id = norm(emailOrMobile);
        Account a = find(id);
        if (a == null) throw new Fail(404, "No account found for this email or mobile number");
        if (password.length() < 6 || password.length() > 32) throw new Fail(400, "Password must be 6 to 32 characters long");
        checkCode(id, code);
        a.password = hex("SHA-256", a.id + ":" + password);
        return ok("Your password has been reset, please sign in");
    }

    // ---- profile, tickets, lists ----

    private Map<String, Object> profile(Account a) {
        return data("id", a.id, "name", a.name, "email", a.email, "mobile", a.mobile, "country", a.country,
                "image_url", abs(a.image), "status", a.subscribed() ? "subscribed" : "free");
    }

    private Object updateProfile(Account a, Map<String, String> f) {
        String name = f.getOrDefault("name", "").trim(), mobile = normMobile(f.getOrDefault("mobile", ""));
        if (!mobile.isEmpty() && !mobile.equals(a.mobile)) {
            if (find(mobile) != null) throw new Fail(409, "This mobile number belongs to another account");
            a.mobile = mobile;
        }
        if (!name.isEmpty()) a.name = name;
        if (f.containsKey("country")) a.country = f.get("country").trim();
        return ok("Profile updated successfully");
    }

    private Object upload(Account a, Part part) {
        if (part == null || part.bytes().length == 0) throw new Fail(400, "Please choose an image");
        String ext = part.filename().contains(".") ? part.filename().substring(part.filename().lastIndexOf('.')) : ".jpg";
        String name = "u" + a.id + "-" + (uploads.size() + 1) + ext.replaceAll("[^A-Za-z0-9.]", "");
        uploads.put(name, part.type().matches("image/[a-z0-9.+-]+") ? part : new Part(part.filename(), mediaType(name), part.bytes()));
        a.image = "uploads/" + name;
        return ok("Profile picture updated");
    }

    private Object ticket(Account a, Map<String, String> f) {
        String subject = str(asMap(catalogue.get("ticket_types")), f.getOrDefault("ticket_type", ""));
        String message = f.getOrDefault("message", "").trim();
        if (subject.isEmpty()) throw new Fail(400, "Please choose a subject");
        if (message.isEmpty()) throw new Fail(400, "Please enter your message");
        String number = "TKT" + (++ticketSeq);
        Map<String, Object> t = data("id", ticketSeq, "ticket_no", number, "ticket", number, "subject", subject, "message", message,
                "date", LocalDateTime.now().format(STAMP), "status", "Open", "name", a.name, "email", a.email, "mobile", a.mobile);
        a.tickets.add(0, t);
        Map<String, Object> answer = new LinkedHashMap<>(t);
        answer.put("message", "Thank you! Ticket " + number + " has been raised, we will get back to you soon.");
        return ok(answer);
    }

    private Object addToWatchLater(Account a, String entryId) {
        video(entryId);
        if (a.watchLater.contains(entryId)) return ok("Already in your watch list");
        a.watchLater.add(0, entryId);
        return ok("Added to your watch list");
    }

    private Object removeFrom(List<String> list, String entryId, String where) {
        if (!list.remove(entryId)) throw new Fail(404, "This video is not in " + where);
        return ok("Removed from " + where);
    }

    /** played is the player position in milliseconds; near the end the entry leaves the list. */
    private Object updateResume(Account a, String entryId, long playedMs) {
        Map<String, Object> v = video(entryId);
        int seconds = (int) Math.max(0, playedMs / 1000);
        a.resume.remove(entryId);
        if (seconds * 100L >= num(v, "duration") * 95L) return ok("Finished watching " + str(v, "name"));
        a.resume.put(entryId, seconds);
        return ok("Continue watching updated");
    }

    /** Newest first; playedAsInt gives the home page's shape, otherwise the continue-watching list's. */
    private List<Map<String, Object>> resumeList(Account a, boolean playedAsInt) {
        List<String> ids = new ArrayList<>(a.resume.keySet());
        Collections.reverse(ids);
        return ids.stream().map(id -> {
            Map<String, Object> v = video(id);
            int played = a.resume.get(id);
            return map("category", str(parentOf(v), "name"), "description", str(v, "description"), "entryid", id,
                    "ispremium", premium(v) ? 1 : 0, "name", str(v, "name"), "played_duration", playedAsInt ? played : String.valueOf(played),
                    "thumburl", thumbs(abs(thumb(v))), "total_duration", num(v, "duration"));
        }).toList();
    }

    // ---- catalogue ----

    private Object menu(String type) {
        List<Map<String, Object>> rows = maps(catalogue.get(switch (type) {
            case "l" -> "left_menu";
            case "h" -> "tabs";
            default -> throw new Fail(400, "menu_type must be l or h");
        }));
        Map<String, Object> logo = asMap(catalogue.get("logo"));
        return ok(IntStream.range(0, rows.size()).mapToObj(i -> map("cat_id", str(rows.get(i), "cat_id"),
                        "cat_name", str(rows.get(i), "cat_name"), "menu_icon", abs(str(rows.get(i), "menu_icon")),
                        "view_type", num(rows.get(i), "view_type"), "priority", i + 1)).toList(),
                "logo_data", map("alignment", str(logo, "alignment"), "image_url", abs(str(logo, "image_url")),
                        "opacity", num(logo, "opacity"), "style", str(logo, "style")),
                "version_update", num(catalogue, "version_update"));
    }

    private Object home(Account me, int page) {
        List<Map<String, Object>> rows = strings("home_rows").stream().map(this::category).toList();
        return map("carousal_data", carousel(strings("carousel").stream().map(this::video).toList()),
                "continue_watching", me == null ? List.of() : resumeList(me, true),
                "data", pageOf(rows, page, HOME_ROWS_PER_PAGE).stream().map(c -> map("cat_type", str(c, "type"),
                        "categoryid", num(c, "id"), "image_type", str(c, "image_type"), "search_tag", rowTags(c),
                        "title_tag_name", str(c, "name"))).toList(),
                "response", status(200), "status", "success", "sub_count", rows.size());
    }

    /** category_type 0: one row per child category (or the category itself), as the view-type-2 tab shows them. */
    private Object categoryRows(String id) {
        Map<String, Object> c = category(id);
        List<Map<String, Object>> kids = children(c).isEmpty() ? List.of(c) : children(c);
        return ok(kids.stream().map(k -> map("cat_type", str(k, "type"), "categoryid", str(k, "id"), "image_type", str(k, "image_type"),
                        "search_tag", rowTags(k), "title_tag_name", str(k, "name"), "vid_count", String.valueOf(subtreeVideos(k).size()))).toList(),
                "carousal_data", carousel(subtreeVideos(c).stream().limit(3).toList()));
    }

    private Object viewMore(String id, int page) {
        return ok(pageOf(subtreeVideos(category(id)), page, ITEMS_PER_PAGE).stream().map(this::videoData).toList(), "carousal_data", List.of());
    }

    /** The view-type-7 tab: the category's children (or its videos), eight a page. */
    private Object categoryInfo(String id, int page) {
        Map<String, Object> c = category(id);
        List<Map<String, Object>> items = children(c).isEmpty()
                ? subtreeVideos(c).stream().map(this::videoData).toList()
                : children(c).stream().map(this::categoryData).toList();
        return ok(pageOf(items, page, ITEMS_PER_PAGE), "carousal_data", carousel(subtreeVideos(c).stream().limit(3).toList()));
    }

    private Object seasons(String id) {
        Map<String, Object> series = category(id);
        List<Map<String, Object>> seasons = children(series).isEmpty() ? List.of(series) : children(series);
        return ok(seasons.stream().map(s -> {
            List<Map<String, Object>> episodes = subtreeVideos(s);
            return map("parent_id", num(s, "id"), "parent_name", str(s, "name"),
                    "search_tag", episodes.stream().map(this::videoTag).toList(), "sub_count", String.valueOf(episodes.size()));
        }).toList());
    }

    /**
     * Plays entryid, or the first video under categoryid; premium videos need an active plan, on
     * no more devices (uuid) than the plan's screens.
     */
    private Object videoInfo(Account me, String entryId, String categoryId, String uuid) {
        Map<String, Object> v;
        if (!entryId.isEmpty()) {
            v = video(entryId);
        } else {
            List<Map<String, Object>> inside = subtreeVideos(category(categoryId));
            if (inside.isEmpty()) throw new Fail(404, "This category has no videos yet");
            v = inside.get(0);
        }
        String id = str(v, "entryid");
        boolean locked = premium(v) && (me == null || !me.subscribed());
        boolean deviceLimit = false;
        if (premium(v) && !locked && !uuid.isEmpty() && !me.devices.contains(uuid)) {
            deviceLimit = me.devices.size() >= planScreens(me.planId);
            if (!deviceLimit) me.devices.add(uuid);
        }
        locked |= deviceLimit;
        if (me != null) {
            me.history.remove(id);
            me.history.add(0, id);
        }
        String url = locked ? "" : abs(str(v, "media").isEmpty() ? "media/" + id + ".mp4" : str(v, "media"));
        String age = str(v, "age").isEmpty() ? "U" : str(v, "age");
        String category = str(parentOf(v), "name");
        Map<String, Object> child = map("age_code", age, "age_msg", "Rated " + age, "age_tag", age, "aws", aws(url),
                "cast", str(v, "cast"), "category", category, "crew", str(v, "crew"), "custom_data", map("data", ""),
                "director", str(v, "director"), "downloadurl", url, "duration", num(v, "duration"), "entryid", id,
                "ispremium", premium(v) ? 1 : 0, "long_description", str(v, "description"), "name", str(v, "name"),
                "pg_rating", age, "played_duration", me == null ? 0 : me.resume.getOrDefault(id, 0), "producer", str(v, "producer"),
                "short_description", str(v, "description").replaceFirst("(?<=\\.).*", ""), "sub_genre", category,
                "thumburl", thumbs(abs(thumb(v))), "totaldislike", "0", "totallike", "0", "userlike", "0");
        String message = !locked ? "" : deviceLimit ? "Your plan is already playing on all of its screens"
                : me == null ? "Please sign in and subscribe to watch this video"
                : "This is a premium video. Subscribe to a plan to watch it.";
        return ok(List.of(map("device_status", !locked, "popup_status", deviceLimit ? 1 : locked ? 2 : 0,
                "video_data", List.of(child), "message", message)));
    }

    private int planScreens(String planId) {
        for (Map<String, Object> g : maps(catalogue.get("plans")))
            for (Map<String, Object> p : maps(g.get("items")))
                if (str(p, "id").equals(planId)) return num(g, "screen");
        return 0;
    }

    /** Videos of the same category first, then the rest of the parent category; at most ten. */
    private Object related(String entryId) {
        Map<String, Object> v = video(entryId), home = parentOf(v);
        Map<String, Object> wider = num(home, "parent") == 0 ? home : category(str(home, "parent"));
        List<Map<String, Object>> list = subtreeVideos(wider).stream().filter(x -> x != v)
                .sorted(Comparator.comparing(x -> num(x, "category") == num(v, "category") ? 0 : 1)).limit(10)
                .map(x -> map("duration", num(x, "duration"), "entryid", str(x, "entryid"), "ispremium", premium(x) ? 1 : 0,
                        "language", str(x, "language"), "longdescription", str(x, "description"), "name", str(x, "name"),
                        "thumburl", thumbs(abs(thumb(x))), "type", "video")).toList();
        return ok(list, "total_count", list.size());
    }

    private List<Map<String, Object>> search(String tag) {
        String q = tag.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return List.of();
        return videos.stream().filter(v -> str(v, "name").toLowerCase(Locale.ROOT).contains(q)
                || str(v, "description").toLowerCase(Locale.ROOT).contains(q)).map(this::videoTag).toList();
    }

    private List<Map<String, Object>> pdfs() {
        List<Map<String, Object>> pdfs = maps(catalogue.get("pdfs"));
        return IntStream.range(0, pdfs.size()).mapToObj(i -> map("id", i + 1, "entryid", "pdf" + (i + 1), "name", str(pdfs.get(i), "name"),
                "url", abs(str(pdfs.get(i), "file")), "long_description", str(pdfs.get(i), "description"))).toList();
    }

    // ---- plans and payments ----

    private Object plans(Account me) {
        List<Map<String, Object>> groups = maps(catalogue.get("plans")).stream().map(g -> map("name", str(g, "name"),
                "data", maps(g.get("items")).stream().map(p -> {
                    boolean current = me != null && me.subscribed() && me.planId.equals(str(p, "id"));
                    // An offer's description is the row label of the app's price grid (its duration).
                    return map("Currency_name", "INR", "days", str(p, "days"), "description", str(p, "duration"),
                            "download", num(g, "download"), "duration", str(p, "duration"),
                            "exp_date", current ? me.planEnd.format(STAMP) : "", "id", str(p, "id"), "name", str(p, "name"),
                            "old_price", str(p, "old_price"), "price", str(p, "price"), "screen", num(g, "screen"),
                            "trans_date", current ? me.planStart.format(STAMP) : "", "status", current ? 1 : 0);
                }).toList())).toList();
        return ok(groups, "subscription_data", groups, "udf_id", me == null ? "" : String.valueOf(me.id));
    }

    /** Records PayU's result as a transaction; a "success" status starts the plan named by plan_id (or udf2). */
    private Object payuResponse(Account a, Map<String, String> f) {
        String planId = f.getOrDefault("plan_id", f.getOrDefault("udf2", ""));
        Map<String, Object> group = null, plan = null;
        for (Map<String, Object> g : maps(catalogue.get("plans")))
            for (Map<String, Object> p : maps(g.get("items")))
                if (str(p, "id").equals(planId)) { group = g; plan = p; }
        if (plan == null) throw new Fail(400, "Unknown plan " + planId);
        String result = f.getOrDefault("status", "failure").trim().toLowerCase(Locale.ROOT);
        boolean paid = result.equals("success");
        LocalDateTime now = LocalDateTime.now(), end = paid ? now.plusDays(num(plan, "days")) : now;
        String orderId = f.getOrDefault("txnid", "").isBlank() ? "ORD" + System.currentTimeMillis() : f.get("txnid");
        String planName = str(group, "name") + " " + str(plan, "name");
        a.payments.add(0, map("amount", f.getOrDefault("amount", str(plan, "price")), "expire_date", end.format(STAMP),
                "order_id", orderId, "order_status", result.equals("failure") ? "failed" : result, "payment_for", "Subscription", "plan_id", planId,
                "plan_name", planName, "transaction_id", f.getOrDefault("mihpayid", "TXN" + HexFormat.of().formatHex(randomBytes(6))),
                "transaction_date", now.format(STAMP)));
        if (!paid) throw new Fail(402, "Payment " + result + " for order " + orderId + ", your plan is unchanged");
        a.planId = planId;
        a.planStart = now;
        a.planEnd = end;
        return ok("Payment successful! Your " + planName + " plan is active until " + end.format(DAY) + ".");
    }

    // ---- catalogue lookups and the shapes of its items ----

    private Map<String, Object> video(String entryId) {
        return videos.stream().filter(v -> str(v, "entryid").equals(entryId)).findFirst()
                .orElseThrow(() -> new Fail(404, "No video " + entryId));
    }

    private Map<String, Object> category(String id) {
        return categories.stream().filter(c -> str(c, "id").equals(id.trim())).findFirst()
                .orElseThrow(() -> new Fail(404, "No category " + id));
    }

    private Map<String, Object> parentOf(Map<String, Object> video) { return category(str(video, "category")); }

    private List<Map<String, Object>> children(Map<String, Object> c) {
        return categories.stream().filter(k -> num(k, "parent") == num(c, "id")).toList();
    }

    private List<Map<String, Object>> subtreeVideos(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>(videos.stream().filter(v -> num(v, "category") == num(c, "id")).toList());
        children(c).forEach(k -> out.addAll(subtreeVideos(k)));
        return out;
    }

    /** A row's cards: live streams, child categories (series, seasons) or videos. */
    private List<Map<String, Object>> rowTags(Map<String, Object> c) {
        if (str(c, "type").equals("live")) {
            List<Map<String, Object>> live = maps(catalogue.get("live"));
            return IntStream.range(0, live.size()).mapToObj(i -> tag(i + 1, live.get(i), 0, abs(str(live.get(i), "stream")))).toList();
        }
        return children(c).isEmpty() ? subtreeVideos(c).stream().map(this::videoTag).toList()
                : children(c).stream().map(k -> tag(num(k, "id"), k, children(k).size(), "")).toList();
    }

    private Map<String, Object> videoTag(Map<String, Object> v) {
        Map<String, Object> t = tag(videos.indexOf(v) + 1, v, 0, "");
        t.putAll(map("duration", str(v, "duration"), "entryid", str(v, "entryid"), "ispremium", premium(v) ? "1" : "0",
                "catthumburl", catThumbs(abs(thumb(parentOf(v))))));
        return t;
    }

    private Map<String, Object> tag(int id, Map<String, Object> item, int subCount, String downloadUrl) {
        String image = abs(thumb(item));
        return map("description", str(item, "description"), "duration", "0", "entryid", str(item, "entryid"),
                "downloadurl", downloadUrl, "ispremium", "0", "name", str(item, "name"), "sub_count", subCount,
                "t_custom_url", "", "t_large_url", image, "t_medium_url", image, "t_original_url", image, "t_small_url", image,
                "id", id, "thumburl", thumbs(image), "catthumburl", catThumbs(image));
    }

    private List<Map<String, Object>> carousel(List<Map<String, Object>> list) {
        return list.stream().map(v -> map("imgurl", abs(thumb(v)), "entryid", str(v, "entryid"))).toList();
    }

    /** The app's Data model: every non-null field present, then the given ones. */
    private Map<String, Object> data(Object... pairs) {
        Map<String, Object> d = map("country", "", "id", 0, "dob", "", "email", "", "gender", "", "image_url", "", "interest", "",
                "mobile", "", "name", "", "state", "", "duration", 0, "entryid", "", "ispremium", 0, "long_description", "",
                "thumburl", thumbs(""), "catthumburl", catThumbs(""), "message", "", "ticket_no", "", "url", "", "date", "",
                "status", "", "subject", "", "ticket", "");
        d.putAll(map(pairs));
        return d;
    }

    private Map<String, Object> videoData(Map<String, Object> v) {
        String image = abs(thumb(v));
        return data("id", videos.indexOf(v) + 1, "entryid", str(v, "entryid"), "name", str(v, "name"), "duration", num(v, "duration"),
                "ispremium", premium(v) ? 1 : 0, "long_description", str(v, "description"), "image_url", image,
                "thumburl", thumbs(image), "catthumburl", catThumbs(abs(thumb(parentOf(v)))));
    }

    private Map<String, Object> categoryData(Map<String, Object> c) {
        String image = abs(thumb(c));
        return data("id", num(c, "id"), "entryid", "cat" + str(c, "id"), "name", str(c, "name"), "long_description", str(c, "description"),
                "image_url", image, "thumburl", thumbs(image), "catthumburl", catThumbs(image));
    }

    /** A catalogue item's picture: its "thumb", else media/<entryid>.jpg or media/cat<id>.jpg. */
    private static String thumb(Map<String, Object> item) {
        if (!str(item, "thumb").isEmpty()) return str(item, "thumb");
        return item.containsKey("entryid") ? "media/" + str(item, "entryid") + ".jpg" : "media/cat" + str(item, "id") + ".jpg";
    }

    private static Map<String, Object> thumbs(String url) { return map("h_thumburl", url, "v_thumburl", url); }

    private static Map<String, Object> catThumbs(String url) { return map("h_catthumburl", url, "v_catthumburl", url); }

    private static boolean premium(Map<String, Object> v) { return num(v, "premium") == 1; }

    /** CloudFront-style signed-cookie values for a media URL (HMAC-signed policy, valid for six hours). */
    private Map<String, Object> aws(String url) {
        long expires = Instant.now().plusSeconds(6 * 3600).getEpochSecond();
        String policy = Base64.getUrlEncoder().withoutPadding().encodeToString(JSON.toJson(map("Statement", List.of(map("Resource", url,
                "Condition", map("DateLessThan", map("AWS:EpochTime", expires)))))).getBytes(StandardCharsets.UTF_8));
        try {
            // CloudFront checks an RSA signature made with the key pair's private key and swaps +
            // = / for - _ ~ in its base64, while this stub signs with HMAC-SHA256 under a key
            // drawn at start and uses URL-safe base64 without padding, so these values match
            // CloudFront's cookie names and policy shape but not its signature.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            String signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
            return map("cloudFrontKeyPairId", KEY_PAIR_ID, "cloudFrontSignature", signature, "cloudFrontPolicy", policy);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    private String abs(String path) { return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path; }

    private static Map<String, Object> ok(Object data, Object... extra) { return reply(200, data, extra); }

    private static Map<String, Object> reply(int code, Object data, Object... extra) {
        Map<String, Object> m = map("data", data, "response", status(code), "status", "success");
        m.putAll(map(extra));
        return m;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static Object parseJson(String text) {
        try {
            return JSON.fromJson(text);
        } catch (IOException | RuntimeException e) {
            throw new Fail(400, "Bad JSON: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (o instanceof Map<?, ?> m) return (Map<String, Object>) m;
        throw new Fail(400, "Expected a JSON object");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) { return o == null ? List.of() : (List<Map<String, Object>>) o; }

    private List<String> strings(String key) {
        return catalogue.get(key) instanceof List<?> list ? list.stream().map(BackendServer::str).toList() : List.of();
    }

    private static <T> List<T> pageOf(List<T> list, int page, int size) {
        return list.stream().skip((long) Math.max(page, 0) * size).limit(size).toList();
    }

    private static int page(Map<String, String> f) {
        String page = f.getOrDefault("page", "").trim();
        return page.isEmpty() ? 0 : Integer.parseInt(page);
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isBlank()) throw new Fail(400, "Missing field " + key);
        return v;
    }

    /** JSON numbers arrive as doubles: 5.0 prints as "5". */
    private static String str(Object v) {
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return v == null ? "" : String.valueOf(v);
    }

    private static String str(Map<String, ?> m, String key) { return str(m.get(key)); }

    private static int num(Map<String, ?> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number n) return n.intValue();
        return v == null || v.toString().isBlank() ? 0 : Integer.parseInt(v.toString().trim());
    }

    private static String norm(String emailOrMobile) {
        return emailOrMobile.contains("@") ? normEmail(emailOrMobile) : normMobile(emailOrMobile);
    }

    private static String normEmail(String s) {
        String e = s.trim().toLowerCase(Locale.ROOT);
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? e : "";
    }

    /** Digits only, with India's 91 put in front of a bare 10-digit number; "" if it isn't a number. */
    private static String normMobile(String s) {
        if (!s.trim().matches("\\+?[0-9][0-9 -]*")) return "";
        String digits = s.replaceAll("\\D", "");
        if (digits.length() == 10) return "91" + digits;
        return digits.length() >= 8 && digits.length() <= 15 ? digits : "";
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
