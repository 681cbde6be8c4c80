// Stands in for the app's PHP backend: the index2.php JSON API, the profile, avatar, lesson and other .php
// pages, and the uploaded avatar images. Contract: shared/API.md. State lives in memory behind one lock and is
// seeded at each start from seed.json beside this class; nothing is written to disk. JDK only (no JSON library):
// a small JSON reader/writer sits at the end of this file. Run alone: java stubs.ApiServer <port> (0 = any).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    static final Locale TR = new Locale("tr");
    static final String JSON_TYPE = "application/json; charset=utf-8", LETTERS = "ABCDE", EYOK = "eyoktur";
    static final long HOUR = 3600_000L;
    /** The index2.php names that need a known apicode (the open ones are handled before the check). */
    static final Set<String> GETS = new HashSet<>(Arrays.asList("userinfo", "notifications", "sendquestion",
            "dailyleaderboard", "leaderboard", "monthlyleaderboard", "getTimeNow", "getdailybonus", "addJokerWheel",
            "addPointWheel", "oduller", "categories", "catquestions", "addfav", "favquestions", "sendans",
            "listquestions", "usejoker", "wrongques", "konucategories", "konudetails", "konuadsdetails",
            "rndcategories", "rndquestions", "getjokerinfo", "buyjoker", "buynoads", "ai"));

    static final class User {
        int id, joker, examTrue, examFalse, examCount;
        String username, email, password, kind, apicode, avatar = "", avatarType, noads = "0";
        String day = "", month = "", storeDay = "";
        boolean blocked;
        byte[] avatarBytes;
        long lastBonus; // 0 = never granted
        final int[] pts = new int[3]; // day, month, total
        final List<Integer> favs = new ArrayList<>();
        final Map<Integer, int[]> last = new HashMap<>(); // test id -> true, false, blank
    }

    static final class Cat {
        int id, parent, questime, point;
        String type, title, img, background;
    }

    static final class Question {
        int id, test;
        String html, answer, ads;
        String[] opts = new String[5];
        final int[] c = new int[5];
    }

    static final class Subject {
        int id, parent, view;
        String type, title, img, background, lesson;
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Object lock = new Object();
    private final Map<String, String> config = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Cat> cats = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<Subject> subjects = new ArrayList<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private final List<String> awards = new ArrayList<>();
    private String about = "";
    private final List<String[]> reports = new ArrayList<>(), submitted = new ArrayList<>(), purchases = new ArrayList<>();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService pool;

    // ---------------------------------------------------------------- lifecycle

    /** Starts a server with fresh seed state on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer listening on " + server.baseUrl());
    }

    @SuppressWarnings("unchecked")
    private void seed() throws IOException {
        Map<String, Object> s;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path beside stubs.ApiServer");
            s = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), UTF_8));
        }
        ((Map<String, Object>) s.get("config")).forEach((k, v) -> config.put(k, (String) v));
        for (Map<String, Object> m : list(s.get("categories"))) {
            Cat c = new Cat();
            c.id = num(m, "id");
            c.parent = num(m, "parent");
            c.type = str(m, "type");
            c.title = str(m, "title");
            c.img = str(m, "img");
            c.background = str(m, "background");
            c.questime = num(m, "questime");
            c.point = num(m, "point");
            cats.add(c);
        }
        for (Map<String, Object> m : list(s.get("questions"))) {
            Question q = new Question();
            q.id = num(m, "id");
            q.test = num(m, "test");
            q.html = str(m, "question");
            q.answer = str(m, "answer");
            q.ads = str(m, "ads");
            q.opts = ((List<String>) m.get("opts")).toArray(new String[5]);
            questions.add(q);
        }
        for (Map<String, Object> m : list(s.get("subjects"))) {
            Subject t = new Subject();
            t.id = num(m, "id");
            t.parent = num(m, "parent");
            t.type = str(m, "type");
            t.title = str(m, "title");
            t.img = str(m, "img");
            t.background = str(m, "background");
            t.view = num(m, "view");
            t.lesson = str(m, "lesson");
            subjects.add(t);
        }
        long now = System.currentTimeMillis();
        for (Map<String, Object> m : list(s.get("users"))) {
            User u = new User();
            u.id = num(m, "id");
            u.username = str(m, "username");
            u.email = str(m, "email");
            u.kind = str(m, "kind");
            u.password = str(m, "password");
            u.apicode = str(m, "apicode");
            u.joker = num(m, "joker");
            roll(u);
            List<String> p = (List<String>) m.get("points"), e = (List<String>) m.get("exam");
            for (int i = 0; i < 3; i++) u.pts[i] = toInt(p.get(i), 0);
            u.examTrue = toInt(e.get(0), 0);
            u.examFalse = toInt(e.get(1), 0);
            u.examCount = toInt(e.get(2), 0);
            if (!str(m, "bonushoursago").isEmpty()) u.lastBonus = now - num(m, "bonushoursago") * HOUR;
            for (String f : (List<String>) m.get("favs")) u.favs.add(toInt(f, 0));
            ((Map<String, List<String>>) m.get("last")).forEach((k, v) -> u.last.put(toInt(k, 0),
                    new int[]{toInt(v.get(0), 0), toInt(v.get(1), 0), toInt(v.get(2), 0)}));
            users.add(u);
        }
        notifications.addAll(list(s.get("notifications")));
        awards.addAll((List<String>) s.get("awards"));
        about = (String) s.get("about");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (lock) {
                r = route(ex, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Reply(500, JSON_TYPE, "{\"msg\":\"0\"}".getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> p = query(ex.getRequestURI().getRawQuery());
        boolean post = "POST".equals(ex.getRequestMethod());
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.equals("/5/api/index2.php")) {
            if (post && ctype.startsWith("application/x-www-form-urlencoded")) p.putAll(query(new String(body, UTF_8)));
            return api(v(p, "get"), p);
        }
        if (path.equals("/5/api/profil.php")) return profile(user(v(p, "get")));
        if (path.equals("/5/api/avatar/index.php")) return avatarPage(user(v(p, "apicode")), post ? body : null, ctype);
        if (path.startsWith("/5/api/avatar/img/")) {
            User u = userById(toInt(path.substring("/5/api/avatar/img/".length()), -1));
            return u == null || u.avatarBytes == null ? notFound() : new Reply(200, u.avatarType, u.avatarBytes);
        }
        if (path.equals("/5/api/hakkimizda.php")) return html(about);
        if (path.equals("/5/api/yarisma.php")) return contest(user(v(p, "apicode")));
        return notFound();
    }

    /** Splits the raw query on '&', each pair at its first '=', and form-decodes (UTF-8, '+' = space). */
    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Reply json(Object o) {
        return new Reply(200, JSON_TYPE, Json.write(o).getBytes(UTF_8));
    }

    static Reply msg0() {
        return json(obj("msg", "0"));
    }

    static Reply notFound() {
        return new Reply(404, JSON_TYPE, "{\"msg\":\"0\"}".getBytes(UTF_8));
    }

    static Reply html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- index2.php

    private Reply api(String get, Map<String, String> p) {
        switch (get) {
            case "regviaguest":
                return json(obj("msg", "1", "apicode", newUser("", "", "", "guest", "").apicode));
            case "loginviagoogle":
                return json(google(p));
            case "login":
                return json(login(p));
            case "register":
                return json(register(p));
        }
        if (!GETS.contains(get)) return notFound();
        User u = user(v(p, "apicode"));
        if (u == null) {
            if (get.equals("konudetails")) return html("<p>Oturum bulunamadı.</p>");
            return json(get.equals("ai") ? obj("msg", "0", "error", "Oturum bulunamadı.") : obj("msg", "0"));
        }
        switch (get) {
            case "userinfo":
                return json(userinfo(u));
            case "notifications": {
                List<Map<String, Object>> rows = new ArrayList<>(notifications);
                rows.sort(Comparator.comparingInt(n -> -toInt((String) n.get("id"), 0)));
                return json(obj("notifications", rows));
            }
            case "sendquestion": {
                String[] f = {v(p, "ques"), v(p, "opt1"), v(p, "opt2"), v(p, "opt3"), v(p, "opt4"), v(p, "opt5"), v(p, "ans")};
                for (String x : f) if (x.trim().isEmpty()) return json(obj("msg", "2"));
                if (f[6].length() != 1 || LETTERS.indexOf(f[6]) < 0) return json(obj("msg", "2"));
                String[] row = new String[8];
                row[0] = String.valueOf(u.id);
                System.arraycopy(f, 0, row, 1, 7);
                submitted.add(row);
                return json(obj("msg", "1"));
            }
            case "dailyleaderboard":
                return json(board(get, 0, u));
            case "monthlyleaderboard":
                return json(board(get, 1, u));
            case "leaderboard":
                return json(board(get, 2, u));
            case "getTimeNow":
                return json(obj(get, Collections.singletonList(obj("zaman",
                        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))))));
            case "getdailybonus": {
                long now = System.currentTimeMillis();
                if (u.lastBonus != 0 && now - u.lastBonus < 24 * HOUR) return msg0();
                u.joker += cfg("dailybonusjoker");
                u.lastBonus = now;
                return json(obj("msg", "1", "joker", u.joker));
            }
            case "addJokerWheel":
            case "addPointWheel": {
                int n = toInt(v(p, "kazanilan"), 0);
                if (n <= 0) return msg0();
                if (get.equals("addPointWheel")) {
                    addPoints(u, n);
                    return json(obj("msg", "1"));
                }
                u.joker += n;
                return json(obj("msg", "1", "joker", u.joker));
            }
            case "oduller":
                return json(awards());
            case "categories":
                return json(categories(u, toInt(v(p, "id"), -1)));
            case "catquestions":
            case "listquestions": {
                List<Object> rows = new ArrayList<>();
                for (Question q : questions)
                    if (q.test == toInt(v(p, "id"), -1)) rows.add(qrow(q, u, get.equals("listquestions")));
                return json(obj(get, rows));
            }
            case "addfav": {
                Question q = question(v(p, "ques"));
                if (q == null) return msg0();
                boolean had = u.favs.remove((Integer) q.id);
                if (!had) u.favs.add(q.id);
                return json(obj("msg", "1", "fav", had ? "0" : "1"));
            }
            case "favquestions": {
                List<Object> rows = new ArrayList<>();
                for (int id : u.favs) {
                    Question q = question(String.valueOf(id));
                    Map<String, Object> r = qrow(q, u, false);
                    r.put("answer", q.opts[LETTERS.indexOf(q.answer)]);
                    rows.add(r);
                }
                return json(obj(get, rows));
            }
            case "sendans":
                return json(sendans(u, p));
            case "usejoker": {
                String type = v(p, "type");
                int cost = type.equals("seyirci") ? cfg("jokerseyirci") : type.equals("5050") ? cfg("joker5050") : -1;
                if (cost < 0 || u.joker < cost) return msg0();
                u.joker -= cost;
                Map<String, Object> r = obj("msg", "1");
                Question q = question(v(p, "ques"));
                if (type.equals("seyirci"))
                    for (int i = 0; i < 5; i++) r.put("c" + (i + 1), q == null ? 0 : q.c[i]);
                return json(r);
            }
            case "wrongques": {
                Question q = question(v(p, "ques"));
                int type = toInt(v(p, "type"), 0);
                if (q == null || type < 1 || type > 3) return msg0();
                reports.add(new String[]{String.valueOf(u.id), String.valueOf(q.id), String.valueOf(type), now()});
                return json(obj("msg", "1"));
            }
            case "konucategories": {
                List<Object> rows = new ArrayList<>();
                for (Subject s : subjects)
                    if (s.parent == toInt(v(p, "id"), -1))
                        rows.add(obj("id", s.id, "title", s.title, "img", s.img, "type", s.type,
                                "view", s.type.equals("konu") ? s.view : 0, "background", s.background));
                return json(obj(get, rows));
            }
            case "konudetails": {
                Subject s = konu(v(p, "id"));
                if (s == null) return html("<p>Konu bulunamadı.</p>");
                s.view++;
                return html(s.lesson);
            }
            case "konuadsdetails": {
                Subject s = konu(v(p, "id"));
                return json(obj(get, s == null ? Collections.emptyList()
                        : Collections.singletonList(obj("id", s.id, "title", s.title))));
            }
            case "rndcategories": {
                List<Object> rows = new ArrayList<>();
                for (Cat c : cats)
                    if (c.parent == 0 && !questionsUnder(Collections.singleton(c.id)).isEmpty())
                        rows.add(obj("id", c.id, "title", c.title, "img", c.img));
                return json(obj(get, rows));
            }
            case "rndquestions":
                return json(obj(get, randomQuestions(u, v(p, "id"), toInt(v(p, "limit"), 10))));
            case "getjokerinfo":
                if (u.storeDay.equals(LocalDate.now().toString())) return msg0();
                u.storeDay = LocalDate.now().toString();
                u.joker += 1;
                return json(obj("msg", "1"));
            case "buyjoker": {
                int pack = toInt(v(p, "joker"), 0);
                if (pack <= 0) return msg0();
                purchases.add(new String[]{String.valueOf(u.id), "joker " + pack, now()});
                u.joker += pack;
                return json(obj("msg", "1", "joker", u.joker));
            }
            case "buynoads":
                purchases.add(new String[]{String.valueOf(u.id), "noads", now()});
                u.noads = "1";
                return json(obj("msg", "1"));
            default: // "ai"
                return json(ai(v(p, "mode"), v(p, "prompt")));
        }
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> login(Map<String, String> p) {
        User u = byEmail(v(p, "email"));
        if (u == null) return obj("msg", "3");
        if (!u.password.equals(v(p, "password"))) return obj("msg", "2");
        if (u.blocked) return obj("msg", "4");
        return obj("msg", "1", "apicode", u.apicode);
    }

    private Map<String, Object> google(Map<String, String> p) {
        String email = v(p, "email");
        if (email.isEmpty()) return obj("msg", "5");
        User u = byEmail(email);
        if (u != null && !u.kind.equals("google")) return obj("msg", "2");
        if (u != null && u.blocked) return obj("msg", "3");
        if (u == null) {
            String avatar = v(p, "avatar");
            u = newUser(v(p, "username"), email, v(p, "password"), "google", avatar.equals("null") ? "" : avatar);
        }
        return obj("msg", "1", "apicode", u.apicode);
    }

    private Map<String, Object> register(Map<String, String> p) {
        if (byEmail(v(p, "email")) != null) return obj("msg", "2");
        for (User o : users) if (o.username.equalsIgnoreCase(v(p, "username"))) return obj("msg", "3");
        return obj("msg", "1", "apicode", newUser(v(p, "username"), v(p, "email"), v(p, "password"), "password", "").apicode);
    }

    private User newUser(String name, String email, String password, String kind, String avatar) {
        User u = new User();
        u.id = users.get(users.size() - 1).id + 1;
        u.username = kind.equals("guest") ? "Misafir" + u.id : name;
        u.email = email;
        u.password = password;
        u.kind = kind;
        u.avatar = avatar;
        u.apicode = UUID.randomUUID().toString().replace("-", "");
        u.joker = cfg("newuserjoker");
        roll(u);
        users.add(u);
        return u;
    }

    private Map<String, Object> userinfo(User u) {
        String newest = "";
        int newestId = -1;
        for (Map<String, Object> n : notifications)
            if (toInt((String) n.get("id"), 0) > newestId) {
                newestId = toInt((String) n.get("id"), 0);
                newest = (String) n.get("message");
            }
        long hours = u.lastBonus == 0 ? 24 : (System.currentTimeMillis() - u.lastBonus) / HOUR;
        return obj("msg", "1", "username", u.username, "email", u.email, "avatar", u.avatar,
                "rank", ranked(2).indexOf(u) + 1, "joker", u.joker, "joker5050", cfg("joker5050"),
                "jokerseyirci", cfg("jokerseyirci"), "rndcatjoker", cfg("rndcatjoker"), "rndcatpoint", cfg("rndcatpoint"),
                "examtrue", u.examTrue, "examfalse", u.examFalse, "examcount", u.examCount, "dailybonus", hours,
                "notifitxt", newest, "konu", config.get("konu"), "noads", u.noads, "banner", config.get("banner"),
                "interstitial", config.get("interstitial"), "reward", config.get("reward"));
    }

    private Reply profile(User u) {
        if (u == null) return html("<p>Oturum bulunamadı.</p>");
        roll(u);
        return html("<h2>" + esc(u.username) + "</h2>" + avatarImg(u)
                + "<p>Sıralama: " + (ranked(2).indexOf(u) + 1) + "</p>"
                + "<p>Bugünkü puan: " + u.pts[0] + "</p><p>Aylık puan: " + u.pts[1] + "</p><p>Toplam puan: " + u.pts[2] + "</p>"
                + "<p>Çözülen test: " + u.examCount + "</p><p>Doğru: " + u.examTrue + "</p><p>Yanlış: " + u.examFalse + "</p>"
                + "<p>Joker: " + u.joker + "</p>");
    }

    private Reply avatarPage(User u, byte[] body, String ctype) {
        if (u == null) return html("<p>Oturum bulunamadı.</p>");
        String note = "";
        if (body != null) {
            String[] part = filePart(body, ctype, "avatar");
            if (part == null) note = "<p>Resim seçilmedi.</p>";
            else {
                u.avatarType = part[0];
                u.avatarBytes = part[1].getBytes(ISO_8859_1);
                u.avatar = "https://app.example/5/api/avatar/img/" + u.id;
                note = "<p>Profil resmin güncellendi.</p>";
            }
        }
        return html(note + avatarImg(u) + "<form method=\"post\" enctype=\"multipart/form-data\">"
                + "<input type=\"file\" name=\"avatar\" accept=\"image/*\"><input type=\"submit\" value=\"Yükle\"></form>");
    }

    /** The named file field of a multipart body as {content type, bytes as ISO-8859-1 text}, or null if empty. */
    static String[] filePart(byte[] body, String ctype, String field) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!b.find()) return null;
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"" + field + "\"")) continue;
            String data = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            if (data.isEmpty()) return null;
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(part.substring(0, end));
            return new String[]{t.find() ? t.group(1).trim() : "application/octet-stream", data};
        }
        return null;
    }

    private static String avatarImg(User u) {
        return u.avatar.isEmpty() ? "<p>Profil resmin yok.</p>"
                : "<img src=\"" + esc(u.avatar) + "\" width=\"96\" height=\"96\">";
    }

    // ---------------------------------------------------------------- points, leaderboards, awards

    /** Resets the day and month figures when the date or month has changed. */
    private static void roll(User u) {
        String day = LocalDate.now().toString(), month = YearMonth.now().toString();
        if (!day.equals(u.day)) {
            u.day = day;
            u.pts[0] = 0;
        }
        if (!month.equals(u.month)) {
            u.month = month;
            u.pts[1] = 0;
        }
    }

    private static void addPoints(User u, int n) {
        roll(u);
        for (int i = 0; i < 3; i++) u.pts[i] += n;
    }

    /** All users by the period's points (0 day, 1 month, 2 total), descending; ties: lower id first. */
    private List<User> ranked(int period) {
        List<User> order = new ArrayList<>(users);
        for (User u : order) roll(u);
        order.sort((a, b) -> a.pts[period] != b.pts[period] ? b.pts[period] - a.pts[period] : a.id - b.id);
        return order;
    }

    private Map<String, Object> board(String name, int period, User me) {
        List<User> order = ranked(period);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < order.size() && rows.size() < 50; i++) {
            User u = order.get(i);
            if (u.pts[period] > 0) rows.add(boardRow(String.valueOf(u.id), u, i + 1, period));
        }
        rows.add(boardRow("user", me, order.indexOf(me) + 1, period));
        return obj(name, rows);
    }

    private static Map<String, Object> boardRow(String id, User u, int rank, int period) {
        return obj("id", id, "avatar", u.avatar, "point", u.pts[period],
                "rank", rank, "username", u.username);
    }

    private Map<String, Object> awards() {
        Map<String, Object> m = obj("odul1", awards.get(0), "odul2", awards.get(1), "odul3", awards.get(2));
        List<User> top = ranked(2);
        for (int i = 0; i < 3; i++) {
            User t = i < top.size() ? top.get(i) : null;
            m.put((i + 1) + "totalpoint", t == null ? "" : String.valueOf(t.pts[2]));
            m.put((i + 1) + "avatar", t == null ? "" : t.avatar);
            m.put((i + 1) + "username", t == null ? "" : t.username);
        }
        return m;
    }

    private Reply contest(User u) {
        if (u == null) return html("<p>Oturum bulunamadı.</p>");
        StringBuilder b = new StringBuilder("<h2>Ödüller</h2>");
        for (String a : awards) b.append(a);
        b.append("<h2>Bu ayın ilk üçü</h2><ol>");
        int n = 0;
        for (User t : ranked(1))
            if (n++ < 3 && t.pts[1] > 0) b.append("<li>").append(esc(t.username)).append(" - ").append(t.pts[1]).append(" puan</li>");
        return html(b.append("</ol>").toString());
    }

    // ---------------------------------------------------------------- quiz

    private Map<String, Object> categories(User u, int parent) {
        List<Object> rows = new ArrayList<>();
        for (Cat c : cats) {
            if (c.parent != parent) continue;
            boolean exam = c.type.equals("exam");
            int children = 0;
            for (Cat o : cats) if (o.parent == c.id) children++;
            Map<String, Object> r = obj("type", c.type, "id", c.id, "background", c.background, "title", c.title,
                    "img", c.img, "optnum", exam ? 5 : 0, "questime", exam ? c.questime : 0,
                    "ques", exam ? questionsUnder(Collections.singleton(c.id)).size() : children, "cat", c.parent,
                    "point", exam ? c.point : 0);
            if (exam) {
                int[] l = u.last.get(c.id);
                r.put("ctrue", l == null ? "" : String.valueOf(l[0]));
                r.put("cfalse", l == null ? "-1" : String.valueOf(l[1]));
                r.put("cna", l == null ? "" : String.valueOf(l[2]));
            }
            rows.add(r);
        }
        return obj("categories", rows);
    }

    private Map<String, Object> qrow(Question q, User u, boolean counts) {
        Map<String, Object> r = obj("id", q.id, "question", q.html, "answer", q.answer, "ads", q.ads);
        for (int i = 0; i < 5; i++) r.put("opt" + (i + 1), q.opts[i]);
        if (counts) for (int i = 0; i < 5; i++) r.put("c" + (i + 1), q.c[i]);
        r.put("fav", u.favs.contains(q.id) ? "1" : "0");
        return r;
    }

    /** Decodes the Base64 answer list, scores it and adds points, totals, last result and answer counters. */
    private Map<String, Object> sendans(User u, Map<String, String> p) {
        String exam = v(p, "exam");
        Cat test = exam.equals("random") ? null : cat(toInt(exam, -1));
        if (!exam.equals("random") && (test == null || !test.type.equals("exam"))) return obj("msg", "0");
        int total = toInt(v(p, "total"), -1);
        if (total < 0) return obj("msg", "0");
        List<Object> answers;
        try {
            String b64 = v(p, "ans").replace(' ', '+').replace("\r", "").replace("\n", "");
            Object o = Json.parse(new String(Base64.getDecoder().decode(b64), UTF_8));
            answers = (List<Object>) ((Map<?, ?>) o).get("answer");
            if (answers == null) return obj("msg", "0");
        } catch (RuntimeException e) {
            return obj("msg", "0");
        }
        int right = 0, wrong = 0;
        for (Object o : answers) {
            if (!(o instanceof Map)) continue;
            Object id = ((Map<?, ?>) o).get("id"), ua = ((Map<?, ?>) o).get("uans");
            Question q = question(id == null ? "" : id.toString());
            String uans = ua == null ? "" : ua.toString();
            if (q == null || uans.isEmpty()) continue;
            if (uans.equals(q.answer)) right++;
            else wrong++;
            if (uans.length() == 1 && LETTERS.contains(uans)) q.c[LETTERS.indexOf(uans)]++;
        }
        int blank = Math.max(0, total - right - wrong);
        int point = right * (test == null ? cfg("rndcatpoint") : test.point);
        addPoints(u, point);
        u.examTrue += right;
        u.examFalse += wrong;
        u.examCount += 1;
        if (test != null) u.last.put(test.id, new int[]{right, wrong, blank});
        return obj("msg", "1", "true", right, "false", wrong, "blank", blank, "point", point);
    }

    /** Up to limit random questions under the given top categories, whatever the balance; it goes down by config rndcatjoker, not below 0. */
    private List<Object> randomQuestions(User u, String ids, int limit) {
        Set<Integer> tops = new HashSet<>();
        for (String id : ids.split(",")) tops.add(toInt(id.trim(), -1));
        List<Question> pick = questionsUnder(tops);
        Collections.shuffle(pick, random);
        pick = pick.subList(0, Math.max(0, Math.min(limit, pick.size())));
        List<Object> rows = new ArrayList<>();
        if (pick.isEmpty()) return rows;
        u.joker = Math.max(0, u.joker - cfg("rndcatjoker"));
        for (Question q : pick) rows.add(qrow(q, u, false));
        return rows;
    }

    /** Questions of the tests that are, or lie under, any of the given categories. */
    private List<Question> questionsUnder(Set<Integer> catIds) {
        List<Question> out = new ArrayList<>();
        for (Question q : questions)
            for (Cat c = cat(q.test); c != null; c = cat(c.parent))
                if (catIds.contains(c.id)) {
                    out.add(q);
                    break;
                }
        return out;
    }

    // ---------------------------------------------------------------- ai

    private Map<String, Object> ai(String mode, String prompt) {
        Set<String> w = words(prompt);
        String answer, error;
        switch (mode) {
            case "test_creator":
                answer = testCreator(prompt, w);
                error = "Bu istek için bankada uygun soru bulunamadı.";
                break;
            case "subject_lesson":
                answer = lesson(w);
                error = "Bu konu için ders bulunamadı.";
                break;
            case "question_solution_live":
                answer = solution(w);
                error = "Soru bankada bulunamadı.";
                break;
            default:
                return obj("msg", "0", "error", "Bilinmeyen istek türü.");
        }
        return answer == null ? obj("msg", "0", "error", error) : obj("msg", "1", "answer", answer);
    }

    private String testCreator(String prompt, Set<String> w) {
        int count = 10;
        for (Matcher m = Pattern.compile("\\d+").matcher(prompt); m.find(); ) {
            int n = toInt(m.group(), 0);
            if (n >= 1 && n <= 20) {
                count = n;
                break;
            }
        }
        Cat only = null;
        for (Cat c : cats)
            if (c.parent == 0 && prompt.toLowerCase(TR).contains(c.title.toLowerCase(TR))) {
                only = c;
                break;
            }
        List<Question> pool = new ArrayList<>();
        for (Question q : only != null ? questionsUnder(Collections.singleton(only.id)) : questions) {
            int wrong = 0;
            for (int i = 0; i < 5; i++) if (i != LETTERS.indexOf(q.answer) && !q.opts[i].equals(EYOK)) wrong++;
            if (wrong >= 3 && (only != null || score(w, q.html + " " + cat(q.test).title) > 0)) pool.add(q);
        }
        pool.sort(Comparator.comparingInt(q -> -score(w, q.html + " " + cat(q.test).title)));
        List<Object> out = new ArrayList<>();
        for (Question q : pool.subList(0, Math.min(count, pool.size()))) {
            Map<String, Object> opts = new LinkedHashMap<>();
            int ci = LETTERS.indexOf(q.answer), others = 0;
            String letter = "";
            for (int i = 0; i < 5 && opts.size() < 4; i++) {
                if (i != ci && (q.opts[i].equals(EYOK) || others == 3)) continue;
                if (i != ci) others++;
                String l = String.valueOf(LETTERS.charAt(opts.size()));
                if (i == ci) letter = l;
                opts.put(l, q.opts[i]);
            }
            String sentence = sentence(q);
            out.add(obj("question", strip(q.html), "options", opts, "answer", letter, "explanation",
                    "Doğru cevap " + letter + ") " + q.opts[ci] + "." + (sentence.isEmpty() ? "" : " " + sentence)));
        }
        return out.isEmpty() ? null : Json.write(obj("questions", out));
    }

    private String lesson(Set<String> w) {
        Subject best = null;
        int bestScore = 0;
        for (Subject s : subjects) {
            if (!s.type.equals("konu")) continue;
            int sc = 3 * score(w, s.title) + score(w, s.lesson) + score(w, topSubject(s).title);
            if (sc > bestScore) {
                bestScore = sc;
                best = s;
            }
        }
        if (best == null) return null;
        StringBuilder b = new StringBuilder(best.title).append("\n\n").append(String.join("\n", paragraphs(best.lesson)));
        List<Question> qs = new ArrayList<>();
        for (Cat c : cats)
            if (c.parent == 0 && c.title.equals(topSubject(best).title)) qs = questionsUnder(Collections.singleton(c.id));
        qs.sort(Comparator.comparingInt(q -> -score(w, q.html)));
        for (int i = 0; i < Math.min(2, qs.size()); i++) {
            Question q = qs.get(i);
            b.append(i == 0 ? "\n\nÖrnek sorular:" : "").append("\n").append(i + 1).append(") ").append(strip(q.html))
                    .append("\nCevap: ").append(q.answer).append(") ").append(q.opts[LETTERS.indexOf(q.answer)]);
        }
        return b.toString();
    }

    private String solution(Set<String> w) {
        Question best = null;
        int bestScore = 1; // at least 2 shared words
        for (Question q : questions) {
            StringBuilder text = new StringBuilder(q.html);
            for (String o : q.opts) if (!o.equals(EYOK)) text.append(' ').append(o);
            int sc = score(w, text.toString());
            if (sc > bestScore) {
                bestScore = sc;
                best = q;
            }
        }
        if (best == null) return null;
        String sentence = sentence(best);
        return "Doğru cevap: " + best.answer + ") " + best.opts[LETTERS.indexOf(best.answer)] + "."
                + (sentence.isEmpty() ? "" : " " + sentence);
    }

    /** The lesson sentence of the question's subject sharing most words with the question and its answer. */
    private String sentence(Question q) {
        Set<String> w = words(q.html + " " + q.opts[LETTERS.indexOf(q.answer)]);
        Cat top = cat(q.test);
        while (top.parent != 0) top = cat(top.parent);
        String best = "";
        int bestScore = 0;
        for (Subject s : subjects)
            if (s.type.equals("konu") && topSubject(s).title.equals(top.title))
                for (String para : paragraphs(s.lesson))
                    for (String sen : para.split("(?<=[.!?])\\s+")) {
                        int sc = score(w, sen);
                        if (sc > bestScore) {
                            bestScore = sc;
                            best = sen;
                        }
                    }
        return best;
    }

    /** Words: tags stripped, Turkish lower case, split on non-letters/digits, under 3 letters dropped. */
    static Set<String> words(String text) {
        Set<String> out = new HashSet<>();
        for (String s : strip(text).toLowerCase(TR).split("[^\\p{L}\\p{Nd}]+")) if (s.length() >= 3) out.add(s);
        return out;
    }

    static int score(Set<String> w, String text) {
        int n = 0;
        for (String s : words(text)) if (w.contains(s)) n++;
        return n;
    }

    static List<String> paragraphs(String html) {
        List<String> out = new ArrayList<>();
        for (String s : html.split("(?i)</p>")) if (!strip(s).isEmpty()) out.add(strip(s));
        return out;
    }

    static String strip(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    // ---------------------------------------------------------------- look-ups and small helpers

    private User user(String apicode) {
        for (User u : users) if (!apicode.isEmpty() && u.apicode.equals(apicode)) return u;
        return null;
    }

    private User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users) if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private Cat cat(int id) {
        for (Cat c : cats) if (c.id == id) return c;
        return null;
    }

    private Question question(String id) {
        for (Question q : questions) if (String.valueOf(q.id).equals(id.trim())) return q;
        return null;
    }

    private Subject konu(String id) {
        for (Subject s : subjects) if (s.type.equals("konu") && String.valueOf(s.id).equals(id)) return s;
        return null;
    }

    private Subject topSubject(Subject s) {
        while (s.parent != 0)
            for (Subject p : subjects)
                if (p.id == s.parent) {
                    s = p;
                    break;
                }
        return s;
    }

    private int cfg(String key) {
        return toInt(config.get(key), 0);
    }

    static String now() {
        return LocalDateTime.now().toString();
    }

    static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s;
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String str(Map<String, Object> m, String key) {
        Object o = m.get(key);
        return o == null ? "" : o.toString();
    }

    static int num(Map<String, Object> m, String key) {
        return toInt(str(m, key), 0);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Minimal JSON: objects (LinkedHashMap), arrays (List), strings; numbers and literals read as their text. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("JSON: trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private char next() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            return s.charAt(i++);
        }

        private Object value() {
            char c = next();
            if (c == '"') return string();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                if (next() == '}') return m;
                i--;
                do {
                    if (next() != '"') throw new IllegalArgumentException("JSON: key expected at " + i);
                    String k = string();
                    if (next() != ':') throw new IllegalArgumentException("JSON: ':' expected at " + i);
                    m.put(k, value());
                } while ((c = next()) == ',');
                if (c != '}') throw new IllegalArgumentException("JSON: '}' expected at " + i);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                if (next() == ']') return l;
                i--;
                do l.add(value()); while ((c = next()) == ',');
                if (c != ']') throw new IllegalArgumentException("JSON: ']' expected at " + i);
                return l;
            }
            int start = --i;
            while (i < s.length() && "+-.0123456789eEtruefalsn".indexOf(s.charAt(i)) >= 0) i++;
            if (i == start) throw new IllegalArgumentException("JSON: value expected at " + i);
            String word = s.substring(start, i);
            return word.equals("null") ? null : word;
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                c = s.charAt(i++);
                switch (c) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(c);
                }
            }
            return b.toString();
        }

        /** Writes maps, lists and, as JSON strings, every other value (so numbers go out as text). */
        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o) {
            if (o instanceof Map) {
                String sep = "{";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    sep = ",";
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append(sep.equals("{") ? "{}" : "}");
            } else if (o instanceof List) {
                String sep = "[";
                for (Object e : (List<?>) o) {
                    b.append(sep);
                    sep = ",";
                    write(b, e);
                }
                b.append(sep.equals("[") ? "[]" : "]");
            } else {
                b.append('"');
                for (char c : String.valueOf(o == null ? "" : o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
