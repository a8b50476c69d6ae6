/*
 * Stands in for the HTTP servers the app calls (content API, CDN files and images, member and
 * platform APIs, web-content and news files), none of which can be reached here. It answers on
 * 127.0.0.1 from the data set in data.json beside this file; README.md beside it lists the
 * endpoints and the JSON fields the app's parsers read.
 *
 * From a test:   String base = StubServer.start();  ...  StubServer.stop();
 * From a shell:  java -cp target/classes stubs.server.StubServer [--port N] [--data PATH]
 *
 * start() also sets the system property "app.cdnEndpoint" to the base URL: the app reads its CDN
 * base URL there, fetches setting.json from it, and setting.json names this server for every API.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public final class StubServer {
    /** System property through which the app reads its CDN base URL. */
    public static final String CDN_ENDPOINT_PROPERTY = "app.cdnEndpoint";
    /** System property naming another data file. */
    public static final String DATA_PROPERTY = "stub.server.data";

    private static final int PAGE_SIZE = 2;
    private static final int HOME_PAGE_SIZE = 4;
    /** A 1x1 grey PNG, served for every image URL. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
    private static final Pattern LEGACY = Pattern.compile("^(?:/service|/proxy)?/api/v(\\d+)/(?:public/)?([A-Za-z0-9]+)(?:/(.*))?$");

    private static StubServer running;

    private final HttpServer server;
    private final Map<String, Object> data;
    /**
     * All that viewers save, and every member and session, lives only in the maps of one server
     * object; stop() drops that object and start() builds a new one from the data file, so nothing
     * survives a restart, unlike the services this stub answers for, which keep their accounts.
     */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Members signed up or given in the data set, by e-mail. */
    private final Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
    /** member_sid -> e-mail. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** authcode -> e-mail, for the sign-up steps. */
    private final Map<String, String> authcodes = new ConcurrentHashMap<>();
    /** The withdrawal codes "mailed" to members: e-mail address to code. */
    private final Map<String, String> revokeCodes = new ConcurrentHashMap<>();

    /** What one viewer (platform user or member) has saved. */
    private static final class User {
        final Set<String> favSeries = new LinkedHashSet<>();
        final Set<String> favTalent = new LinkedHashSet<>();
        final Set<String> favSpecial = new LinkedHashSet<>();
        final Set<String> notify = new LinkedHashSet<>();
        final Set<String> later = new LinkedHashSet<>();
        final Set<String> good = new LinkedHashSet<>();
        final Map<String, Long> resume = new LinkedHashMap<>();
        final Map<String, Object> privacy = new LinkedHashMap<>();
        final Map<String, Object> answers = new LinkedHashMap<>();
        int privacyRevision;
    }

    private StubServer(int port, Map<String, Object> data) throws IOException {
        this.data = data;
        for (Map<String, Object> m : maps(data, "members")) members.put(str(m, "email"), new LinkedHashMap<>(m));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---- starting and stopping -------------------------------------------------------------

    /** The port the last server of this process listened on. */
    private static int lastPort;

    /** Starts the server on a free port with the shipped data set and returns its base URL. */
    public static synchronized String start() throws IOException {
        return start(0, null);
    }

    /** Starts the server on the given port (0: a free one) with the data at dataFile (null: the shipped one). */
    public static synchronized String start(int port, Path dataFile) throws IOException {
        if (running != null) return baseUrl();
        Map<String, Object> data = (Map<String, Object>) Json.parse(loadData(dataFile));
        // A free port is the previous server's one when it can be had again: the app's SDKs keep the
        // endpoints they were set up with for the whole process, as test classes in one JVM share it.
        if (port == 0 && lastPort != 0) {
            try {
                running = new StubServer(lastPort, data);
            } catch (java.net.BindException e) {
                running = null;
            }
        }
        if (running == null) running = new StubServer(port, data);
        lastPort = port();
        System.setProperty(CDN_ENDPOINT_PROPERTY, baseUrl());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.server.stop(0);
        running = null;
        System.clearProperty(CDN_ENDPOINT_PROPERTY);
    }

    public static synchronized int port() {
        return running == null ? -1 : running.server.getAddress().getPort();
    }

    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        Path dataFile = null;
        for (int k = 0; k + 1 < args.length; k += 2) {
            if (args[k].equals("--port")) port = Integer.parseInt(args[k + 1]);
            if (args[k].equals("--data")) dataFile = Paths.get(args[k + 1]);
        }
        String base = start(port, dataFile);
        System.out.println("stub server listening on " + base);
        System.out.println("-D" + CDN_ENDPOINT_PROPERTY + "=" + base);
    }

    private static String loadData(Path dataFile) throws IOException {
        if (dataFile == null && System.getProperty(DATA_PROPERTY) != null) dataFile = Paths.get(System.getProperty(DATA_PROPERTY));
        if (dataFile != null) return Files.readString(dataFile);
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path f = p.resolve("stubs/server/data.json");
            if (Files.exists(f)) return Files.readString(f);
        }
        throw new IOException("stubs/server/data.json not found; set -D" + DATA_PROPERTY);
    }

    // ---- the request -------------------------------------------------------------------------

    private static final class Req {
        String method;
        String path;
        Map<String, List<String>> params = new LinkedHashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        HttpExchange ex;

        String param(String k) {
            List<String> v = params.get(k);
            if (v != null && !v.isEmpty()) return v.get(0);
            Object b = body.get(k);
            return b == null ? null : String.valueOf(b);
        }

        /** A search's sort key, sent as sortKey or sort_key; "score" where none is sent. */
        String sortKey() {
            return param("sortKey") != null ? param("sortKey") : param("sort_key") != null ? param("sort_key") : "score";
        }

        /** A search's filter key, sent as filterKey or filter_key, a list ("[drama, news]"): the tags an episode must carry each. */
        List<String> filterTags() {
            String key = param("filterKey") != null ? param("filterKey") : param("filter_key");
            return key == null ? List.of() : Arrays.stream(key.replaceAll("^\\[|\\]$", "").split(","))
                    .map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }
    }

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, Object value) {
            return new Answer(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.contains("json")) {
                    r.body = (Map<String, Object>) Json.parse(text);
                } else if (ct.contains("form-urlencoded")) {
                    Map<String, List<String>> form = new LinkedHashMap<>();
                    parseQuery(text, form);
                    form.forEach((k, v) -> r.body.put(k, v.get(0)));
                }
            }
            a = route(r);
        } catch (RuntimeException e) {
            a = Answer.json(500, Map.of("code", 500, "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", a.type);
        if (a.location != null) ex.getResponseHeaders().set("Location", a.location);
        ex.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a.body);
        }
    }

    private static void parseQuery(String q, Map<String, List<String>> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private Answer route(Req r) {
        String p = r.path;
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every path ending in one of these extensions gets the same 1x1 PNG labelled image/png,
        // also for .jpg, .webp and .gif paths and for names no data entry mentions; a real image
        // CDN answers with the file asked for, in its own format, or with 404.
        if (p.matches(".*\\.(jpg|jpeg|png|webp|gif)$")) return new Answer(200, "image/png", PNG);
        if (p.equals("/setting.json")) return Answer.json(200, settingJson(base));
        if (p.equals("/data/string/s.json")) return Answer.json(200, Map.of("s", "stub-salt"));
        if (p.equals("/data/webview/config.json")) return Answer.json(200, webContentsConfig(base));
        if (p.startsWith("/app/config/")) return Answer.json(200, appConfig());
        if (p.equals("/streaks_info_v2.json")) return Answer.json(200, streaksInfo());
        if (p.startsWith("/content/")) return cdn(p, base);
        if (p.startsWith("/v1/projects/")) return streaksMedia(p);
        if (p.startsWith("/playback/v1/accounts/")) return brightcoveVideo(p);
        if (p.startsWith("/v2/api/") || p.startsWith("/v1/")) return member(r, p);
        if (p.startsWith("/contents/api/") || p.startsWith("/user/api/")) return gen3(r, p);
        if (p.matches("/api/\\d+/(datas|videos)/\\w+")) return olympic(r, p);
        if (p.equals("/player/player_info.xml")) return playerInfo();
        if (p.equals("/fpapp_settings.html") || p.startsWith("/fpapp_settings/")) return accountPage(r, p);
        Matcher m = LEGACY.matcher(p);
        if (m.matches()) return legacy(r, "v" + m.group(1), m.group(2), m.group(3));
        return Answer.json(404, Map.of("code", 404, "message", "not found: " + p));
    }

    // ---- settings, config and web-content files ---------------------------------------------

    private Map<String, Object> settingJson(String base) {
        Map<String, Object> s = new LinkedHashMap<>();
        // Read by TVerApp.init (appsdk) ...
        s.put("member_api_endpoint", base);
        s.put("platform_api_endpoint", base);
        s.put("tver_service_api_endpoint", base);
        s.put("tver_service_static_endpoint", base);
        s.put("tver_service_contents_api_endpoint", base);
        s.put("tver_service_user_api_endpoint", base);
        s.put("tver_service_image_cdn_endpoint", base);
        // ... and by the account SDK's ApiSettings.
        s.put("analytics_api_endpoint", base);
        s.put("acl_domains", List.of("127.0.0.1"));
        return s;
    }

    /** The web-content config the app reads (WebContentsConfig: deeplink, pages): one page per notice. */
    private Map<String, Object> webContentsConfig(String base) {
        List<Object> pages = new ArrayList<>();
        List<Object> deeplinks = new ArrayList<>();
        for (Map<String, Object> n : maps(data, "notices")) pages.add(obj("urlPrefix", base + n.get("href"), "spaceID", "portal"));
        // A campaign link /lp/{notice id} (or its dynamic link) shows that notice's page.
        for (Map<String, Object> n : maps(data, "notices")) deeplinks.add(obj("dynamicLinkURL", "https://streaming.page.link/" + n.get("id"),
                "deeplinkURL", "https://streaming.example/lp/" + n.get("id"), "webContentsURL", base + n.get("href")));
        return obj("deeplink", deeplinks, "pages", pages);
    }

    private Map<String, Object> appConfig() {
        Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) data.get("appConfig"));
        c.put("privacyPolicy", data.get("privacyPolicy"));
        return c;
    }

    /** The player's project settings (StreaksInfoEntity) keyed by the project id the episodes' CDN files name. */
    private Map<String, Object> streaksInfo() {
        Map<String, Object> keys = new LinkedHashMap<>();
        for (int i = 1; i <= 6; i++) keys.put("key0" + i, "p1-key0" + i);
        Map<String, Object> template = new LinkedHashMap<>();
        for (String d : List.of("pc", "ios", "android", "androidtv", "firetv", "viera", "regza", "tvweb", "chromecast")) template.put(d, "p1-" + d);
        return obj("p1", obj("api_key", keys, "opt6", "", "ppid2_broadcast_id", "", "ad_prefix", "", "ad_template_id", template));
    }

    // ---- CDN files: /content/{type}/{id}.json ------------------------------------------------

    private Answer cdn(String p, String base) {
        if (p.equals("/content/recommend/tutorial.json")) {
            // CdnTutorialRecommendDataEntity: typed series and talents, the tags as interests, the series count.
            List<Object> tags = maps(data, "tags").stream().map(t -> obj("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList());
            return Answer.json(200, obj("series", maps(data, "series").stream().map(x -> typed("series", seriesContent(x))).collect(Collectors.toList()),
                    "talents", maps(data, "talents").stream().map(x -> typed("talent", talentContent(x))).collect(Collectors.toList()),
                    "tags", tags, "interests", tags, "seriesCount", maps(data, "series").size()));
        }
        if (p.equals("/content/suggest/dictionary.json")) return Answer.json(200, obj("words", data.get("suggest"), "contents", suggestEntries()));
        Matcher m = Pattern.compile("^/content/([A-Za-z_]+)/([^/]+)\\.json$").matcher(p);
        if (!m.matches()) return notFoundPlain(p);
        String type = m.group(1), id = m.group(2);
        Map<String, Object> found;
        switch (type) {
            case "episode": {
                Map<String, Object> e = byId("episodes", id);
                if (e == null) return notFoundPlain(p);
                Map<String, Object> s = byId("series", str(e, "seriesID"));
                Map<String, Object> b = byId("broadcasters", str(s, "broadcasterID"));
                found = obj("id", id, "version", e.get("version"), "seriesID", e.get("seriesID"), "title", e.get("title"),
                        "description", s.get("description"), "broadcastProviderLabel", b.get("name"),
                        "broadcastDateLabel", e.get("broadcastDateLabel"), "broadcastProviderID", b.get("id"),
                        "productionProviderLabel", b.get("name"), "isSubtitle", Boolean.TRUE.equals(e.get("subtitle")), "copyright", "(c) " + b.get("name"),
                        "isSimul", false, "isAllowCast", true, "Information", null, "svod", list(s, "svod"),
                        "seasonID", e.get("seasonID"), "no", null, "isNHKContent", Boolean.TRUE.equals(b.get("nhk")),
                        "viewStatus", obj("startAt", e.get("startAt"), "endAt", e.get("endAt")),
                        "video", obj("videoID", id, "videoRefID", "ref-" + id, "accountID", "acc-" + b.get("id"), "playerID", "default", "channelID", b.get("channelID")),
                        "streaks", obj("videoRefID", "ref-" + id, "mediaID", "m-" + id, "projectID", "p1"),
                        "share", obj("text", e.get("title"), "url", base + "/episodes/" + id),
                        "tags", obj("weekday", null, "broadcaster", obj("id", b.get("id"), "name", b.get("name")),
                                "genre", tagsOf(s).stream().findFirst().orElse(null)), "chapters", List.of(obj("duration", e.get("duration"), "title", e.get("title"))));
                break;
            }
            case "series": {
                Map<String, Object> s = byId("series", id);
                if (s == null) return notFoundPlain(p);
                Map<String, Object> b = byId("broadcasters", str(s, "broadcasterID"));
                found = obj("id", id, "version", s.get("version"), "title", s.get("title"), "description", s.get("description"),
                        "startDateLabel", s.get("startDateLabel"),
                        "broadcastProvider", obj("name", b.get("name"), "copyright", "(c) " + b.get("name")),
                        "official", obj("siteURL", base + "/official/" + id, "twitterURL", s.getOrDefault("twitterURL", "")), "svod", s.get("svod"),
                        "viewStartAt", episodesWhere(e -> id.equals(e.get("seriesID"))).stream().mapToLong(e -> toLong(e.get("startAt"))).min().orElse(0),
                        "share", obj("text", s.get("title"), "url", base + "/series/" + id));
                break;
            }
            case "live": case "liveEpisode": case "live_episode": {
                Map<String, Object> le = programmeById(id);
                if (le == null) return notFoundPlain(p);
                found = new LinkedHashMap<>(le);
                // The live content data also names its channel's video, its number in the channel's day, the
                // broadcaster's labels and the viewing window.
                Map<String, Object> ch = byId("channels", str(le, "channelID"));
                Map<String, Object> b = byId("broadcasters", str(ch, "broadcasterID"));
                found.putAll(obj("no", Long.parseLong(id.substring(id.lastIndexOf('-') + 1)), "liveVideo", ch.get("video"), "dvrVideo", ch.get("video"),
                        "broadcastProviderLabel", b.get("name"), "broadcastChannelID", ch.get("id"), "productionProviderLabel", b.get("name"),
                        "broadcastDateLabel", java.time.format.DateTimeFormatter.ofPattern("M/d HH:mm").withZone(java.time.ZoneId.of("Asia/Tokyo"))
                                .format(java.time.Instant.ofEpochSecond(toLong(le.get("startAt")))),
                        "copyright", "(c) " + b.get("name"), "description", le.get("seriesTitle"),
                        "share", obj("text", le.get("title"), "url", base + "/lives/" + id), "svod", list(byId("series", str(le, "seriesID")), "svod"), "viewStatus", obj("startAt", le.get("startAt"), "endAt", le.get("endAt"))));
                break;
            }
            case "specialMain": case "special_main": {
                Map<String, Object> sm = byId("specials", id);
                if (sm == null) return notFoundPlain(p);
                found = specialMainContent(sm);
                found.put("description", sm.get("description"));
                found.put("share", obj("text", sm.get("title"), "url", base + "/specials/" + id));
                found.put("official", obj("siteURL", base + "/official/" + id, "twitterURL", sm.getOrDefault("twitterURL", "")));
                break;
            }
            case "special": {
                Map<String, Object> sp = specialById(id);
                if (sp == null) return notFoundPlain(p);
                found = specialContent(sp);
                // Its episodes' broadcasters, and the description of the special it belongs to.
                String names = list(sp, "episodes").stream().map(x -> str(byId("broadcasters", str(byId("series", str(byId("episodes", (String) x), "seriesID")), "broadcasterID")), "name"))
                        .distinct().collect(Collectors.joining(" / "));
                found.put("broadcasterLabel", names);
                found.put("copyright", "(c) " + names);
                found.put("description", byId("specials", str(found, "specialMainID")).get("description"));
                found.put("contentMatchAD", "");
                break;
            }
            default:
                return notFoundPlain(p);
        }
        return Answer.json(200, found);
    }

    private static Answer notFoundPlain(String p) {
        return new Answer(404, "text/plain; charset=utf-8", ("not found: " + p).getBytes(StandardCharsets.UTF_8));
    }

    /** The suggest dictionary's entries: each word of data.json's "suggest", as the series or talent of that name, else a plain keyword. */
    private List<Object> suggestEntries() {
        List<Object> out = new ArrayList<>();
        for (Object w : list(data, "suggest")) {
            String word = String.valueOf(w);
            Map<String, Object> sr = maps(data, "series").stream().filter(x -> word.equals(x.get("title"))).findFirst().orElse(null);
            Map<String, Object> tl = maps(data, "talents").stream().filter(x -> word.equals(x.get("name"))).findFirst().orElse(null);
            Map<String, Object> hit = sr != null ? sr : tl;
            out.add(obj("name", word, "i1", word + "|" + word.toLowerCase(Locale.ROOT), "o1", out.size(),
                    "id", hit == null ? word : str(hit, "id"), "t", sr != null ? "series" : tl != null ? "talent" : "keyword",
                    "v", hit == null ? 1 : toLong(hit.get("version")), "p", hit == null ? 0 : 1));
        }
        return out;
    }

    // ---- member and platform APIs: /v2/api/... ----------------------------------------------

    private Answer member(Req r, String p) {
        // Any /v1/ path is answered 204 with no body, and the request body read in handle is then
        // dropped, so beacons sent here are recorded nowhere, unlike an analytics endpoint that
        // collects them.
        if (p.startsWith("/v1/")) return new Answer(204, "text/plain", new byte[0]);   // analytics beacons
        switch (p) {
            case "/v2/api/public/current_time":
                return memberOk(obj("datetime", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(9)).toString(), "epoch", String.valueOf(System.currentTimeMillis() / 1000)));
            case "/v2/api/public/address/info": {
                String zip = r.param("zip_code");
                if (zip == null || !zip.matches("\\d{7}")) return memberError(400, 1001);
                // Every seven-digit code gives the same Tokyo address here, whichever code is
                // sent, where a real postal-code lookup answers with the address of the code asked
                // for.
                return memberOk(obj("zip_code", zip, "pref_code", 13, "pref", "Tokyo", "pref_kana", "toukyouto", "city_code", "13101", "city", "Chiyoda",
                        "city_kana", "chiyoda", "area", "Kanto", "area_kana", "kantou"));
            }
            case "/v2/api/members/login": {
                Map<String, Object> m = members.get(String.valueOf(r.param("email")));
                if (m == null || !String.valueOf(m.get("password")).equals(r.param("password"))) return memberError(401, 1100);
                return memberOk(identity(str(m, "email"), r.param("platform_uid")));
            }
            case "/v2/api/members/signup/authcode/generate": {
                String email = r.param("email");
                if (email == null || !email.contains("@")) return memberError(400, 1001);
                if (members.containsKey(email)) return memberError(409, 1101);
                // The code comes from the address's hashCode, so one address always gets the same
                // six digits, on every retry, and it comes back in the answer itself rather than
                // being sent to the address by mail.
                String code = String.format("%06d", Math.abs(email.hashCode()) % 1_000_000);
                authcodes.put(code, email);
                return memberOk(obj("authcode", code));
            }
            case "/v2/api/members/signup/authcode/confirm":
                return authcodes.containsKey(String.valueOf(r.param("authcode"))) ? memberOk(obj("status", "complete")) : memberError(400, 1102);
            case "/v2/api/members/create": {
                String email = r.param("email");
                if (email == null || r.param("password") == null) return memberError(400, 1001);
                if (members.containsKey(email)) return memberError(409, 1101);
                Map<String, Object> m = obj("email", email, "password", r.param("password"), "userName", r.param("user_name"),
                        "tverID", r.param("tver_id"), "gender", toLong(r.param("gender")), "birthday", r.param("birthday"),
                        "zipCode", r.param("zip_code"), "prefCode", 13L);
                members.put(email, m);
                return memberOk(identity(email, r.param("platform_uid")));
            }
            case "/v2/api/members/info": {
                Map<String, Object> m = memberOf(r);
                if (m == null) return memberError(401, 1200);
                return memberOk(memberInfo(m, r));
            }
            case "/v2/api/members/logout": {
                String sid = memberSid(r);
                if (sid == null || sessions.remove(sid) == null) return memberError(401, 1200);
                return memberOk(obj());
            }
            case "/v2/api/members/update": case "/v2/api/members/tver_id/update": case "/v2/api/members/password/update": {
                Map<String, Object> m = memberOf(r);
                if (m == null) return memberError(401, 1200);
                // The ID and password changes are made with the member's (old) password only.
                String password = r.param(p.endsWith("password/update") ? "old_password" : "password");
                if (!p.endsWith("/members/update") && !String.valueOf(m.get("password")).equals(password)) return memberError(400, 1100);
                if (r.param("user_name") != null) m.put("userName", r.param("user_name"));
                if (r.param("new_tver_id") != null) m.put("tverID", r.param("new_tver_id"));
                if (r.param("zip_code") != null) m.put("zipCode", r.param("zip_code"));
                if (r.param("gender") != null) m.put("gender", toLong(r.param("gender")));
                if (r.param("birthday") != null) m.put("birthday", r.param("birthday"));
                if (r.param("pref_code") != null) m.put("prefCode", toLong(r.param("pref_code")));
                if (r.param("new_password") != null) m.put("password", r.param("new_password"));
                return memberOk(memberInfo(m, r));
            }
            case "/v2/api/members/revoke": {
                Map<String, Object> m = memberOf(r);
                if (m == null) return memberError(401, 1200);
                members.remove(str(m, "email"));
                sessions.remove(memberSid(r));
                return memberOk(obj());
            }
            case "/v2/api/members/revoke/authcode/request": {
                // The member's password checked, a fresh code is "mailed": kept here and written to the console.
                Map<String, Object> m = memberOf(r);
                if (m == null) return memberError(401, 1200);
                if (!String.valueOf(m.get("password")).equals(r.param("password"))) return memberError(400, 1100);
                String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
                revokeCodes.put(str(m, "email"), code);
                System.out.println("mail to " + str(m, "email") + ": " + code);
                return memberOk(obj());
            }
            case "/v2/api/members/revoke/authcode/confirm": {
                // Only the mailed code withdraws the member, as /v2/api/members/revoke does.
                Map<String, Object> m = memberOf(r);
                if (m == null) return memberError(401, 1200);
                if (!String.valueOf(r.param("authcode")).equals(revokeCodes.get(str(m, "email")))) return memberError(400, 1102);
                revokeCodes.remove(str(m, "email"));
                members.remove(str(m, "email"));
                sessions.remove(memberSid(r));
                return memberOk(obj("status", "complete"));
            }
            case "/v2/api/members/tvapp/authcode/request":
                // Every signed-in member gets the same code, 123456, where a real pairing code is
                // issued afresh for each request.
                return memberOf(r) == null ? memberError(401, 1200) : memberOk(obj("authcode", "123456"));
            // These three answer "complete" to every request: no PIN, code or session is checked,
            // and member_sid and platform_uid are echoed from the request even when absent (null),
            // where a real verify rejects a wrong PIN or code.
            case "/v2/api/members/pin_code/verify":
            case "/v2/api/members/tvapp/authcode/confirm": case "/v2/api/members/tvapp/authcode/fetch":
                return memberOk(obj("status", "complete", "complete", true, "authcode", "123456", "tvapp_token", "tvapp-" + platformUid(r),
                        "platform_uid", platformUid(r), "member_sid", memberSid(r)));
            case "/v2/api/platform_users/create": {
                // A new guest: a fresh platform_uid with its token, for the device type asked.
                String uid = UUID.randomUUID().toString();
                // Nothing about the new guest is stored: platform_users/info answers for any
                // non-empty uid, issued here or not, echoes the token it is sent without checking
                // it, and always reports the device type mobile-native-android, whatever
                // device_type the guest was created with; a real service keeps the users it
                // creates.
                return memberOk(obj("platform_uid", uid, "platform_token", "token-" + uid, "browser_id", "browser-" + uid,
                        "device_type", r.param("device_type"), "platform_ad_uuid", UUID.nameUUIDFromBytes(uid.getBytes(StandardCharsets.UTF_8)).toString()));
            }
            case "/v2/api/platform_users/info": {
                String uid = platformUid(r);
                if (uid == null || uid.isEmpty()) return memberError(401, 1300);
                return memberOk(obj("platform_uid", uid, "platform_token", r.param("platform_token"), "browser_id", "browser-" + uid,
                        "device_type", "mobile-native-android", "platform_ad_uuid", UUID.nameUUIDFromBytes(uid.getBytes(StandardCharsets.UTF_8)).toString(),
                        "agreement_version", String.valueOf(user(r).privacyRevision)));
            }
            case "/v2/api/platform_users/privacy_policy/agree":
                user(r).privacyRevision = (int) toLong(r.param("version"));   // Profile.agreePrivacyPolicy sends "version"
                return memberOk(obj("revision", user(r).privacyRevision));
            case "/v2/api/members/settings/privacy/common/info": case "/v2/api/platform_users/settings/privacy/common/info":
                return memberOk(privacy(user(r)));
            case "/v2/api/members/settings/privacy/common/update": case "/v2/api/platform_users/settings/privacy/common/update": {
                User u = user(r);
                for (String k : List.of("accept_personalized_ad", "accept_tvlog", "accept_legal_representative_consent",
                        "accept_providing_3rd_content_partner", "accept_providing_3rd_research_partner")) {
                    if (r.param(k) != null) u.privacy.put(k, Boolean.parseBoolean(r.param(k)) || "1".equals(r.param(k)));
                }
                return memberOk(privacy(u));
            }
            case "/v2/api/members/questionnaire": case "/v2/api/platform_users/questionnaire":
                // A member's record holds its profile; a viewer who never answered has no record: the result is null.
                return memberOk(memberOf(r) == null && user(r).answers.isEmpty() ? null : profileRecord(r, user(r)));
            case "/v2/api/members/questionnaire/set": case "/v2/api/platform_users/questionnaire/set": {
                User u = user(r);
                r.params.forEach((k, v) -> { if (!k.startsWith("platform_") && !k.equals("member_sid")) u.answers.put(k, v.get(0)); });
                r.body.forEach((k, v) -> { if (!k.startsWith("platform_") && !k.equals("member_sid")) u.answers.put(k, v); });
                return memberOk(profileRecord(r, u));
            }
            case "/v2/api/members/profile_image/upload":
                // The uploaded image is not kept: the URL returned ends in .png, so this server
                // answers it with the same 1x1 PNG as every image, not with the picture sent.
                return memberOf(r) == null ? memberError(401, 1200) : memberOk(obj("profile_image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/images/profile/" + memberSid(r) + ".png"));
            default:
                return memberError(404, 404);
        }
    }

    /** The questionnaire answers as the profile record the app reads back. */
    private Map<String, Object> profileRecord(Req r, User u) {
        Map<String, Object> p = obj("member_sid", memberSid(r), "platform_uid", platformUid(r), "gender_code", 0, "birth_year_month", "",
                "post_code", "", "pref_code", "", "city_code", "", "gross_audience", 1, "created_at", 0);
        Map<String, Object> m = memberOf(r);
        if (m != null) {
            p.put("gender_code", toLong(m.get("gender")));
            p.put("birth_year_month", String.valueOf(m.getOrDefault("birthday", "")));
            p.put("post_code", String.valueOf(m.getOrDefault("zipCode", "")));
            p.put("pref_code", String.valueOf(m.getOrDefault("prefCode", "")));
        }
        u.answers.forEach((k, v) -> { if (p.containsKey(k)) p.put(k, v); });
        return p;
    }

    private Map<String, Object> identity(String email, String platformUid) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, email);
        return obj("member_sid", sid, "member_id", "mem-" + Math.abs(email.hashCode()),
                "member_ad_uuid", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString(),
                "platform_uid", platformUid, "status", "complete");
    }

    private Map<String, Object> memberInfo(Map<String, Object> m, Req r) {
        Object zip = m.get("zipCode") == null ? "" : m.get("zipCode");
        String email = str(m, "email");
        return obj("member_sid", memberSid(r), "member_id", "mem-" + Math.abs(email.hashCode()),
                "member_ad_uuid", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString(),
                "email", email, "email_verified", true, "user_name", m.get("userName"), "tver_id", m.get("tverID"),
                "gender", m.get("gender"), "gender_code", m.get("gender"), "birthday", m.get("birthday"), "birth_year_month", m.get("birthday"),
                "zip_code", zip, "post_code", zip, "pref_code", m.get("prefCode"), "pref", "Tokyo", "pref_kana", "toukyouto",
                "area", "Kanto", "area_kana", "kantou", "city", "Chiyoda", "city_kana", "chiyoda", "city_code", "13101",
                "profile_image_url", "", "gross_audience", 1, "agreement_version", "1", "has_pin_code", false,
                "mailmagazine_ids", "", "bouncemail_occurred", false, "require_migration", false, "modifiable_birthday", true,
                "created_at", 0, "updated_at", 0);
    }

    private static Map<String, Object> privacy(User u) {
        Map<String, Object> p = obj("accept_personalized_ad", true, "accept_tvlog", true, "accept_legal_representative_consent", false,
                "accept_providing_3rd_content_partner", false, "accept_providing_3rd_research_partner", false);
        p.putAll(u.privacy);
        return p;
    }

    private Map<String, Object> memberOf(Req r) {
        String sid = memberSid(r);
        String email = sid == null ? null : sessions.get(sid);
        return email == null ? null : members.get(email);
    }

    private static Answer memberOk(Map<String, Object> result) {
        return Answer.json(200, obj("code", 0, "message", "", "result", result));
    }

    private static Answer memberError(int status, int code) {
        return Answer.json(status, obj("code", code, "message", "error " + code, "error", obj("code", code)));
    }

    // ---- the account web page: /fpapp_settings.html ------------------------------------------

    /**
     * The account SDK's web screen (TVerSDK.openView): an e-mail and password form for the log-in and
     * sign-up views, the three privacy consents for the settings views. A right pair redirects to
     * tverappwvcallback://login?result= with the current profile and a new member_sid, a wrong one
     * shows the page again with a message; the consents are stored for the viewer.
     */
    private Answer accountPage(Req r, String p) {
        if (p.equals("/fpapp_settings/login") && r.method.equals("POST")) {
            Map<String, Object> m = members.get(String.valueOf(r.param("email")));
            if (m == null || !String.valueOf(m.get("password")).equals(r.param("password"))) return accountHtml("The e-mail address or the password is wrong.");
            String uid = String.valueOf(r.param("platform_uid"));
            Map<String, Object> profile = obj("id", r.param("current_profile_id"), "platform_uid", uid, "platform_token", r.param("platform_token"),
                    "platform_ad_uuid", UUID.nameUUIDFromBytes(uid.getBytes(StandardCharsets.UTF_8)).toString(),
                    "member_sid", identity(str(m, "email"), uid).get("member_sid"));
            String result = Json.write(obj("code", 0, "current_profile_id", r.param("current_profile_id"), "profiles", List.of(profile)));
            return redirect("tverappwvcallback://login?result=" + URLEncoder.encode(result, StandardCharsets.UTF_8));
        }
        if (p.equals("/fpapp_settings/privacy") && r.method.equals("POST")) {
            User u = user(r);
            for (String k : List.of("accept_personalized_ad", "accept_providing_3rd_content_partner", "accept_providing_3rd_research_partner")) {
                u.privacy.put(k, r.param(k) != null);
            }
            return redirect("tverappwvcallback://cancel-settings");
        }
        return accountHtml("");
    }

    /** The page; its script copies the init object's current profile into the forms' hidden fields. */
    private static Answer accountHtml(String message) {
        String hidden = "<input type=hidden name=current_profile_id><input type=hidden name=platform_uid>"
                + "<input type=hidden name=platform_token><input type=hidden name=member_sid>";
        String html = "<!DOCTYPE html><html><head><meta charset=utf-8><title>Account</title></head><body>"
                + "<form id=login method=post action=\"/fpapp_settings/login\">" + hidden + "<p>" + message + "</p>"
                + "<p><label>E-mail <input type=email name=email></label></p>"
                + "<p><label>Password <input type=password name=password></label></p><button>Log in</button></form>"
                + "<form id=privacy method=post action=\"/fpapp_settings/privacy\" hidden>" + hidden
                + "<p><label><input type=checkbox name=accept_personalized_ad> Personalised ads</label></p>"
                + "<p><label><input type=checkbox name=accept_providing_3rd_content_partner> Sharing with content partners</label></p>"
                + "<p><label><input type=checkbox name=accept_providing_3rd_research_partner> Sharing with research partners</label></p>"
                + "<button>Save</button></form><p><a href=\"tverappwvcallback://cancel-login\">Cancel</a></p>"
                + "<script>window.ViewController = {init: function (o) {"
                + "var p = o.profiles.filter(function (x) { return x.id == o.current_profile_id; })[0] || {};"
                + "document.getElementById('login').hidden = !!o.type; document.getElementById('privacy').hidden = !o.type;"
                + "for (var f of document.forms) { f.current_profile_id.value = o.current_profile_id; f.platform_uid.value = p.platform_uid;"
                + " f.platform_token.value = p.platform_token; f.member_sid.value = p.member_sid || ''; }}};</script></body></html>";
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Answer redirect(String location) {
        Answer a = new Answer(302, "text/plain", new byte[0]);
        a.location = location;
        return a;
    }

    // ---- who is asking -------------------------------------------------------------------

    private static String memberSid(Req r) {
        String sid = r.header("x-member-sid");
        if (sid == null || sid.isEmpty()) sid = r.param("member_sid");
        return sid == null || sid.isEmpty() ? null : sid;
    }

    private static String platformUid(Req r) {
        String uid = r.header("x-platform-uid");
        if (uid == null || uid.isEmpty()) uid = r.param("platform_uid");
        return uid;
    }

    private User user(Req r) {
        String sid = memberSid(r);
        String key = sid != null && sessions.containsKey(sid) ? "member:" + sessions.get(sid) : "platform:" + platformUid(r);
        return users.computeIfAbsent(key, k -> new User());
    }

    // ---- Gen3 APIs: /contents/api/..., /user/api/... (the body is the result itself) -----------

    private Answer gen3(Req r, String p) {
        String[] s = p.split("/");   // "", "contents"|"user", "api", "vN", kind, id, ...
        String kind = s.length > 4 ? s[4] : "";
        String id = s.length > 5 ? s[5] : null;
        User u = user(r);
        if (p.startsWith("/user/")) {
            List<String> ids = r.params.getOrDefault("ids", List.of());
            switch (kind) {
                case "episodes":
                    return gen3Ok(obj("contents", ids.stream().map(x -> byId("episodes", x)).filter(x -> x != null)
                            .map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")),
                                    "isGood", u.good.contains(str(e, "id")), "resume", resume(u, e))).collect(Collectors.toList())));
                case "series":
                    return gen3Ok(obj("contents", ids.stream().map(x -> byId("series", x)).filter(x -> x != null)
                            .map(x -> obj("type", "series", "content", seriesContent(x), "isFavorite", u.favSeries.contains(str(x, "id"))))
                            .collect(Collectors.toList())));
                case "watched_episodes": {
                    Map<String, Object> e = byId("episodes", id);
                    if (e == null) return gen3Error(404, "episode not found");
                    u.resume.put(id, toLong(r.param("duration")));
                    return gen3Ok(obj("episode_id", id, "duration", u.resume.get(id)));
                }
                default:
                    return gen3Error(404, "not found");
            }
        }
        switch (kind) {
            case "episodes": {
                Map<String, Object> e = byId("episodes", id);
                if (e == null) return gen3Error(404, "episode not found");
                Map<String, Object> sr = byId("series", str(e, "seriesID"));
                return gen3Ok(obj("episode", obj("type", "episode", "content", episodeContent(e)),
                        "series", obj("type", "series", "content", seriesContent(sr)),
                        "season", obj("type", "season", "content", seasonContent(sr, str(e, "seasonID")))));
            }
            case "series": {
                Map<String, Object> sr = byId("series", id);
                if (sr == null) return gen3Error(404, "series not found");
                if (s.length > 9 && s[6].equals("seasons") && s[8].equals("episode_groups")) {
                    List<Map<String, Object>> eps = episodesWhere(e -> s[7].equals(e.get("seasonID")));
                    int limit = r.param("limit") == null ? PAGE_SIZE : (int) toLong(r.param("limit"));
                    int from = r.param("next_cursor") == null ? 0 : (int) toLong(r.param("next_cursor"));
                    List<Object> page = eps.stream().skip(from).limit(limit).map(e -> typed("episode", episodeContent(e))).collect(Collectors.toList());
                    return gen3Ok(obj("contents", page, "next_cursor", from + limit < eps.size() ? String.valueOf(from + limit) : null));
                }
                String seasonId = r.param("season_id");
                List<Object> seasons = new ArrayList<>();
                for (Map<String, Object> ss : maps(sr, "seasons")) seasons.add(typed("season", seasonContent(sr, str(ss, "id"))));
                List<Map<String, Object>> eps = episodesWhere(e -> id.equals(e.get("seriesID")) && (seasonId == null || seasonId.equals(e.get("seasonID"))));
                return gen3Ok(obj("series", typed("series", seriesContent(sr)), "seasons", seasons,
                        "episodes", eps.stream().map(e -> typed("episode", episodeContent(e))).collect(Collectors.toList())));
            }
            case "seasons": {
                Map<String, Object> sr = seriesOfSeason(id);
                if (sr == null) return gen3Error(404, "season not found");
                return gen3Ok(obj("season", typed("season", seasonContent(sr, id)),
                        "episodes", episodesWhere(e -> id.equals(e.get("seasonID"))).stream().map(e -> typed("episode", episodeContent(e))).collect(Collectors.toList())));
            }
            case "talents": {
                Map<String, Object> t = byId("talents", id);
                if (t == null) return gen3Error(404, "talent not found");
                // The profile the talent page decodes: the data's name and kana, and as major works the series
                // the talent appears in, with the year of each one's first episode.
                List<Object> works = seriesWhere(sr -> list(sr, "talents").contains(id)).stream().map(sr -> obj("title", sr.get("title"),
                        "year", String.valueOf(java.time.Instant.ofEpochSecond(episodesWhere(e -> sr.get("id").equals(e.get("seriesID"))).stream()
                                .mapToLong(e -> toLong(e.get("startAt"))).min().orElse(0)).atZone(java.time.ZoneOffset.UTC).getYear()))).collect(Collectors.toList());
                Map<String, Object> talent = obj("id", id, "version", t.get("version"), "name", t.get("name"), "name_kana", t.get("nameKana"), "gender", "",
                        "birth_day", "", "blood_type", "", "constellation", "", "genres", List.of(), "born_place", "", "special_skill", "",
                        "debut_motive", "", "debut_work", "", "major_works", works, "debut_year", "", "members", "", "color", "",
                        "sns_share_body", obj("body", t.get("name"), "url", "http://127.0.0.1:" + server.getAddress().getPort() + "/talents/" + id, "hashtags", List.of()),
                        "thumbnail_path", "/images/content/thumbnail/talent/medium/" + id + ".jpg");
                // The data's profile, by the names the page reads (gender, birth_day, genres ...), over the empty ones.
                if (t.get("profile") instanceof Map) talent.putAll((Map<String, Object>) t.get("profile"));
                return gen3Ok(talent);
            }
            case "short_episodes": {
                List<Map<String, Object>> eps = episodesWhere(e -> true);
                if (id != null) {
                    Map<String, Object> e = byId("episodes", id);
                    return e == null ? gen3Error(404, "short episode not found") : gen3Ok(obj("short_episode", typed("episode", episodeContent(e))));
                }
                String first = r.param("first_short_episode_id");
                if (first != null) {
                    int at = 0;
                    for (int k = 0; k < eps.size(); k++) if (first.equals(eps.get(k).get("id"))) at = k;
                    eps = eps.subList(at, eps.size());
                }
                return gen3Ok(obj("contents", eps.stream().map(e -> typed("episode", episodeContent(e))).collect(Collectors.toList())));
            }
            default:
                return gen3Error(404, "not found");
        }
    }

    private static Answer gen3Ok(Map<String, Object> body) {
        body.put("code", 0);
        return Answer.json(200, body);
    }

    private static Answer gen3Error(int status, String message) {
        return Answer.json(status, obj("code", status, "api_version", "v3", "display_message", message));
    }

    // ---- the content API: /api/vN/callXxx (and /service/..., /proxy/...) ----------------------

    private Answer legacy(Req r, String version, String name, String rest) {
        String id = rest == null ? null : URLDecoder.decode(rest, StandardCharsets.UTF_8);
        User u = user(r);
        Map<String, Object> res;
        switch (name) {
            case "callInit":
                res = obj("privacyPolicy", data.get("privacyPolicy"));
                break;
            case "callHome": case "callHomeWithUser": case "callTVHome": case "callHomeScreenChannel": {
                res = obj("latestNews", latestNews(), "popup", popup(), "components", homeComponents(u, null), "categoryTabs", categoryTabs());
                break;
            }
            case "callCategoryHome": case "callCategoryHomeWithUser": {
                if (byId("tags", id) == null) return legacyError(version, name, 404);
                res = obj("activeTabID", id, "components", homeComponents(u, id), "categoryTabs", categoryTabs());
                break;
            }
            case "callHomeComponent": {
                List<Object> all = homeComponents(u, null);
                int page = r.param("pageNum") == null ? 1 : Math.max(1, (int) toLong(r.param("pageNum")));
                res = obj("components", all.stream().skip((long) (page - 1) * HOME_PAGE_SIZE).limit(HOME_PAGE_SIZE).collect(Collectors.toList()));
                break;
            }
            case "callTVMenuTab":
                res = obj("contents", categoryTabs());
                break;
            case "callTags":   // public/callTags/tvnetwork
                res = obj("contents", maps(data, "broadcasters").stream().map(b -> typed("tag", obj("id", b.get("id"), "name", b.get("name"))))
                        .collect(Collectors.toList()));
                break;
            case "callSeries": {
                Map<String, Object> sr = byId("series", id);
                if (sr == null) return legacyError(version, name, 404);
                List<Object> features = new ArrayList<>();
                for (Map<String, Object> e : episodesWhere(e -> id.equals(e.get("seriesID")))) {
                    features.add(obj("type", "episode", "content", episodeContent(e), "resume", resume(u, e),
                            "isGood", u.good.contains(str(e, "id")), "isLater", u.later.contains(str(e, "id")), "goodCount", goodCount(u, e)));
                }
                res = obj("type", "series", "content", seriesContent(sr), "isFavorite", u.favSeries.contains(id),
                        "favoriteCount", favoriteCount(u.favSeries, id), "activeContentsCount", features.size(),
                        "rank", obj("total", obj("rank", 1, "name", "All"), "genre", null), "seasons", seasonsOf(sr));
                if (version.equals("v2")) {
                    // v2 nests the series and names one episode to play first: the one being watched, else the first.
                    Map<String, Object> feature = features.stream().map(f -> (Map<String, Object>) f).filter(f -> f.get("resume") != null)
                            .findFirst().orElse(features.isEmpty() ? null : (Map<String, Object>) features.get(0));
                    if (feature != null && feature.get("resume") == null) {
                        feature.put("resume", obj("lastViewedDuration", 0, "contentDuration", ((Map<String, Object>) feature.get("content")).get("duration"), "completed", false));
                    }
                    res = obj("content", res, "feature", feature);
                }
                break;
            }
            case "callSeriesSeasons": {
                Map<String, Object> sr = byId("series", id);
                if (sr == null) return legacyError(version, name, 404);
                res = obj("contents", seasonsOf(sr));
                break;
            }
            case "callSeriesEpisodes": case "callSeasonEpisodes": case "callTopicsSeries": {
                boolean bySeason = name.equals("callSeasonEpisodes");
                Map<String, Object> sr = bySeason ? seriesOfSeason(id) : byId("series", id);
                if (sr == null) return legacyError(version, name, 404);
                List<Map<String, Object>> eps = episodesWhere(e -> id.equals(e.get(bySeason ? "seasonID" : "seriesID")));
                List<Object> contents = eps.stream().map(e -> episodeItem(u, e)).collect(Collectors.toList());
                // The series' live programmes come first in its first season, besides its pages of episodes.
                if (bySeason && version.equals("v2")) {
                    String last = r.param("last_episode_id");
                    int from = 0;
                    for (int k = 0; last != null && k < eps.size(); k++) if (last.equals(eps.get(k).get("id"))) from = k + 1;
                    List<Object> page = from == 0 ? livesOf(sr, id) : new ArrayList<>();
                    page.addAll(contents.subList(Math.min(from, contents.size()), Math.min(from + PAGE_SIZE, contents.size())));
                    res = obj("hasNext", from + PAGE_SIZE < contents.size(), "contents", page);
                } else if (name.equals("callSeriesEpisodes")) {
                    // One group a season, in the seasons' order: its title, its first page and whether more follow.
                    List<Object> groups = new ArrayList<>();
                    for (Map<String, Object> ss : maps(sr, "seasons")) {
                        List<Object> own = eps.stream().filter(e -> ss.get("id").equals(e.get("seasonID"))).map(e -> episodeItem(u, e)).collect(Collectors.toList());
                        List<Object> page = livesOf(sr, str(ss, "id"));
                        page.addAll(own.subList(0, Math.min(PAGE_SIZE, own.size())));
                        groups.add(obj("seasonTitle", ss.get("title"), "hasNext", own.size() > PAGE_SIZE, "contents", page));
                    }
                    res = obj("seasons", seasonsOf(sr), "contents", groups);
                } else {
                    if (bySeason) contents.addAll(0, livesOf(sr, id));
                    res = obj("seasons", seasonsOf(sr), "contents", contents);
                }
                break;
            }
            case "callEpisode": case "callPreviewEpisode": case "callTopicsEpisode": {
                String eid = id != null ? id : r.param("content_id");
                Map<String, Object> e = byId("episodes", eid);
                if (e == null) return legacyError(version, name, 404);
                Map<String, Object> sr = byId("series", str(e, "seriesID"));
                res = obj("episode", typed("episode", episodeContent(e)), "series", typed("series", seriesContent(sr)),
                        "season", typed("season", seasonContent(sr, str(e, "seasonID"))),
                        "rank", obj("total", obj("rank", rankOf(e, null), "name", "All"), "genre", null),
                        "isFavorite", u.favSeries.contains(str(sr, "id")), "isLater", u.later.contains(eid), "isGood", u.good.contains(eid),
                        "goodCount", goodCount(u, e), "resume", java.util.Objects.requireNonNullElse(resume(u, e),
                                obj("lastViewedDuration", 0, "contentDuration", e.get("duration"), "completed", false)),
                        "favoriteCount", favoriteCount(u.favSeries, str(sr, "id")));
                break;
            }
            case "callEpisodeTalent": case "callSeriesTalent": case "callLiveEpisodeTalent": {
                List<Object> talentIds;
                if (name.equals("callSeriesTalent")) {
                    Map<String, Object> sr = byId("series", id);
                    if (sr == null) return legacyError(version, name, 404);
                    talentIds = list(sr, "talents");
                } else if (name.equals("callLiveEpisodeTalent")) {
                    Map<String, Object> le = programmeById(id);
                    if (le == null) return legacyError(version, name, 404);
                    Map<String, Object> sr = byId("series", str(le, "seriesID"));
                    talentIds = sr == null ? List.of() : list(sr, "talents");
                } else {
                    Map<String, Object> e = byId("episodes", id);
                    if (e == null) return legacyError(version, name, 404);
                    talentIds = list(e, "talents");
                }
                res = obj("contents", talentIds.stream().map(t -> byId("talents", (String) t))
                        .map(t -> obj("type", "talent", "content", talentContent(t), "isFavorite", u.favTalent.contains(str(t, "id"))))
                        .collect(Collectors.toList()));
                break;
            }
            case "episodes":   // /api/v1/episodes/{id}/genres
            {
                String eid = id == null ? null : id.replace("/genres", "");
                Map<String, Object> e = byId("episodes", eid);
                if (e == null) return legacyError(version, name, 404);
                res = obj("genres", tagsOf(byId("series", str(e, "seriesID"))), "sub_genres", tagsOf(obj("tags", e.get("subGenres"))));
                break;
            }
            case "callSearch": case "callKeywordSearch": {
                String kw = String.valueOf(r.param("keyword") == null ? "" : r.param("keyword")).toLowerCase(Locale.ROOT);
                List<String> tags = r.filterTags();
                String sortKey = r.sortKey();
                // Every hit gets score 1 and the sort key is only echoed back, so results come in
                // the data's order (today's matching programmes first, then episodes) whatever
                // sortKey asks for, where a real search ranks or sorts them.
                List<Map<String, Object>> hits = episodesWhere(e -> matches(e, kw) && tagIds(e).containsAll(tags));
                // Today's programmes whose title or series title has the keyword (and of the genre filtered on) come first as live items.
                List<Object> contents = allProgrammes().stream().filter(pr -> (pr.get("title") + " " + pr.get("seriesTitle")).toLowerCase(Locale.ROOT).contains(kw)
                        && tags.stream().allMatch(t -> t.equals(pr.get("genre")))).map(pr -> obj("score", 1, "type", "live", "content", pr, "isLater", false))
                        .collect(Collectors.toList());
                hits.forEach(e -> contents.add(obj("score", 1, "type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")))));
                res = obj("resultCount", contents.size(), "keyword", r.param("keyword"), "sortKey", sortKey,
                        "filterKey", tags.stream().map(t -> obj("id", t, "name", byId("tags", t) == null ? t : byId("tags", t).get("name"), "tags", List.of()))
                                .collect(Collectors.toList()),
                        "contents", contents);
                break;
            }
            case "callTagSearch": case "callTagSearchBySeries": case "callTagEpisode": case "callEpisodeByTagGroupBySeries": {
                Map<String, Object> tag = byId("tags", id);
                Map<String, Object> bc = byId("broadcasters", id);
                if (tag == null && bc == null) return legacyError(version, name, 404);
                String sortKey = r.sortKey();
                List<String> filters = r.filterTags();
                List<Map<String, Object>> hits = episodesWhere(e -> (tagIds(e).contains(id) || id.equals(byId("series", str(e, "seriesID")).get("broadcasterID")))
                        && tagIds(e).containsAll(filters));
                List<Object> contents;
                if (name.equals("callTagSearchBySeries") || name.equals("callEpisodeByTagGroupBySeries")) {
                    Set<String> seen = new LinkedHashSet<>();
                    for (Map<String, Object> e : hits) seen.add(str(e, "seriesID"));
                    contents = seen.stream().map(s -> typed("series", seriesContent(byId("series", s)))).collect(Collectors.toList());
                } else {
                    contents = hits.stream().map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id"))))
                            .collect(Collectors.toList());
                }
                Map<String, Object> t = tag != null ? tag : bc;
                res = obj("resultCount", contents.size(), "tag", obj("id", id, "name", t.get("name")), "sortKey", sortKey,
                        "filterKey", filters.stream().map(f -> obj("id", f, "name", byId("tags", f) == null ? f : byId("tags", f).get("name"))).collect(Collectors.toList()),
                        "contents", contents);
                break;
            }
            case "callSearchFilter":
                // One filter group, the genres: the data set's tags, each a tag the search top lists and a tag search takes.
                res = obj("contents", List.of(obj("id", "genre", "name", "Genre", "isSelected", false, "tags", maps(data, "tags").stream()
                        .map(t -> obj("id", t.get("id"), "name", t.get("name"), "isSelected", false)).collect(Collectors.toList()))), "suggestVersion", 1);
                break;
            case "callFavoriteSeriesRegister": case "callFavoriteSeriesUnregister":
                return toggle(version, name, u.favSeries, "series", r.param("content_id"), name.endsWith("Register") && !name.endsWith("Unregister"));
            case "callFavoriteTalentRegister": case "callFavoriteTalentUnregister":
                return toggle(version, name, u.favTalent, "talents", r.param("content_id"), !name.endsWith("Unregister"));
            case "callFavoriteSpecialRegister": case "callFavoriteSpecialUnregister":
                return toggle(version, name, u.favSpecial, "specials", r.param("content_id"), !name.endsWith("Unregister"));
            case "callFavoriteSeriesNotifyRegister": case "callFavoriteSeriesNotifyUnregister":
            case "callFavoriteTalentNotifyRegister": case "callFavoriteTalentNotifyUnregister":
            case "callFavoriteSpecialNotifyRegister": case "callFavoriteSpecialNotifyUnregister":
                return toggle(version, name, u.notify, null, r.param("content_id"), !name.endsWith("Unregister"));
            case "callFavoriteSeriesBulkRegister": case "callFavoriteTalentBulkRegister": {
                boolean series = name.contains("Series");
                String ids = r.param(series ? "series_ids" : "talent_ids");
                if (ids == null) ids = r.param("content_ids");
                for (String x : String.valueOf(ids).split(",")) {
                    if (byId(series ? "series" : "talents", x.trim()) != null) (series ? u.favSeries : u.favTalent).add(x.trim());
                }
                res = obj("count", (series ? u.favSeries : u.favTalent).size());
                break;
            }
            case "callLaterRegister": case "callLaterUnregister":
                return toggle(version, name, u.later, "episodes", r.param("episode_id"), name.equals("callLaterRegister"));
            case "callGoodRegister": case "callGoodUnregister":
                return toggle(version, name, u.good, "episodes", r.param("episode_id"), name.equals("callGoodRegister"));
            case "callResumeRegister": case "callResumeUnregister": {
                String eid = r.param("episode_id");
                if (byId("episodes", eid) == null) return legacyError(version, name, 404);
                if (name.equals("callResumeRegister")) u.resume.put(eid, toLong(r.param("position")));
                else u.resume.remove(eid);
                res = obj("episodeID", eid, "position", u.resume.get(eid));
                break;
            }
            case "callFavoriteSeries": case "callMyFavorite": case "callMyListFavorite": case "callMylistDetail":
            case "callMyListFavoriteDetail": case "callMyListFavoriteEpisode": case "callFavoriteTalent": case "callFavoriteSpecial": {
                List<Object> series = u.favSeries.stream().map(x -> obj("type", "series", "content", seriesContent(byId("series", x)), "notify", u.notify.contains(x))).collect(Collectors.toList());
                List<Object> talents = u.favTalent.stream().map(x -> obj("type", "talent", "content", talentContent(byId("talents", x)), "notify", u.notify.contains(x))).collect(Collectors.toList());
                List<Object> specials = u.favSpecial.stream().map(x -> obj("type", "specialMain", "content", specialMainContent(byId("specials", x)), "notify", u.notify.contains(x))).collect(Collectors.toList());
                List<Object> contents;
                if (name.equals("callFavoriteTalent")) contents = talents;
                else if (name.equals("callFavoriteSpecial")) contents = specials;
                else if (name.equals("callFavoriteSeries")) contents = series;
                else if (name.equals("callMyFavorite")) {
                    String filter = r.param("filter");
                    contents = new ArrayList<>();
                    if (filter == null || filter.isEmpty() || filter.equals("series")) contents.addAll(series);
                    if (filter == null || filter.isEmpty() || filter.equals("talent")) contents.addAll(talents);
                    if (filter == null || filter.isEmpty() || filter.equals("special")) contents.addAll(specials);
                } else {
                    contents = favouriteEpisodes(u, rest == null || !rest.matches("[a-z]+(/.*)?") ? "" : rest.split("/")[0],
                            r.param("last_viewed_time") != null ? toLong(r.param("last_viewed_time")) : toLong(id));
                }
                // sort_key and is_standard are only echoed: the favourites keep the order they
                // were registered in, as each set is a LinkedHashSet, whatever order is asked for.
                res = obj("contents", contents, "lastViewedTime", System.currentTimeMillis() / 1000, "sortKey", r.param("sort_key"),
                        "filter", r.param("filter") == null ? "" : r.param("filter"), "isStandard", Boolean.parseBoolean(r.param("is_standard")),
                        "counts", obj("series", series.size(), "talent", talents.size(), "special", specials.size()));
                break;
            }
            case "callMyLater": case "callMyListLater": case "callRecommendLater":
                res = obj("contents", u.later.stream().map(x -> byId("episodes", x)).filter(x -> x != null)
                        .map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", true, "resume", resume(u, e))).collect(Collectors.toList()));
                break;
            case "callMyResume": case "callWatchNext":
                res = obj("contents", u.resume.keySet().stream().map(x -> byId("episodes", x)).filter(x -> x != null)
                        .map(e -> obj("type", "episode", "content", episodeContent(e), "resume", resume(u, e))).collect(Collectors.toList()));
                break;
            case "callMyBadge": case "callMyBadgeCount": {
                long since = id == null ? 0 : toLong(id);
                long count = episodesWhere(e -> u.favSeries.contains(str(e, "seriesID")) && toLong(e.get("startAt")) > since).size();
                res = obj("isNew", count > 0, "lastViewedTime", since, "count", count);
                break;
            }
            case "callEPGv2": {
                String type = r.param("type") == null ? "ota" : r.param("type");
                String date = r.param("date"), area = r.param("area");
                // The guide covers a week from the day it opens on (the device's date 5 hours ago); the programmes are those of the date asked.
                java.time.LocalDate today = java.time.LocalDate.ofInstant(java.time.Instant.now().minusSeconds(5 * 3600), java.time.ZoneId.systemDefault());
                java.time.format.DateTimeFormatter dates = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
                List<String> week = new ArrayList<>();
                for (int d = 0; d < 7; d++) week.add(dates.format(today.plusDays(d)));
                // A guide day runs from 5:00 of its date to 5:00 of the next, counted in GMT+09:00 as the app keeps a
                // day's programmes; the date asked answers the week's programmes that air within it, whatever the hour.
                long from, to;
                try {
                    from = java.time.LocalDate.parse(date == null ? week.get(0) : date, dates).atTime(5, 0).toEpochSecond(java.time.ZoneOffset.ofHours(9));
                    to = from + 24 * 3600L;
                } catch (java.time.format.DateTimeParseException e) {
                    from = to = 0;
                }
                List<Object> contents = new ArrayList<>();
                for (Map<String, Object> b : maps(data, "broadcasters")) {
                    if (!type.equals(b.getOrDefault("type", "ota"))) continue;
                    // A terrestrial broadcaster serves the area (or list of areas) its "area" names; BS ones are nationwide.
                    Object areas = b.get("area");
                    if (!type.equals("bs") && area != null && areas != null
                            && (areas instanceof List ? (List<Object>) areas : List.of(areas)).stream().noneMatch(a -> String.valueOf(a).equals(area))) continue;
                    List<Object> programs = new ArrayList<>();
                    for (int day = 0; day < 7; day++) for (Map<String, Object> pr : programmesOf(str(b, "channelID"), day)) {
                        if (toLong(pr.get("startAt")) >= to || toLong(pr.get("endAt")) <= from) continue;
                        programs.add(obj("title", pr.get("title"), "seriesTitle", pr.get("seriesTitle"),
                                "startAt", pr.get("startAt"), "endAt", pr.get("endAt"), "genre", pr.get("genre"), "seriesID", pr.get("seriesID"),
                                "liveEpisodeID", pr.get("id"), "icon", icon(pr, day),
                                "relation", pr.get("seriesID") == null ? null : typed("series", seriesContent(byId("series", str(pr, "seriesID"))))));
                    }
                    contents.add(obj("broadcaster", obj("id", b.get("id"), "name", b.get("name"), "label", b.get("label")), "programs", programs));
                }
                res = obj("contents", contents, "area", toLong(r.param("area")), "date", date, "type", type,
                        "genreColor", maps(data, "tags").stream().map(t -> obj("genre", t.get("id"), "name", t.get("name"), "color", t.get("color")))
                                .collect(Collectors.toList()), "allowViewDate", week);
                break;
            }
            case "callTalent": {
                Map<String, Object> t = byId("talents", id);
                if (t == null) return legacyError(version, name, 404);
                res = obj("type", "talent", "content", talentContent(t), "isFavorite", u.favTalent.contains(id));
                break;
            }
            case "callTalentEpisode": {
                if (byId("talents", id) == null) return legacyError(version, name, 404);
                res = obj("contents", episodesWhere(e -> list(e, "talents").contains(id)).stream()
                        .map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")), "favoriteCount", 0))
                        .collect(Collectors.toList()));
                break;
            }
            case "callTalentLive": {
                if (byId("talents", id) == null) return legacyError(version, name, 404);
                res = obj("contents", allProgrammes().stream().filter(pr -> pr.get("seriesID") != null && list(byId("series", str(pr, "seriesID")), "talents").contains(id))
                        .map(pr -> obj("type", "live", "content", pr, "favoriteCount", 0)).collect(Collectors.toList()));
                break;
            }
            case "callNews":
                res = obj("news", maps(data, "news").stream().map(n -> obj("id", n.get("id"), "title", n.get("title"), "label", n.get("label"),
                        "updatedAt", n.get("updatedAt"), "openAt", n.get("openAt"))).collect(Collectors.toList()));
                break;
            case "callNewsLatest":
                res = obj("latestNews", latestNews());
                break;
            case "callNewsDetail": {
                Map<String, Object> n = maps(data, "news").stream().filter(x -> String.valueOf(x.get("id")).equals(id)).findFirst().orElse(null);
                if (n == null) return legacyError(version, name, 404);
                res = obj("id", n.get("id"), "title", n.get("title"), "label", n.get("label"), "body", n.get("body"),
                        "thumbnailURL", image(n.get("thumbnailURL")), "targetURL", n.get("targetURL"), "ankerText", n.get("targetURL") == null ? "" : "More",
                        "updatedAt", n.get("updatedAt"), "openAt", n.get("openAt"));
                break;
            }
            case "callSpecial":
                res = obj("contents", maps(data, "specials").stream().map(sm -> obj("type", "specialMain", "content", specialMainContent(sm),
                        "isFavorite", u.favSpecial.contains(str(sm, "id")))).collect(Collectors.toList()));
                break;
            case "callSpecialContents": {
                Map<String, Object> sm = byId("specials", id);
                if (sm == null) return legacyError(version, name, 404);
                List<Object> specials = maps(sm, "specials").stream().map(sp -> obj("type", "special", "content", specialContent((Map<String, Object>) sp))).collect(Collectors.toList());
                res = obj("specialMain", obj("type", "specialMain", "content", specialMainContent(sm), "isFavorite", u.favSpecial.contains(id),
                        "favoriteCount", favoriteCount(u.favSpecial, id)), "specialContents", specials, "specials", specials);
                break;
            }
            case "callSpecialContentsDetail": {
                Map<String, Object> sp = specialById(id);
                if (sp == null) return legacyError(version, name, 404);
                Map<String, Object> c = specialContent(sp);
                c.put("contents", list(sp, "episodes").stream().map(x -> byId("episodes", (String) x))
                        .map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")), "favoriteCount", 0))
                        .collect(Collectors.toList()));
                // sort_key is only echoed; the episodes keep the order in which the special lists
                // them.
                res = obj("contents", obj("type", "special", "content", c), "sortKey", r.param("sort_key") == null ? "" : r.param("sort_key"));
                break;
            }
            case "callRanking": case "callEpisodeRanking":
                res = obj("contents", maps(data, "rankings").stream().map(rk -> rankingOf(rk, 3)).collect(Collectors.toList()));
                break;
            case "callRankingDetail": case "callEpisodeRankingDetail": {
                Map<String, Object> rk = byId("rankings", id);
                if (rk == null) return legacyError(version, name, 404);
                res = obj("contents", rankingOf(rk, Integer.MAX_VALUE));
                break;
            }
            case "callNewer": case "callEnder": case "callNewerEpisode": case "callEnderEpisode": case "callNewerDetail": case "callEnderDetail": {
                boolean newer = name.startsWith("callNewer");
                String tag = name.endsWith("Detail") ? id : null;
                if (tag != null && byId("tags", tag) == null) return legacyError(version, name, 404);
                if (name.endsWith("Episode") && id != null && byId("series", id) == null) return legacyError(version, name, 404);
                String seriesId = name.endsWith("Episode") ? id : null;
                List<Map<String, Object>> eps = episodesWhere(e -> (tag == null || tagIds(e).contains(tag)) && (seriesId == null || seriesId.equals(e.get("seriesID"))));
                eps.sort(Comparator.comparingLong(e -> newer ? -toLong(e.get("startAt")) : toLong(e.get("endAt"))));
                List<Object> items = eps.stream().map(e -> obj("type", "episode", "content", episodeContent(e), "startAt", e.get("startAt"), "endAt", e.get("endAt")))
                        .collect(Collectors.toList());
                if (name.equals("callNewer") || name.equals("callEnder")) {
                    // The list call gives the genres (the tags that have episodes), one page each; a page loads its episodes by the detail call.
                    res = obj("contents", maps(data, "tags").stream().filter(t -> !episodesWhere(e -> tagIds(e).contains(t.get("id"))).isEmpty())
                            .map(t -> obj("type", "tag", "content", tagContent(t))).collect(Collectors.toList()));
                    break;
                }
                res = obj("contents", tag == null ? items : obj("type", "tag", "content", tagContent(byId("tags", tag)), "contents", items));
                break;
            }
            case "callLiveChannel": {
                // The special lives' state: 3 one on air now, 2 one later today, 1 one on a later day of the week, 0 none.
                long t = System.currentTimeMillis() / 1000;
                List<Map<String, Object>> specials = programmesOfDays(7).stream().filter(pr -> Boolean.TRUE.equals(pr.get("isSpecialLive"))).collect(Collectors.toList());
                int status = specials.stream().anyMatch(pr -> toLong(pr.get("startAt")) <= t && t < toLong(pr.get("endAt"))) ? 3
                        : allProgrammes().stream().anyMatch(pr -> Boolean.TRUE.equals(pr.get("isSpecialLive")) && toLong(pr.get("startAt")) > t) ? 2
                        : specials.stream().anyMatch(pr -> toLong(pr.get("startAt")) > t) ? 1 : 0;
                res = obj("defaultChannelID", maps(data, "channels").get(0).get("id"), "specialLiveStatus", status,
                        "contents", maps(data, "channels").stream().map(ch -> {
                            Map<String, Object> now = onAirOf(str(ch, "id"));
                            // The channel's own id and name: the app fetches its timeline and icon by the id
                            // and titles its page with the name.
                            Map<String, Object> content = new LinkedHashMap<>(now);
                            content.put("id", str(ch, "id"));
                            content.put("name", ch.get("name"));
                            return obj("type", "live", "content", content, "video", ch.get("video"));
                        }).collect(Collectors.toList()));
                break;
            }
            case "callLiveTimeline": {
                if (byId("channels", id) == null) return legacyError(version, name, 404);
                res = obj("contents", programmesOf(id).stream().map(pr -> obj("type", "live", "content", pr,
                        "relationEpisode", pr.get("seriesID") == null ? null : episodesWhere(e -> pr.get("seriesID").equals(e.get("seriesID"))).stream()
                                .findFirst().map(e -> typed("episode", episodeContent(e))).orElse(null))).collect(Collectors.toList()));
                break;
            }
            case "callSpecialLiveTimeline":
                // The special lives of the week, by start.
                res = obj("contents", programmesOfDays(7).stream().filter(pr -> Boolean.TRUE.equals(pr.get("isSpecialLive")))
                        .sorted(Comparator.comparingLong(pr -> toLong(pr.get("startAt"))))
                        .map(pr -> { Map<String, Object> b = byId("broadcasters", str(byId("channels", str(pr, "channelID")), "broadcasterID"));
                            return obj("type", "live", "content", pr, "broadcaster", obj("id", b.get("id"), "name", b.get("name"), "label", b.get("label"))); })
                        .collect(Collectors.toList()));
                break;
            case "callLiveEpisode": case "callTopicsLiveEpisode": {
                Map<String, Object> le = programmeById(id);
                if (le == null) return legacyError(version, name, 404);
                // The live's series and its first season; a programme of no series stands as its own.
                Map<String, Object> sr = byId("series", str(le, "seriesID"));
                res = obj("type", "live", "content", le, "isFavorite", le.get("seriesID") != null && u.favSeries.contains(str(le, "seriesID")),
                        "video", byId("channels", str(le, "channelID")).get("video"), "episode", typed("live", le),
                        "series", sr == null ? typed("series", obj("id", le.get("id"), "version", 1, "title", le.get("seriesTitle"))) : typed("series", seriesContent(sr)),
                        "season", sr == null ? typed("season", obj("id", le.get("id"), "version", 1, "title", "")) : typed("season", seasonContent(sr, str(maps(sr, "seasons").get(0), "id"))),
                        "favoriteCount", favoriteCount(u.favSeries, str(le, "seriesID")));
                break;
            }
            case "callAffinity":
                // ApiAffinityEntity: whether the viewer has an affinity segment (favoured series) and its ad parameters.
                res = obj("exists", !u.favSeries.isEmpty(), "customParams", String.join(",", u.favSeries));
                break;
            case "callRecommendMyPage":
                // The favourites page recommends series to register: those the viewer hasn't yet.
                res = obj("contents", maps(data, "series").stream().filter(sr -> !u.favSeries.contains(str(sr, "id")))
                        .map(sr -> obj("type", "series", "content", seriesContent(sr), "isFavorite", false, "favoriteCount", favoriteCount(u.favSeries, str(sr, "id"))))
                        .collect(Collectors.toList()));
                break;
            case "callRecommendSeries": case "callRecommendEpisode": case "callRecommendLiveEpisode":
            case "callRecommendSearch": case "callTopics": {
                Set<String> exclude = new LinkedHashSet<>();
                if (id != null) {
                    Map<String, Object> e = byId("episodes", id);
                    exclude.add(id);
                    if (e != null) exclude.add(str(e, "seriesID"));
                }
                List<Map<String, Object>> eps = episodesWhere(e -> !exclude.contains(str(e, "id")) && !exclude.contains(str(e, "seriesID")));
                eps.sort(Comparator.comparingLong(e -> -toLong(e.get("viewCount"))));
                res = obj("contents", eps.stream().map(e -> obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")),
                                "isFavorite", u.favSeries.contains(str(e, "seriesID")), "favoriteCount", favoriteCount(u.favSeries, str(e, "seriesID"))))
                        .collect(Collectors.toList()));
                break;
            }
            case "callEpisodeNextContent": {
                // ApiNextContentEntity: the series' episode broadcast next after this one; none after its last.
                Map<String, Object> e = byId("episodes", id);
                res = obj("content", e == null ? null : episodesWhere(x -> str(x, "seriesID").equals(str(e, "seriesID"))
                        && toLong(x.get("startAt")) > toLong(e.get("startAt"))).stream().min(Comparator.comparingLong(x -> toLong(x.get("startAt"))))
                        .map(x -> typed("episode", episodeContent(x))).orElse(null));
                break;
            }
            case "callEpisodeStatusCheck": {
                // A live answers as itself, so the app opens its detail.
                if ("live".equals(r.param("type")) && programmeById(r.param("episode_id")) != null) {
                    res = typed("live", programmeById(r.param("episode_id")));
                    break;
                }
                Map<String, Object> e = byId("episodes", r.param("episode_id") != null ? r.param("episode_id") : r.param("content_id"));
                if (e == null) return legacyError(version, name, 404);
                long now = System.currentTimeMillis() / 1000;
                res = obj("isAvailable", toLong(e.get("startAt")) <= now && now < toLong(e.get("endAt")));
                break;
            }
            case "callMigration":
                if (r.param("old_uuid") == null && r.param("uuid") == null) return legacyError(version, name, 400);
                res = obj("favorites", List.of());
                break;
            case "callCompanionAdDefaultImage":
                // The URL returned is answered by route with the shared 1x1 PNG, not with an ad
                // image.
                res = obj("imageURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/images/ad/default.png");
                break;
            case "callTEAD":
                res = obj("contents", List.of());
                break;
            default:
                return legacyError(version, name, 404);
        }
        return Answer.json(200, obj("api_version", version, "code", 0, "message", "", "type", name, "result", res));
    }

    private Answer toggle(String version, String name, Set<String> set, String table, String id, boolean add) {
        if (id == null || (table != null && byId(table, id) == null)) return legacyError(version, name, 404);
        if (add) set.add(id);
        else set.remove(id);
        return Answer.json(200, obj("api_version", version, "code", 0, "message", "", "type", name,
                "result", obj("contentID", id, "registered", set.contains(id), "count", set.size())));
    }

    private static Answer legacyError(String version, String name, int code) {
        return Answer.json(code, obj("api_version", version, "code", code, "message", code == 404 ? "not found" : "bad request",
                "type", name, "error", obj("code", code)));
    }

    // ---- building answers from the data --------------------------------------------------

    private List<Object> homeComponents(User u, String tag) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> eps = episodesWhere(e -> tag == null || tagIds(e).contains(tag));
        List<Map<String, Object>> byViews = new ArrayList<>(eps);
        byViews.sort(Comparator.comparingLong(e -> -toLong(e.get("viewCount"))));
        out.add(component("billboard", "Pick up", byViews.stream().limit(3).map(e -> homeItem(u, e)).collect(Collectors.toList())));
        if (!u.resume.isEmpty()) {
            out.add(component("resume", "Continue watching", u.resume.keySet().stream().map(x -> byId("episodes", x)).filter(x -> x != null)
                    .map(e -> homeItem(u, e)).collect(Collectors.toList())));
        }
        if (!u.favSeries.isEmpty()) {
            out.add(component("favorite", "Your series", u.favSeries.stream().map(x -> obj("type", "series", "content", seriesContent(byId("series", x)), "isFavorite", true))
                    .collect(Collectors.toList())));
        }
        if (tag == null) {
            List<Object> live = maps(data, "channels").stream().map(ch -> onAirOf(str(ch, "id"))).filter(x -> x != null)
                    .map(pr -> obj("type", "live", "content", pr)).collect(Collectors.toList());
            out.add(component("onAirLiveEpisode", "On air now", live));
        }
        List<Map<String, Object>> newest = new ArrayList<>(eps);
        newest.sort(Comparator.comparingLong(e -> -toLong(e.get("startAt"))));
        out.add(component("newer", "New", newest.stream().map(e -> homeItem(u, e)).collect(Collectors.toList())));
        Map<String, Object> ranking = component("episodeRanking", "Ranking", byViews.stream().map(e -> {
            Map<String, Object> c = homeItem(u, e);
            c.put("rank", byViews.indexOf(e) + 1);
            return c;
        }).collect(Collectors.toList()));
        ranking.put("ranking", obj("id", tag == null ? "all" : tag, "thumbnailType", "episode"));
        out.add(ranking);
        if (tag == null) homeExtras(u, out, eps, byViews);
        for (Map<String, Object> sm : maps(data, "specials")) {
            Map<String, Object> c = component("special", str(sm, "title"), maps(sm, "specials").stream()
                    .map(sp -> obj("type", "special", "content", specialContent((Map<String, Object>) sp))).collect(Collectors.toList()));
            c.put("specialID", sm.get("id"));
            if (tag == null) out.add(c);
        }
        for (Map<String, Object> t : maps(data, "tags")) {
            if (tag != null && !tag.equals(t.get("id"))) continue;
            List<Object> items = seriesWhere(sr -> list(sr, "tags").contains(t.get("id"))).stream()
                    .map(sr -> obj("type", "series", "content", seriesContent(sr), "isFavorite", u.favSeries.contains(str(sr, "id")))).collect(Collectors.toList());
            if (!items.isEmpty()) out.add(component("horizontal", str(t, "name"), items));
        }
        if (tag == null && data.get("homeOrder") != null) {
            // The data's HOME order: listed component types first, in its order; the others follow as built.
            List<Object> order = list(data, "homeOrder");
            out.sort(Comparator.comparingInt(c -> order.contains(((Map<String, Object>) c).get("type"))
                    ? order.indexOf(((Map<String, Object>) c).get("type")) : order.size()));
        }
        return out;
    }

    /** HOME's rows beyond the category tabs' ones, each only when the data holds what fills it. */
    private void homeExtras(User u, List<Object> out, List<Map<String, Object>> eps, List<Map<String, Object>> byViews) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> ending = eps.stream().filter(e -> now < toLong(e.get("endAt"))).collect(Collectors.toCollection(ArrayList::new));
        ending.sort(Comparator.comparingLong(e -> toLong(e.get("endAt"))));
        if (!ending.isEmpty()) out.add(component("ender", "Ending soon", ending.stream().map(e -> homeItem(u, e)).collect(Collectors.toList())));
        // Series ranked by their episodes' views.
        List<Map<String, Object>> series = seriesWhere(sr -> eps.stream().anyMatch(e -> sr.get("id").equals(e.get("seriesID"))));
        Map<Object, Long> views = eps.stream().collect(Collectors.groupingBy(e -> e.get("seriesID"), Collectors.summingLong(e -> toLong(e.get("viewCount")))));
        series.sort(Comparator.comparingLong(sr -> -views.get(sr.get("id"))));
        if (!series.isEmpty()) {
            Map<String, Object> c = component("ranking", "Series ranking", series.stream().map(sr -> obj("type", "series", "content", seriesContent(sr),
                    "rank", series.indexOf(sr) + 1, "isFavorite", u.favSeries.contains(str(sr, "id")))).collect(Collectors.toList()));
            c.put("optional", optional("id", "all"));
            out.add(c);
        }
        if (!byViews.isEmpty()) out.add(component("spikeRanking", "Trending", byViews.stream().map(e -> {
            Map<String, Object> c = homeItem(u, e);
            c.put("rank", byViews.indexOf(e) + 1);
            return c;
        }).collect(Collectors.toList())));
        if (!maps(data, "talents").isEmpty()) out.add(component("talent", "Performers", maps(data, "talents").stream()
                .map(t -> obj("type", "talent", "content", talentContent(t), "isFavorite", u.favTalent.contains(str(t, "id")))).collect(Collectors.toList())));
        // Banners: the notices with an image, each linking to its web page.
        List<Object> banners = maps(data, "notices").stream().filter(n -> n.get("imageURL") != null && n.get("href") != null)
                .map(n -> obj("type", "banner", "content", obj("type", "banner", "id", str(n, "id"), "version", 1, "title", n.get("title"),
                        "imageURL", base + n.get("imageURL"), "aspectRatio", n.getOrDefault("aspectRatio", "9:16"),
                        "targetURL", base + n.get("href"), "externalBrowser", false))).collect(Collectors.toList());
        if (!banners.isEmpty()) out.add(component("banner", "Notices", banners));
        // Information: the latest news with a link; a path names an app screen.
        maps(data, "news").stream().filter(n -> n.get("targetURL") != null).max(Comparator.comparingLong(n -> toLong(n.get("updatedAt"))))
                .ifPresent(n -> out.add(component("info", "Information", List.of(obj("type", "info", "content", obj("type", "info",
                        "id", str(n, "id"), "version", 1, "title", n.get("title"), "body", n.get("body"), "anchorText", "More", "externalBrowser", false,
                        "targetURL", str(n, "targetURL").startsWith("/") ? "tverapp://app" + n.get("targetURL") : n.get("targetURL")))))));
        // The episodes of the season of the most watched episode.
        if (!byViews.isEmpty()) {
            Map<String, Object> sr = byId("series", str(byViews.get(0), "seriesID"));
            String season = str(byViews.get(0), "seasonID");
            out.add(component("seasonEpisode", sr.get("title") + " " + seasonContent(sr, season).get("title"),
                    episodesWhere(e -> season.equals(e.get("seasonID"))).stream().map(e -> homeItem(u, e)).collect(Collectors.toList())));
        }
        // The contents of the data's first special that has episodes.
        maps(data, "specials").stream().flatMap(sm -> maps(sm, "specials").stream()).filter(sp -> !list(sp, "episodes").isEmpty()).findFirst().ifPresent(sp -> {
            Map<String, Object> c = component("specialContent", str(sp, "title"), list(sp, "episodes").stream().map(x -> byId("episodes", (String) x))
                    .filter(x -> x != null).map(e -> homeItem(u, e)).collect(Collectors.toList()));
            c.put("optional", optional("id", sp.get("id"), "title", sp.get("title"), "specialContent", typed("special", specialContent(sp))));
            out.add(c);
        });
        // One rich row per entry of the data's "rich", with its series.
        for (Map<String, Object> r : maps(data, "rich")) {
            if (list(r, "series").stream().noneMatch(x -> byId("series", (String) x) != null)) continue;
            Map<String, Object> c = component("richHorizontal", str(r, "title"), list(r, "series").stream().map(x -> byId("series", (String) x)).filter(x -> x != null)
                    .map(sr -> obj("type", "series", "content", seriesContent(sr), "isFavorite", u.favSeries.contains(str(sr, "id")))).collect(Collectors.toList()));
            c.put("optional", optional("id", r.get("id"), "version", 1, "title", r.get("title"), "descriptions", r.get("descriptions"),
                    "titleImageURL", r.get("titleImageURL") == null ? null : base + r.get("titleImageURL"),
                    "backgroundImageURL", r.get("backgroundImageURL") == null ? null : base + r.get("backgroundImageURL"), "isRichView", true));
            out.add(c);
        }
    }

    /** A component's "optional" with every key HomeComponent.Optional names. */
    private static Map<String, Object> optional(Object... kv) {
        Map<String, Object> o = obj("id", null, "version", null, "title", null, "thv", null, "specialContent", null, "description", null, "descriptions", null,
                "recommendTestID", null, "targetURL", null, "titleImageURL", null, "backgroundImageURL", null, "isRichView", null);
        o.putAll(obj(kv));
        return o;
    }

    /** The keys HomeComponent.Contents names; the app reads each of them, null or not. */
    private static final List<String> HOME_ITEM_KEYS = List.of("type", "content", "rank", "resume", "thumbnailURL", "isFavorite",
            "targetURL", "isLater", "favoriteCount", "viewCount", "id", "version", "title", "seriesTitle", "openDate", "isRelationEpisode", "createdAt");

    private static Map<String, Object> component(String type, String label, List<Object> contents) {
        for (Object c : contents) for (String k : HOME_ITEM_KEYS) ((Map<String, Object>) c).putIfAbsent(k, null);
        return obj("type", type, "label", label, "optional", null, "contents", contents, "specialID", null, "ranking", null,
                "targetURL", null, "componentID", type + "-" + Math.abs(label.hashCode()));
    }

    /** A home item with every key HomeComponent.Contents names. */
    private Map<String, Object> homeItem(User u, Map<String, Object> e) {
        return obj("type", "episode", "content", episodeContent(e), "rank", null, "resume", resume(u, e), "thumbnailURL", null,
                "isFavorite", u.favSeries.contains(str(e, "seriesID")), "targetURL", null, "isLater", u.later.contains(str(e, "id")),
                "favoriteCount", null, "viewCount", e.get("viewCount"), "id", e.get("id"), "version", e.get("version"), "title", e.get("title"),
                "seriesTitle", byId("series", str(e, "seriesID")).get("title"), "openDate", null, "isRelationEpisode", null, "createdAt", e.get("startAt"));
    }

    private Map<String, Object> episodeItem(User u, Map<String, Object> e) {
        return obj("type", "episode", "content", episodeContent(e), "isLater", u.later.contains(str(e, "id")), "isGood", u.good.contains(str(e, "id")),
                "goodCount", goodCount(u, e), "resume", resume(u, e), "favoriteCount", 0);
    }

    /** The favourites with their episodes; an episode that started after the viewer's last visit (since) is new, as callMyBadge counts it, and so is a favourite with one. */
    private List<Object> favouriteEpisodes(User u, String variant, long since) {
        List<Object> out = new ArrayList<>();
        if (variant.isEmpty() || variant.equals("series")) {
            for (String s : u.favSeries) {
                out.add(favourite(u, since, "series", seriesContent(byId("series", s)), episodesWhere(e -> s.equals(e.get("seriesID")))));
            }
        }
        if (variant.isEmpty() || variant.equals("talent")) {
            for (String t : u.favTalent) {
                out.add(favourite(u, since, "talent", talentContent(byId("talents", t)), episodesWhere(e -> list(e, "talents").contains(t))));
            }
        }
        if (variant.isEmpty() || variant.equals("special")) {
            for (String sm : u.favSpecial) {
                // A special's episodes: those of its features.
                List<Object> ids = maps(byId("specials", sm), "specials").stream().flatMap(sp -> list(sp, "episodes").stream()).distinct().collect(Collectors.toList());
                out.add(favourite(u, since, "specialMain", specialMainContent(byId("specials", sm)), episodesWhere(e -> ids.contains(e.get("id")))));
            }
        }
        return out;
    }

    private Map<String, Object> favourite(User u, long since, String type, Map<String, Object> content, List<Map<String, Object>> eps) {
        List<Object> items = eps.stream().map(e -> obj("type", "episode", "content", episodeContent(e),
                "isNew", toLong(e.get("startAt")) > since, "resume", resume(u, e))).collect(Collectors.toList());
        return obj("type", type, "content", content, "isNew", eps.stream().anyMatch(e -> toLong(e.get("startAt")) > since),
                "favorite", typed(type, content), "contents", items);
    }

    private Map<String, Object> rankingOf(Map<String, Object> rk, int max) {
        String tag = (String) rk.get("tag");
        List<Map<String, Object>> eps = episodesWhere(e -> tag == null || tagIds(e).contains(tag));
        eps.sort(Comparator.comparingLong(e -> -toLong(e.get("viewCount"))));
        List<Object> contents = new ArrayList<>();
        for (int k = 0; k < eps.size() && k < max; k++) contents.add(obj("rank", k + 1, "type", "episode", "content", episodeContent(eps.get(k))));
        return obj("type", "ranking", "content", obj("id", rk.get("id"), "version", 1, "title", rk.get("name"), "name", rk.get("name")),
                "thumbnailType", "episode", "contents", contents);
    }

    private Map<String, Object> tagContent(Map<String, Object> t) {
        return obj("id", t.get("id"), "version", 1, "title", t.get("name"), "name", t.get("name"));
    }

    private int rankOf(Map<String, Object> e, String tag) {
        List<Map<String, Object>> eps = episodesWhere(x -> tag == null || tagIds(x).contains(tag));
        eps.sort(Comparator.comparingLong(x -> -toLong(x.get("viewCount"))));
        return eps.indexOf(e) + 1;
    }

    /** The data's important notice, a top-level "popup" naming a notice of the news list by id; null without one. */
    private Map<String, Object> popup() {
        Map<String, Object> n = data.get("popup") instanceof Map ? byId("news", str((Map<String, Object>) data.get("popup"), "id")) : null;
        return n == null ? null : obj("id", n.get("id"), "title", n.get("title"), "description", n.get("body"),
                "thumbnailURL", image(n.get("thumbnailURL")), "updatedAt", n.get("updatedAt"));
    }

    /** An image of the data: a path ("/images/news/3.jpg") on this server, which answers every image URL; a full URL as it is. */
    private Object image(Object path) {
        return path != null && String.valueOf(path).startsWith("/") ? "http://127.0.0.1:" + server.getAddress().getPort() + path : path;
    }

    /** A programme's guide marks: the new / revival / last flags of its entry in the data's schedule of that day. */
    private Map<String, Object> icon(Map<String, Object> live, int day) {
        String id = str(live, "id");
        int n = Integer.parseInt(id.substring(id.lastIndexOf('-') + 1));
        Map<String, Object> pr = scheduleOf(str(live, "channelID"), day).get(n - 1);
        return obj("new", Boolean.TRUE.equals(pr.get("new")), "revival", Boolean.TRUE.equals(pr.get("revival")), "last", Boolean.TRUE.equals(pr.get("last")));
    }

    private Map<String, Object> latestNews() {
        return maps(data, "news").stream().max(Comparator.comparingLong(n -> toLong(n.get("updatedAt"))))
                .map(n -> obj("id", n.get("id"), "updatedAt", n.get("updatedAt"))).orElse(null);
    }

    private List<Object> categoryTabs() {
        return maps(data, "tags").stream().map(t -> obj("id", t.get("id"), "title", t.get("name"), "name", t.get("name"), "type", "tag"))
                .collect(Collectors.toList());
    }

    private List<Object> seasonsOf(Map<String, Object> sr) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ss : maps(sr, "seasons")) out.add(typed("season", seasonContent(sr, str(ss, "id"))));
        return out;
    }

    private Map<String, Object> episodeContent(Map<String, Object> e) {
        Map<String, Object> sr = byId("series", str(e, "seriesID"));
        Map<String, Object> b = byId("broadcasters", str(sr, "broadcasterID"));
        long now = System.currentTimeMillis() / 1000;
        return obj("type", "episode", "id", e.get("id"), "version", e.get("version"), "title", e.get("title"),
                "seriesID", sr.get("id"), "seriesTitle", sr.get("title"), "broadcasterName", b.get("name"),
                "productionProviderName", b.get("name"), "broadcastDateLabel", e.get("broadcastDateLabel"),
                "startAt", e.get("startAt"), "endAt", e.get("endAt"), "duration", e.get("duration"),
                "isAvailable", toLong(e.get("startAt")) <= now && now < toLong(e.get("endAt")),
                "isNHKContent", Boolean.TRUE.equals(b.get("nhk")), "existsThumbnail", true, "episodeCc", "0", "ribbonID", e.get("ribbon"),
                "isEndingSoon", toLong(e.get("endAt")) - now < 7 * 24 * 3600, "allowPlatforms", List.of("android"));
    }

    private Map<String, Object> seriesContent(Map<String, Object> sr) {
        Map<String, Object> b = byId("broadcasters", str(sr, "broadcasterID"));
        return obj("type", "series", "id", sr.get("id"), "version", sr.get("version"), "title", sr.get("title"),
                "seriesTitle", sr.get("title"), "broadcasterName", b.get("name"), "productionProviderName", b.get("name"),
                "broadcastDateLabel", sr.get("startDateLabel"), "existsThumbnail", true, "isNHKContent", Boolean.TRUE.equals(b.get("nhk")));
    }

    private Map<String, Object> seasonContent(Map<String, Object> sr, String seasonId) {
        Map<String, Object> ss = maps(sr, "seasons").stream().filter(x -> seasonId.equals(x.get("id"))).findFirst().orElse(obj("title", ""));
        return obj("type", "season", "id", seasonId, "version", 1, "title", ss.get("title"), "seriesID", sr.get("id"), "seriesTitle", sr.get("title"));
    }

    private static Map<String, Object> talentContent(Map<String, Object> t) {
        return obj("type", "talent", "id", t.get("id"), "version", t.get("version"), "name", t.get("name"), "title", t.get("name"),
                "text", t.get("description"), "existsThumbnail", true);
    }

    private static Map<String, Object> specialMainContent(Map<String, Object> sm) {
        return obj("type", "specialMain", "id", sm.get("id"), "version", sm.get("version"), "title", sm.get("title"),
                "specialMainID", sm.get("id"), "specialMainTitle", sm.get("title"), "text", sm.get("description"));
    }

    private Map<String, Object> specialContent(Map<String, Object> sp) {
        Map<String, Object> sm = maps(data, "specials").stream().filter(x -> maps(x, "specials").contains(sp)).findFirst().orElse(obj());
        return obj("type", "special", "id", sp.get("id"), "version", sp.get("version"), "title", sp.get("title"), "label", sp.get("title"),
                "specialMainID", sm.get("id"), "specialMainTitle", sm.get("title"));
    }

    private static Map<String, Object> typed(String type, Map<String, Object> content) {
        return obj("type", type, "content", content);
    }

    private Map<String, Object> resume(User u, Map<String, Object> e) {
        Long at = u.resume.get(str(e, "id"));
        if (at == null) return null;
        long duration = toLong(e.get("duration"));
        return obj("lastViewedDuration", at, "contentDuration", duration, "completed", at >= duration);
    }

    private static long goodCount(User u, Map<String, Object> e) {
        // The count is the data's goodCount plus one when this viewer has marked the episode, e.g.
        // 10 in the data and a mark gives 11; marks by other viewers of this server are not added,
        // unlike a count shared by all users.
        return toLong(e.get("goodCount")) + (u.good.contains(str(e, "id")) ? 1 : 0);
    }

    private long favoriteCount(Set<String> mine, String id) {
        // Only viewers this server object has seen since it started are counted (the entries of
        // users whose favourite series or specials hold the id), so in a test with one viewer a
        // count is 0 or 1, where a real count spans all users.
        return users.values().stream().filter(x -> x.favSeries.contains(id) || x.favSpecial.contains(id)).count();
    }

    private List<Object> tagsOf(Map<String, Object> sr) {
        List<Object> out = new ArrayList<>();
        for (Object t : list(sr, "tags")) out.add(obj("id", t, "name", byId("tags", (String) t).get("name")));
        return out;
    }

    private List<Object> tagIds(Map<String, Object> e) {
        return list(byId("series", str(e, "seriesID")), "tags");
    }

    private boolean matches(Map<String, Object> e, String kw) {
        if (kw.isEmpty()) return true;
        Map<String, Object> sr = byId("series", str(e, "seriesID"));
        StringBuilder hay = new StringBuilder().append(e.get("title")).append(' ').append(sr.get("title")).append(' ').append(sr.get("description"));
        for (Object t : list(e, "talents")) hay.append(' ').append(byId("talents", (String) t).get("name"));
        for (Object t : list(sr, "tags")) hay.append(' ').append(byId("tags", (String) t).get("name"));
        return hay.toString().toLowerCase(Locale.ROOT).contains(kw);
    }

    // ---- live programmes: laid out from the schedule, starting at the top of the current hour ----

    private List<Map<String, Object>> allProgrammes() {
        return programmesOfDays(1);
    }

    /** Every channel's programmes of the given number of days from today: 1 for today's, 7 for the week the guide covers. */
    private List<Map<String, Object>> programmesOfDays(int days) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int day = 0; day < days; day++) for (Map<String, Object> ch : maps(data, "channels")) out.addAll(programmesOf(str(ch, "id"), day));
        return out;
    }

    private List<Map<String, Object>> programmesOf(String channelId) {
        return programmesOf(channelId, 0);
    }

    /** The channel's programmes of the day that many days after today, laid out as today's a day later each. */
    private List<Map<String, Object>> programmesOf(String channelId, int day) {
        // The schedule has no clock times: day 0 starts at the top of the current hour (counted on
        // epoch seconds), moved back by the minutes of the entries flagged ended, so a programme's
        // startAt follows the time of the request, where a real guide keeps each programme at its
        // broadcast time; e.g. at 14:20 with entries of 30 and 60 minutes, none ended, they run
        // 14:00-14:30 and 14:30-15:30, and day 2 repeats that 48 hours later.
        long t = System.currentTimeMillis() / 1000 / 3600 * 3600 + day * 24 * 3600L;
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 0;
        List<Map<String, Object>> programmes = scheduleOf(channelId, day);
        // The broadcaster whose channel it is (a broadcaster's channel may have a guide and no live stream).
        Map<String, Object> b = maps(data, "broadcasters").stream().filter(x -> channelId.equals(x.get("channelID"))).findFirst().orElse(null);
        // The programmes flagged "ended" aired before the current hour.
        for (Map<String, Object> pr : programmes) if (Boolean.TRUE.equals(pr.get("ended"))) t -= toLong(pr.get("minutes")) * 60;
        for (Map<String, Object> pr : programmes) {
            long end = t + toLong(pr.get("minutes")) * 60;
            // A "dvr" programme can be watched from its start for a week after its end, logged in.
            boolean dvr = Boolean.TRUE.equals(pr.get("dvr"));
            Map<String, Object> sr = pr.get("seriesID") == null ? null : byId("series", str(pr, "seriesID"));
            Map<String, Object> p = obj("type", "live", "id", channelId + (day == 0 ? "" : "-d" + day) + "-" + (++n), "version", 1, "title", pr.get("title"),
                    "seriesID", pr.get("seriesID"), "seriesTitle", sr == null ? pr.get("title") : sr.get("title"),
                    "channelID", channelId, "broadcasterName", b.get("name"), "genre", pr.get("genre"),
                    "startAt", t, "endAt", end, "onairStartAt", t, "onairEndAt", end, "isDVR", false,
                    "isSpecialLive", Boolean.TRUE.equals(pr.get("live")), "liveType", Boolean.TRUE.equals(pr.get("live")) ? 2 : 1,
                    "episodeCc", Boolean.TRUE.equals(pr.get("cc")) ? "1" : "0",
                    "dvr", obj("allow", dvr, "isDVR", dvr, "startAt", t, "endAt", dvr ? end + 7 * 24 * 3600 : end,
                            "allowPlatforms", pr.get("allowPlatforms") == null ? List.of("android") : pr.get("allowPlatforms")));
            // The platforms it may be watched on, its announcement and sponsor (for its live content data), when named.
            if (pr.get("allowPlatforms") != null) p.put("allowPlatforms", pr.get("allowPlatforms"));
            if (pr.get("announce") != null) p.put("openAnnounceDescription", pr.get("announce"));
            if (pr.get("sponsor") != null) p.put("episodeSponsor", pr.get("sponsor"));
            out.add(p);
            t = end;
        }
        return out;
    }

    /** The channel's entries of the data's schedule on the day that many days after today: a programme with a "day" offset airs on that day only, the others every day. */
    private List<Map<String, Object>> scheduleOf(String channelId, int day) {
        return maps(data, "schedule").stream().filter(s -> channelId.equals(s.get("channelID"))).flatMap(s -> maps(s, "programmes").stream())
                .filter(pr -> pr.get("day") == null || toLong(pr.get("day")) == day).collect(Collectors.toList());
    }

    private Map<String, Object> programmeById(String id) {
        return programmesOfDays(7).stream().filter(p -> p.get("id").equals(id)).findFirst().orElse(null);
    }

    /** The series' programmes of today as live items, listed first in its first season. */
    private List<Object> livesOf(Map<String, Object> sr, String seasonId) {
        if (maps(sr, "seasons").isEmpty() || !seasonId.equals(str(maps(sr, "seasons").get(0), "id"))) return new ArrayList<>();
        return allProgrammes().stream().filter(pr -> sr.get("id").equals(pr.get("seriesID")))
                .map(pr -> obj("type", "live", "content", pr, "isLater", false, "favoriteCount", 0)).collect(Collectors.toList());
    }

    private Map<String, Object> onAirOf(String channelId) {
        long now = System.currentTimeMillis() / 1000;
        return programmesOf(channelId).stream().filter(p -> toLong(p.get("startAt")) <= now && now < toLong(p.get("endAt"))).findFirst().orElse(null);
    }

    // ---- sports-event API (NetworkOlympicModule): /api/{version}/datas/{uid}, /api/{version}/videos/{type} ----

    /**
     * A sports event's video is an episode of data.json's "events"; its game is the event (game_item_code
     * "ev" + its index). The screen data (datas/*) holds the asked video and its event's lists; videos/{type}
     * pages one list (allpickups: the events' order, ranking: by view count, latest: newest first).
     */
    private Answer olympic(Req r, String p) {
        String[] parts = p.split("/");
        String kind = parts[3], name = parts[4], videoId = r.param("video_id");
        Map<String, Object> contents = new LinkedHashMap<>();
        String game = r.param("game_item_code");
        if (kind.equals("datas")) {
            Map<String, Object> e = byId("episodes", videoId);
            game = e == null ? null : gameOf(videoId);
            if (game == null) return olympicAnswer(obj("error_message", "video not found: " + videoId));
            contents.put("video", olympicVideo(e));
            for (String t : List.of("allpickups", "ranking", "latest", "related_game")) olympicList(contents, t, game, r);
        } else {
            olympicList(contents, name, game, r);
        }
        return olympicAnswer(contents);
    }

    private void olympicList(Map<String, Object> contents, String type, String game, Req r) {
        List<Map<String, Object>> eps = new ArrayList<>();
        List<Map<String, Object>> events = maps(data, "events");
        for (int i = 0; i < events.size(); i++) {
            if (!type.equals("related_game") || ("ev" + i).equals(game)) {
                for (Object x : list(events.get(i), "episodes")) if (byId("episodes", (String) x) != null) eps.add(byId("episodes", (String) x));
            }
        }
        if (type.equals("ranking")) eps.sort(Comparator.comparingLong(e -> -toLong(e.get("viewCount"))));
        if (type.equals("latest")) eps.sort(Comparator.comparingLong(e -> -toLong(e.get("startAt"))));
        int offset = (int) toLong(r.param("offset")), limit = r.param("limit") == null ? eps.size() : (int) toLong(r.param("limit"));
        List<Object> page = eps.stream().skip(offset).limit(limit).map(this::olympicVideo).collect(Collectors.toList());
        contents.put("videos_" + type, page);
        contents.put("videos_" + type + "_count", eps.size());
        contents.put("videos_" + type + "_offset", offset + page.size() < eps.size() ? offset + page.size() : -1);
    }

    private String gameOf(String episodeId) {
        List<Map<String, Object>> events = maps(data, "events");
        for (int i = 0; i < events.size(); i++) if (list(events.get(i), "episodes").contains(episodeId)) return "ev" + i;
        return null;
    }

    private Map<String, Object> olympicVideo(Map<String, Object> e) {
        String game = gameOf(str(e, "id"));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneId.systemDefault());
        long d = toLong(e.get("duration"));
        return obj("video_id", e.get("id"), "title", e.get("title"), "sub_title", byId("series", str(e, "seriesID")).get("title"),
                "start_date", f.format(java.time.Instant.ofEpochSecond(toLong(e.get("startAt")))),
                "end_date", f.format(java.time.Instant.ofEpochSecond(toLong(e.get("endAt")))),
                "playback_time", String.format("%d:%02d", d / 60, d % 60), "game_item_code", game,
                "game_item_name", game == null ? null : str(maps(data, "events").get(Integer.parseInt(game.substring(2))), "title"));
    }

    // ---- the players' media lookups: Streaks playback API, Brightcove playback API -----------------

    /**
     * Streaks: /v1/projects/{projectId}/medias/{mediaId}, the media id "ref:ref-{episode}", "m-{episode}" or a
     * channel's mediaID. An episode's duration is in seconds; a channel's live has none (null).
     */
    private Answer streaksMedia(String p) {
        String id = p.substring(p.lastIndexOf('/') + 1);
        Map<String, Object> e = byId("episodes", id.replaceFirst("^(ref:ref-|m-)", ""));
        if (e != null) return Answer.json(200, obj("id", "m-" + e.get("id"), "ref_id", "ref-" + e.get("id"), "name", e.get("title"), "duration", e.get("duration")));
        for (Map<String, Object> ch : maps(data, "channels")) {
            if (id.equals(((Map<String, Object>) ch.get("video")).get("mediaID"))) return Answer.json(200, obj("id", id, "ref_id", null, "name", ch.get("name"), "duration", null));
        }
        return Answer.json(404, obj("code", "NOT_FOUND", "message", "media not found: " + id));
    }

    /** Brightcove: /playback/v1/accounts/{accountId}/videos/{videoId | ref:{referenceId}}; the duration in milliseconds. */
    private Answer brightcoveVideo(String p) {
        // Only id, reference_id, name and duration come back, with no sources or poster, and
        // neither the account id in the path nor any policy key sent is checked; the real
        // Brightcove Playback API answers a video with its sources and refuses a request without a
        // valid policy key. A duration of 1500 seconds in the data gives 1500000.
        String id = p.substring(p.lastIndexOf('/') + 1);
        Map<String, Object> e = byId("episodes", id.replaceFirst("^ref:ref-", ""));
        if (e == null) return Answer.json(404, List.of(obj("error_code", "VIDEO_NOT_FOUND", "message", "video not found: " + id)));
        return Answer.json(200, obj("id", e.get("id"), "reference_id", "ref-" + e.get("id"), "name", e.get("title"), "duration", toLong(e.get("duration")) * 1000));
    }

    /** The player library's configs (AppConfigXmlParser): a default without ads and one per event's player channel. */
    private Answer playerInfo() {
        StringBuilder x = new StringBuilder("<playerInfo><configs><config id=\"default\"><adEnabled>false</adEnabled><vr>false</vr></config>");
        for (Map<String, Object> ev : maps(data, "events")) x.append("<config id=\"").append(str(ev, "playerChannel")).append("\"/>");
        return new Answer(200, "application/xml", x.append("</configs></playerInfo>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Answer olympicAnswer(Map<String, Object> contents) {
        return Answer.json(200, obj("response", obj("code", 0, "api", obj("version", "2024", "published", "", "cache", null),
                "result", obj("message", "ok", "details", null, "information", obj("max_execution_time", 0, "start", "", "end", "", "diff", "", "message", ""))),
                "contents", contents));
    }

    // ---- the data set ---------------------------------------------------------------------

    private Map<String, Object> byId(String table, String id) {
        if (id == null) return null;
        for (Map<String, Object> m : maps(data, table)) if (id.equals(String.valueOf(m.get("id")))) return m;
        return null;
    }

    private Map<String, Object> specialById(String id) {
        for (Map<String, Object> sm : maps(data, "specials")) {
            for (Object sp : maps(sm, "specials")) if (id != null && id.equals(((Map<String, Object>) sp).get("id"))) return (Map<String, Object>) sp;
        }
        return null;
    }

    private Map<String, Object> seriesOfSeason(String seasonId) {
        return maps(data, "series").stream().filter(sr -> maps(sr, "seasons").stream().anyMatch(ss -> ss.get("id").equals(seasonId))).findFirst().orElse(null);
    }

    private List<Map<String, Object>> episodesWhere(Predicate<Map<String, Object>> p) {
        return maps(data, "episodes").stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private List<Map<String, Object>> seriesWhere(Predicate<Map<String, Object>> p) {
        return maps(data, "series").stream().filter(p).collect(Collectors.toList());
    }

    private static List<Object> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? new ArrayList<>() : (List<Object>) v;
    }

    private static List<Map<String, Object>> maps(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? null : String.valueOf(v);
    }

    private static long toLong(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An ordered map from alternating keys and values; null values are kept. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
