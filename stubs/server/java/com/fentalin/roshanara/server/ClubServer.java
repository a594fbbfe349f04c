/*
 * Answers every HTTP request in one synchronized handler, which chooses by path prefix between
 * drawing a PNG, a .php page, an .asmx method and a directions lookup, and sends 404 with a
 * failure body in the matching style when none of them answers. Each JSON answer then passes
 * through links, which turns img: references into URLs built from the request's Host header, so
 * images load from whatever address the client used. The registered users and the read and deleted
 * marks are fields shared by all requests, and the synchronized handler serialises every access to
 * them. Callers start the server, may then call pointAppHere to publish its URLs as system
 * properties, and call stop when done.
 */
package com.fentalin.roshanara.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to, which cannot be reached here: the club's web API
 * ({@code https://<host>/web/*.php}), the club service
 * ({@code .../clubservice/Services/clubserviceusers.asmx/<Method>}) and the maps directions service
 * ({@code maps/api/directions/json}). One JDK HTTP server on 127.0.0.1 at a free port serves all
 * three under their own path prefixes, with the invented data of {@code stubs/server/data.json}
 * (read from the working directory, the project root). Registered devices and the read and deleted
 * notifications are kept in memory per instance. Image URLs point back at this server, which
 * draws each image as a solid colour.
 */
public final class ClubServer {

    private static final String SERVICE = "/clubservice/Services/clubserviceusers.asmx/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter BILL_DAY = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Instant base = Instant.now();
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Set<String> read = new HashSet<>();
    private final Set<String> deleted = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private int lastUserId;
    private HttpServer server;

    private ClubServer(JsonObject data) {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            addUser(u.getAsJsonObject().deepCopy());
        }
        for (JsonElement n : data.getAsJsonArray("notifications")) {
            notes.add(n.getAsJsonObject());
        }
        notes.sort(Comparator.comparingLong(n -> -n.get("sent").getAsLong()));
    }

    /** Loads {@code stubs/server/data.json} and starts listening on 127.0.0.1 at a free port. */
    public static ClubServer start() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            ClubServer s = new ClubServer(JsonParser.parseReader(in).getAsJsonObject());
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>/} */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's three server settings (see {@code Utils.Iconstant.Servers}) at this server. */
    public ClubServer pointAppHere() {
        System.setProperty("club.web.url", url() + "web/");
        System.setProperty("club.service.url", url() + SERVICE.substring(1));
        System.setProperty("club.maps.url", url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of what register.php stored for the device with this user id, or null. */
    public synchronized JsonObject device(String userId) {
        JsonObject user = users.get(userId);
        return user == null ? null : user.deepCopy();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject answer;
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                byte[] png = image(path.substring(5, path.length() - 4));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, png);
                return;
            } else if (path.startsWith("/web/")) {
                answer = web(path.substring(5), q);
            } else if (path.startsWith(SERVICE)) {
                answer = service(path.substring(SERVICE.length()), q);
            } else if (path.equals("/maps/api/directions/json")) {
                answer = directions(q.get("origin"), q.get("destination"));
            } else {
                answer = null;
            }
        } catch (RuntimeException e) {
            answer = path.startsWith(SERVICE) ? fail("Invalid request") : webFail("Invalid request");
        }
        int code = answer == null ? 404 : 200;
        if (answer == null) {
            answer = path.startsWith(SERVICE) ? fail("Unknown method") : webFail("Unknown page");
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, gson.toJson(links(answer, "http://" + host + "/img/")).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Replaces each {@code img:name} by this server's URL of that image. */
    private JsonElement links(JsonElement e, String imgBase) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(links(en.getValue(), imgBase));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, links(a.get(i), imgBase));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img:")) {
            return new JsonPrimitive(imgBase + e.getAsString().substring(4) + ".png");
        }
        return e;
    }

    /** The club's pages send their HTML as entities, which the app decodes with Html.fromHtml. */
    private static JsonElement entities(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(entities(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, entities(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().contains("<")) {
            return new JsonPrimitive(e.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return e;
    }

    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    // ---- web API (.php): "status" is the string "true" or "false"

    private static JsonObject webFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "false");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject webOk(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("message", message);
        return o;
    }

    private JsonObject web(String page, Map<String, String> q) {
        switch (page) {
            case "register.php":
                return register(q);
            case "badge_count.php": {
                JsonObject user = users.get(q.get("user_id"));
                if (user == null) {
                    return webFail("Unknown user");
                }
                JsonObject o = webOk("Unread notifications");
                o.addProperty("count", unread(user));
                return o;
            }
            case "normalnotification.php":
                return notifications(q.get("id"), "1", q.get("timezone"));
            case "blast_notification.php":
                return notifications(q.get("id"), "2", q.get("timezone"));
            case "notification_detail_new.php":
                return notificationDetail(q.get("notification_id"), q.get("timezone"));
            case "read_notification.php":
                return readNotification(q.get("notification_id"), q.get("user_id"));
            case "delete_notification.php": {
                JsonObject user = users.get(q.get("user_id"));
                JsonObject n = user == null ? null : visible(user, q.get("notification_id"));
                if (n == null) {
                    return webFail("Unknown notification");
                }
                deleted.add(user.get("user_id").getAsString() + "/" + n.get("id").getAsString());
                return webOk("Notification deleted");
            }
            default: {
                JsonElement p = data.getAsJsonObject("pages").get(page);
                if (p == null) {
                    return null;
                }
                JsonObject o = entities(p.deepCopy()).getAsJsonObject();
                o.addProperty("status", "true");
                return o;
            }
        }
    }

    private JsonObject register(Map<String, String> q) {
        String phone = q.getOrDefault("phone_number", "").trim();
        String digits = phone.replaceAll("\\D", "");
        String androidId = q.getOrDefault("android_id", "").trim();
        if (digits.isEmpty()) {
            return webFail("phone_number is required");
        }
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (androidId.isEmpty() ? digits.equals(str(u, "phone_number").replaceAll("\\D", "")) : androidId.equals(str(u, "android_id"))) {
                user = u;
            }
        }
        boolean known = user != null;
        if (!known) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(lastUserId + 1));
            addUser(user);
        }
        user.addProperty("phone_number", phone);
        for (String k : new String[]{"device_id", "android_id", "member_code", "member_status", "category", "emailid", "name"}) {
            user.addProperty(k, q.getOrDefault(k, ""));
        }
        JsonObject o = webOk(known ? "Device updated" : "Device registered");
        o.addProperty("user_id", user.get("user_id").getAsString());
        return o;
    }

    private void addUser(JsonObject user) {
        String id = user.get("user_id").getAsString();
        users.put(id, user);
        lastUserId = Math.max(lastUserId, Integer.parseInt(id));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The notification with this id that the user may see and has not deleted, else null. */
    private JsonObject visible(JsonObject user, String id) {
        for (JsonObject n : notes) {
            String target = str(n, "member_code");
            if (n.get("id").getAsString().equals(id)
                    && (target.isEmpty() || target.equals(str(user, "member_code")))
                    && !deleted.contains(user.get("user_id").getAsString() + "/" + id)) {
                return n;
            }
        }
        return null;
    }

    private boolean isRead(JsonObject user, String id) {
        return read.contains("*/" + id) || read.contains(user.get("user_id").getAsString() + "/" + id);
    }

    private int unread(JsonObject user) {
        int count = 0;
        for (JsonObject n : notes) {
            String id = n.get("id").getAsString();
            if (visible(user, id) != null && !isRead(user, id)) {
                count++;
            }
        }
        return count;
    }

    private String time(JsonObject n, String hoursKey, ZoneId zone) {
        return TIME.format(base.plusSeconds(n.get(hoursKey).getAsLong() * 3600).atZone(zone));
    }

    private static ZoneId zone(String tz) {
        return tz == null || tz.isEmpty() ? ZoneId.of("UTC") : ZoneId.of(tz, ZoneId.SHORT_IDS);
    }

    private JsonObject notifications(String userId, String type, String tz) {
        JsonObject user = users.get(userId);
        if (user == null) {
            return webFail("Unknown user");
        }
        ZoneId zone = zone(tz);
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) {
            String id = n.get("id").getAsString();
            if (!type.equals(str(n, "noti_type")) || visible(user, id) == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "noti_type", "title1", "title2", "title3", "subject", "msg", "icon", "front_image"}) {
                item.add(k, n.get(k).deepCopy());
            }
            item.add("filename", n.get("filename").deepCopy());
            item.addProperty("thumbnail", str(n, "front_image"));
            item.addProperty("user_id", userId);
            item.addProperty("sent_on", time(n, "sent", zone));
            item.addProperty("start_time", time(n, "start", zone));
            item.addProperty("end_time", time(n, "end", zone));
            item.addProperty("current_date_time", TIME.format(Instant.now().atZone(zone)));
            item.addProperty("status", "1");
            item.addProperty("Attachmentype", "1");
            item.addProperty("is_read", isRead(user, id) ? "1" : "0");
            item.addProperty("type", Integer.parseInt(type));
            list.add(item);
        }
        JsonObject o = webOk("Notifications");
        o.add("data", list);
        return o;
    }

    private JsonObject notificationDetail(String id, String tz) {
        ZoneId zone = zone(tz);
        for (JsonObject n : notes) {
            if (n.get("id").getAsString().equals(id)) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "title1", "title3", "header1", "subject", "msg", "icon", "filename", "Descriptions", "TermsCondition"}) {
                    d.add(k, n.get(k).deepCopy());
                }
                d.addProperty("type", str(n, "noti_type"));
                d.addProperty("notification_type", str(n, "noti_type"));
                d.addProperty("sent_on", time(n, "sent", zone));
                d.addProperty("start_time", time(n, "start", zone));
                d.addProperty("end_time", time(n, "end", zone));
                d.addProperty("current_date_time", TIME.format(Instant.now().atZone(zone)));
                d.addProperty("status", "1");
                d.addProperty("Attachmentype", "1");
                JsonObject o = webOk("Notification detail");
                o.add("data", d);
                return o;
            }
        }
        return webFail("Unknown notification");
    }

    /** With a user, marks the notification read for that user; without one, for every user. */
    private JsonObject readNotification(String id, String userId) {
        if (userId == null) {
            for (JsonObject n : notes) {
                if (n.get("id").getAsString().equals(id)) {
                    read.add("*/" + id);
                    return webOk("Notification read");
                }
            }
            return webFail("Unknown notification");
        }
        JsonObject user = users.get(userId);
        if (user == null || visible(user, id) == null) {
            return webFail("Unknown notification");
        }
        read.add(userId + "/" + id);
        JsonObject o = webOk("Notification read");
        o.addProperty("count", unread(user));
        return o;
    }

    // ---- club service (.asmx): "Status" is a boolean, errors in "ErrMsg"

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", false);
        o.addProperty("ErrMsg", message);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Status", true);
        o.addProperty("ErrMsg", "");
        return o;
    }

    private JsonObject member(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (value != null && !value.isEmpty() && value.equals(str(m, key))) {
                return m;
            }
        }
        return null;
    }

    /** The digits given match the member's mobile, allowing a country code of up to 3 digits before it. */
    private static boolean sameMobile(String given, String mobile) {
        String g = given.replaceAll("\\D", "");
        return !mobile.isEmpty() && g.endsWith(mobile) && g.length() - mobile.length() <= 3;
    }

    private JsonObject memberByMobile(String given) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (sameMobile(given, str(e.getAsJsonObject(), "MobileNo"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject service(String method, Map<String, String> q) {
        switch (method) {
            case "CheckLoginStatus": {
                JsonObject m = member("MemCode", q.get("custcode"));
                if (m == null || !str(m, "Password").equals(q.get("custpwd"))) {
                    return fail("Invalid member code or password");
                }
                JsonObject o = ok();
                o.addProperty("MemCode", m.get("MemCode").getAsLong());
                return o;
            }
            case "CheckLoginMobile": {
                JsonObject m = memberByMobile(q.getOrDefault("MobileNo", ""));
                if (m == null) {
                    return fail("Mobile number is not registered");
                }
                JsonObject o = ok();
                o.addProperty("MemCode", m.get("MemCode").getAsInt());
                return o;
            }
            case "SendMemberOTP":
                return sendOtp(q.getOrDefault("MemCode", "").trim(), q.getOrDefault("MobileNo", ""));
            case "GetMemberDetails": {
                JsonObject m = member("MemCode", q.get("MemCode"));
                if (m == null) {
                    return fail("Invalid member code");
                }
                JsonObject o = m.deepCopy();
                o.remove("Password");
                o.remove("ActCode");
                o.remove("ledger");
                o.addProperty("Status", true);
                o.addProperty("ErrMsg", "");
                return o;
            }
            case "GetMemberBalance": {
                JsonObject m = member("MemCode", q.get("MemCode"));
                if (m == null) {
                    return fail("Invalid member code");
                }
                JsonArray rows = ledger(m);
                JsonObject o = ok();
                o.addProperty("Balance", rows.size() == 0 ? 0 : rows.get(rows.size() - 1).getAsJsonObject().get("Balance").getAsDouble());
                return o;
            }
            case "MembersLedger":
                return membersLedger(q);
            case "LedgerShowDet":
                return ledgerDetail(q.get("billnum"), q.get("actcode"), q.get("vdate"));
            case "GetAffiliatedClubDetails":
                return affiliations(q);
            case "GetAffiliatedClubList": {
                JsonArray clubs = children("Club", q.get("CityCode"));
                if (clubs.size() == 0) {
                    return fail("No affiliated club in this city");
                }
                JsonObject o = ok();
                o.add("ClubList", clubs);
                return o;
            }
            default:
                return null;
        }
    }

    private JsonObject sendOtp(String code, String mobile) {
        boolean mobileGiven = mobile.replaceAll("\\D", "").length() > 3;
        JsonObject m = code.isEmpty() ? memberByMobile(mobile) : member("MemCode", code);
        if (m == null) {
            return fail(code.isEmpty() ? "Mobile number is not registered" : "Invalid member code");
        }
        if (str(m, "MobileNo").isEmpty()) {
            return fail("No mobile number is registered for this member");
        }
        if (mobileGiven && !sameMobile(mobile, str(m, "MobileNo"))) {
            return fail("Mobile number does not match the member");
        }
        JsonObject o = ok();
        o.addProperty("MemCode", m.get("MemCode").getAsInt());
        o.addProperty("OTP", 100000 + random.nextInt(900000));
        return o;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Subtotal, tax 1, tax 2, cess, discount and voucher amount of a bill. */
    private static double[] totals(JsonObject entry) {
        if (!entry.has("Items")) {
            double cr = entry.get("Cr").getAsDouble();
            return new double[]{cr, 0, 0, 0, 0, cr};
        }
        double sub = 0;
        for (JsonElement it : entry.getAsJsonArray("Items")) {
            sub += it.getAsJsonArray().get(1).getAsDouble() * it.getAsJsonArray().get(2).getAsDouble();
        }
        double t1 = round2(sub * entry.get("Tax1").getAsDouble() / 100);
        double t2 = round2(sub * entry.get("Tax2").getAsDouble() / 100);
        double cess = round2(sub * entry.get("Cess").getAsDouble() / 100);
        double disc = entry.get("Disc").getAsInt();
        return new double[]{sub, t1, t2, cess, disc, Math.round(sub + t1 + t2 + cess - disc)};
    }

    /** The member's ledger rows in date order, each with the running balance (debit less credit). */
    private JsonArray ledger(JsonObject m) {
        JsonArray rows = new JsonArray();
        double balance = 0;
        for (JsonElement e : m.getAsJsonArray("ledger")) {
            JsonObject entry = e.getAsJsonObject();
            boolean bill = entry.has("Items");
            double amount = totals(entry)[5];
            balance += bill ? amount : -amount;
            JsonObject r = new JsonObject();
            r.addProperty("ActCode", m.get("ActCode").getAsLong());
            r.addProperty("BillNum", str(entry, "BillNum"));
            r.addProperty("BillDate", BILL_DAY.format(LocalDate.parse(str(entry, "BillDate"))));
            r.addProperty("CompanyName", str(entry, "CompanyName"));
            r.addProperty("Narration", str(entry, "Narration"));
            r.addProperty("DrAmount", bill ? amount : 0);
            r.addProperty("CrAmount", bill ? 0 : amount);
            r.addProperty("Amount", amount);
            r.addProperty("CrDr", bill ? "Dr" : "Cr");
            r.addProperty("Balance", round2(balance));
            rows.add(r);
        }
        return rows;
    }

    private JsonObject membersLedger(Map<String, String> q) {
        JsonObject m = member("MemCode", q.get("MemCode"));
        if (m == null) {
            return fail("Invalid member code");
        }
        JsonArray rows = ledger(m);
        if (q.containsKey("sdate") || q.containsKey("edate")) {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(q.getOrDefault("sdate", ""), DAY);
                to = LocalDate.parse(q.getOrDefault("edate", ""), DAY);
            } catch (RuntimeException e) {
                return fail("Dates must be given as yyyy-MM-dd");
            }
            if (to.isBefore(from)) {
                return fail("End date is before start date");
            }
            JsonArray in = new JsonArray();
            for (JsonElement r : rows) {
                LocalDate d = LocalDate.parse(r.getAsJsonObject().get("BillDate").getAsString(), BILL_DAY);
                if (!d.isBefore(from) && !d.isAfter(to)) {
                    in.add(r);
                }
            }
            rows = in;
        }
        JsonObject o = ok();
        o.add("LedDetails", rows);
        return o;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject line(int srNo, String details, double dr, double cr, String narration) {
        JsonObject l = new JsonObject();
        l.addProperty("SrNo", srNo);
        l.addProperty("Details", details);
        l.addProperty("DrAmount", dr == 0 ? "" : money(dr));
        l.addProperty("CrAmount", cr == 0 ? "" : money(cr));
        l.addProperty("Narration", narration);
        return l;
    }

    private static JsonObject billRow(String srNo, String name, String rate, double qty, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("SrNo", srNo);
        r.addProperty("ItemName", name);
        r.addProperty("Rate", rate);
        r.addProperty("Qty", qty);
        r.addProperty("Amount", amount);
        return r;
    }

    private JsonObject ledgerDetail(String billNum, String actCode, String vdate) {
        LocalDate day;
        try {
            day = LocalDate.parse(vdate, DAY);
        } catch (RuntimeException e) {
            return fail("Date must be given as yyyy-MM-dd");
        }
        JsonObject m = member("ActCode", actCode);
        JsonObject entry = null;
        for (JsonElement e : m == null ? new JsonArray() : m.getAsJsonArray("ledger")) {
            JsonObject en = e.getAsJsonObject();
            if (str(en, "BillNum").equals(billNum) && LocalDate.parse(str(en, "BillDate")).equals(day)) {
                entry = en;
            }
        }
        if (entry == null) {
            return fail("No bill found");
        }
        double[] t = totals(entry);
        String narration = str(entry, "Narration");
        JsonArray bill = new JsonArray();
        JsonArray led = new JsonArray();
        JsonArray tax = new JsonArray();
        double qty = 0;
        if (entry.has("Items")) {
            int n = 0;
            for (JsonElement it : entry.getAsJsonArray("Items")) {
                JsonArray a = it.getAsJsonArray();
                qty += a.get(2).getAsDouble();
                bill.add(billRow(String.valueOf(++n), a.get(0).getAsString(), money(a.get(1).getAsDouble()),
                        a.get(2).getAsDouble(), a.get(1).getAsDouble() * a.get(2).getAsDouble()));
            }
            led.add(line(1, "Sales - " + str(entry, "CompanyName"), t[0], 0, narration));
            if (t[4] != 0) {
                led.add(line(2, "Discount", 0, t[4], narration));
            }
            String[] names = {"CGST @" + entry.get("Tax1").getAsString() + "%", "SGST @" + entry.get("Tax2").getAsString() + "%",
                    "Cess @" + entry.get("Cess").getAsString() + "%"};
            for (int i = 0; i < 3; i++) {
                if (t[i + 1] != 0) {
                    tax.add(line(tax.size() + 1, names[i], t[i + 1], 0, narration));
                }
            }
        } else {
            qty = 1;
            bill.add(billRow("1", narration, money(t[0]), 1, t[0]));
            led.add(line(1, narration, 0, t[0], narration));
        }
        bill.add(billRow("", "Total", "", qty, t[0]));
        String name = (str(m, "MemberFirstName") + " " + str(m, "MemberMiddleName") + " " + str(m, "MemberLastName")).replaceAll(" +", " ");
        JsonObject mem = new JsonObject();
        mem.addProperty("MemberName", name);
        mem.addProperty("MemberAddress1", str(m, "Address1"));
        mem.addProperty("MemberAddress2", str(m, "Address2"));
        mem.addProperty("MemberCity", str(m, "CityName"));
        mem.addProperty("MemberState", str(m, "StateName"));
        JsonObject o = ok();
        o.addProperty("VoucherNo", billNum);
        o.addProperty("ActName", name);
        o.addProperty("VoucherAmt", (int) t[5]);
        o.addProperty("AccountAmt", (int) t[5]);
        o.addProperty("TotalTax1", t[1]);
        o.addProperty("TotalTax2", t[2]);
        o.addProperty("TotalCess", t[3]);
        o.addProperty("TotalDisc", (int) t[4]);
        o.add("MemDetails", mem);
        o.add("CompDetails", data.getAsJsonObject("club").deepCopy());
        o.add("BillDetails", bill);
        o.add("LedDetails", led);
        o.add("LedTaxDetails", tax);
        return o;
    }

    private JsonArray children(String level, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("affiliations").getAsJsonArray(level)) {
            if (parent == null || str(e.getAsJsonObject(), "Parent").equals(parent)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /**
     * type_ is CountryList, StateList (with CountryCode) or CityList (with StateCode); "Country",
     * "State" and "City" do too.
     */
    private JsonObject affiliations(Map<String, String> q) {
        String type = level(q.get("type_"));
        String code = q.containsKey("CountryCode") ? q.get("CountryCode") : q.get("StateCode");
        if (type == null || type.equals("Country") != (code == null)) {
            return fail("Invalid type_ or code");
        }
        JsonArray items = children(type, code);
        if (items.size() == 0) {
            return fail("No " + type.toLowerCase(Locale.US) + " found");
        }
        JsonObject o = ok();
        o.add("ClubDetails", items);
        return o;
    }

    /** "Country", "State" or "City" for a type word such as "StateList", else null. */
    private static String level(String s) {
        String l = s == null ? "" : s.replaceFirst("(?i)list$", "").toLowerCase(Locale.US);
        return l.equals("country") || l.equals("state") || l.equals("city") ? Character.toUpperCase(l.charAt(0)) + l.substring(1) : null;
    }

    // ---- maps: a straight route between two "lat,lng" points

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        double[] v = {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        if (p.length != 2 || Math.abs(v[0]) > 90 || Math.abs(v[1]) > 180) {
            throw new IllegalArgumentException(s);
        }
        return v;
    }

    /** Google's encoded polyline of the given points. */
    private static String polyline(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long d : new long[]{lat - lastLat, lng - lastLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    /**
     * The public Directions service needs an API key, accepts addresses as well as coordinates,
     * and returns routes that follow roads, with legs, steps, distances and durations. This stub
     * ignores any key and returns one route holding only overview_polyline, which is a straight
     * segment between the two points. It answers NOT_FOUND to anything that is not "lat,lng"
     * within range, and INVALID_REQUEST only when origin or destination is missing.
     */
    private JsonObject directions(String origin, String destination) {
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        o.add("routes", routes);
        double[] a;
        double[] b;
        try {
            a = latLng(origin);
            b = latLng(destination);
        } catch (RuntimeException e) {
            o.addProperty("status", origin == null || destination == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return o;
        }
        JsonObject line = new JsonObject();
        line.addProperty("points", polyline(a, b));
        JsonObject route = new JsonObject();
        route.add("overview_polyline", line);
        routes.add(route);
        o.addProperty("status", "OK");
        return o;
    }
}
