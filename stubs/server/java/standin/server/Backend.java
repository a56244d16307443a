/*
 * The stand-in backend's state and its answers, by path. The state starts from the seed data file
 * (stubs/server/seed.json) and every answer is computed from it and from the request.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Answers the app's HTTP calls from one in-memory JSON state that starts as the parsed seed file.
 * The constructor fills a table of exact paths to handlers; handle looks each request up there,
 * and each handler reads or changes the state and returns a JSON envelope whose code field is a
 * string. Paths not in the table fall through to uploaded files, then to files under a folder,
 * then to 404. Sessions are random tokens mapped to account ids, and many handlers refuse the call
 * when the token maps to no account. The public synchronized methods let a test act as the
 * library's back office on the same state, and they share one lock with handle.
 */
public final class Backend {
    /**
     * An incoming call: params holds its named parameters, files holds uploaded parts' bytes by
     * field name, and token is the session token, or null when the call carried none, which
     * account and refreshToken treat as not logged in.
     */
    public static final class Request {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final String token;

        Request(String method, String path, Map<String, String> params, Map<String, byte[]> files, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.token = token;
        }

        /**
         * Null when the parameter was not sent; updateProfile and others use that to tell an
         * absent field from one sent empty.
         */
        String param(String name) {
            return params.get(name);
        }

        /**
         * Integer.parseInt throws NumberFormatException both for a missing parameter (null) and
         * for text that is not a whole number, so either gives the fallback: "12" gives 12, while
         * "12a" or absence gives the fallback.
         */
        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /**
     * What handle gives back for the caller to send: the HTTP status, the Content-Type value and
     * the raw body bytes.
     */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * One path's handler; handle serialises its envelope with status 200, and an exception it
     * throws leaves handle through its throws clause.
     */
    private interface Route {
        JsonObject answer(Request request) throws Exception;
    }

    /**
     * Serialises every route answer in handle, and also builds the JSON strings that login,
     * refreshToken and upload put inside result.
     */
    private final Gson gson = new Gson();
    /**
     * Folder that /files/ and /rule/ paths are served from; handle strips that prefix and resolves
     * the rest under it.
     */
    private final File files;
    /**
     * The whole mutable dataset parsed from the seed file; routes change its arrays and objects in
     * place, so changes last for this Backend's life but are never written back to the file.
     */
    private final JsonObject state;
    /** The registration dictionary, the one the app ships. */
    private final JsonObject dictionary;
    /**
     * Path to handler; the constructor fills it and handle only reads it, so a request path must
     * equal a key exactly.
     */
    private final Map<String, Route> routes = new HashMap<>();
    /** The sessions: token to account id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** The files uploaded, by the name they are served under (/upload/<name>). */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The codes sent by SMS or e-mail, by account name, and when each runs out. */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * When each entry of codes stops being accepted, in epoch milliseconds; sendCode always writes
     * both maps together, which takeCode relies on.
     */
    private final Map<String, Long> codeExpiry = new HashMap<>();
    /**
     * Lifetime of a code in seconds; sendCode uses it for the expiry and also reports it to the
     * app.
     */
    private static final int CODE_SECONDS = 60;
    /**
     * Draws the six-digit codes.
     */
    private final Random random = new Random();
    /** Event check-ins by QR code, each {userId, eventId, time}. */
    private final JsonArray checkIns = new JsonArray();
    /** Answers to questionnaires, each {userId, questionId, score}. */
    private final JsonArray answers = new JsonArray();
    /**
     * Layout of every stored time: fixed-width fields with the most significant first, so two such
     * strings compare as text in time order, which state relies on.
     */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reads the seed into state and the registration dictionary into dictionary, both as UTF-8
     * JSON, then registers the routes; a missing or malformed file throws and no Backend is made.
     * The dictionary path comes from the server.dict system property and defaults to the app's own
     * asset file.
     */
    Backend(File seed, File files) throws Exception {
        this.files = files;
        try (Reader in = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            this.state = new JsonParser().parse(in).getAsJsonObject();
        }
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(System.getProperty("server.dict",
                "src/main/assets/register_dict.json")).toPath()), StandardCharsets.UTF_8)) {
            JsonObject dict = new JsonParser().parse(in).getAsJsonObject();
            // Accepts the dictionary either bare or wrapped in an answer envelope, taking the
            // inner result object in the second case.
            this.dictionary = dict.has("result") ? dict.getAsJsonObject("result") : dict;
        }
        routes.put("/trunk/api/version/getMaxVersion", this::maxVersion);
        // Channels come straight from the seed, wrapped as {list: [...]}.
        routes.put("/api/braille/channel/getChannelsBy", r -> ok(list(array("channels"))));
        routes.put("/api/braille/banner/getBannersBy", this::banners);
        routes.put("/api/braille/article/getArticlesBy", this::articles);
        routes.put("/api/braille/article/getArticleBy", this::article);
        routes.put("/api/braille/search/getHostSearch", this::hotKeys);
        routes.put("/api/braille/search/doSearch", this::search);
        routes.put("/api/login/toLogin", this::login);
        routes.put("/api/braille/user/toUserCenter", this::userCenter);
        routes.put("/api/login/toRefreshTokenCode", this::refreshToken);
        // One path serves two forms: a userPwd parameter marks a password change, any other call a
        // profile edit.
        routes.put("/api/user/update", r -> r.param("userPwd") != null ? changePassword(r) : updateProfile(r));
        routes.put("/api/login/registerSendSms", this::sendSms);
        routes.put("/trunk/api/login/sendEmailVCode", this::sendMail);
        routes.put("/api/login/toRegister", this::register);
        routes.put("/api/login/toForget", this::resetPassword);
        // Both province paths give the areas that have no parent; the second ignores its
        // parameters.
        routes.put("/api/braille/area/getProvinces", r -> ok(areasUnder(null)));
        routes.put("/api/braille/area/getProvincesByArea", r -> ok(areasUnder(null)));
        // A missing or non-numeric pid becomes -1, which gives the areas whose parent id is -1.
        routes.put("/api/braille/area/getAreasByPid", r -> ok(areasUnder(r.intParam("pid", -1))));
        routes.put("/api/braille/org/getOrgsBy", this::venues);
        routes.put("/api/braille/area/getVisitHistorys", this::visits);
        routes.put("/api/braille/area/setVisitHistory", this::visit);
        routes.put("/api/braille/volunteer/doRegister", r -> saveVolunteer(r, false));
        routes.put("/api/braille/volunteer/doUpdate", r -> saveVolunteer(r, true));
        routes.put("/api/braille/volEvent/getEventsBy", this::events);
        routes.put("/api/braille/volEvent/getEventBy", this::event);
        // An unknown event gives an empty object, so the dynamics come out as a null result rather
        // than an error envelope.
        routes.put("/api/braille/volEvent/getEventDynamics", r -> ok(eventOr(r).getAsJsonArray("dynamics")));
        routes.put("/api/braille/volEvent/getEventApplys", this::applicants);
        routes.put("/api/braille/volEvent/getEventPosts", this::posts);
        routes.put("/api/braille/volEvent/applyEvent", this::apply);
        routes.put("/api/braille/volEvent/signInEvent", this::signIn);
        routes.put("/api/braille/volEvent/signOutEvent", this::signOut);
        routes.put("/api/braille/question/getQuestionBy", this::questionnaire);
        routes.put("/api/braille/question/doCommit", this::commitAnswers);
        routes.put("/api/braille/volEvent/getJoinEventByUserId", this::myEvents);
        routes.put("/api/braille/volunteer/getUserServiceRec", this::myServiceRecords);
        routes.put("/api/braille/volunteer/getUserStarRec", this::myStars);
        routes.put("/api/braille/volunteer/applyCertificate", this::applyCertificate);
        routes.put("/api/upload/uplaodFile", this::upload);
        routes.put("/api/braille/volunteer/getCertifiedInfo", this::certifiedInfo);
        routes.put("/api/braille/volunteer/uploadVerifiedInfo", this::uploadVerifiedInfo);
        routes.put("/api/braille/volunteer/toUpdate", this::volunteer);
        routes.put("/api/braille/volEvent/signEvent", this::signEvent);
    }

    /**
     * Tries the route table, then uploads, then static files, then 404; route answers always carry
     * HTTP 200, the outcome being in their code field. It shares its lock with the back-office
     * methods, so requests and test calls change state one at a time.
     */
    synchronized Response handle(Request request) throws Exception {
        Route route = routes.get(request.path);
        if (route != null) {
            return new Response(200, "application/json;charset=UTF-8", gson.toJson(route.answer(request)).getBytes(StandardCharsets.UTF_8));
        }
        // 8 is the length of "/upload/", so "/upload/u3.jpg" looks up the name u3.jpg; uploads are
        // always labelled JPEG whatever their bytes.
        if (request.path.startsWith("/upload/") && uploads.containsKey(request.path.substring(8))) {
            return new Response(200, "image/jpeg", uploads.get(request.path.substring(8)));
        }
        // Strips one leading /files/ or /rule/ so both prefixes share the folder; for example
        // /rule/a.html resolves to a.html inside it.
        File file = new File(files, request.path.replaceFirst("^/(files|rule)/", ""));
        // Serves only regular files whose canonical path begins with the folder's canonical path,
        // so a path that climbs out with .. gets the 404.
        if ((request.path.startsWith("/files/") || request.path.startsWith("/rule/")) && file.isFile()
                && file.getCanonicalPath().startsWith(files.getCanonicalPath())) {
            String name = file.getName();
            // Only .png and .html get a specific type; everything else goes out as binary.
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
            return new Response(200, type, Files.readAllBytes(file.toPath()));
        }
        return new Response(404, "text/plain", ("no such path: " + request.path).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The live array inside state, not a copy: adding to or removing from it changes what every
     * later call sees.
     */
    private JsonArray array(String name) {
        return state.getAsJsonArray(name);
    }

    /**
     * Success envelope; the code is the string "200", not a number. A null result is stored as
     * JSON null, and several routes then overwrite result with addProperty.
     */
    static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", "success");
        answer.add("result", result);
        return answer;
    }

    /**
     * Error envelope with no result field; the HTTP status stays 200 and the code string carries
     * the failure.
     */
    static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The newest version published for the platform and site asked about. */
    private JsonObject maxVersion(Request request) {
        // Compares ids as strings, so a numeric 1 in the seed matches the parameter "1", and a
        // missing parameter matches nothing. Only a strictly higher versionCode replaces the
        // choice, so on a tie the earlier entry wins.
        JsonObject newest = null;
        for (JsonElement element : array("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (version.get("platformId").getAsString().equals(request.param("platformId"))
                    && version.get("siteId").getAsString().equals(request.param("siteId"))
                    && (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = version;
            }
        }
        return newest != null ? ok(newest) : fail("404", "没有该平台的版本");
    }

    /** Back office: publishes a new version of the app for platform 1, site 1001. */
    public synchronized void publishVersion(int versionCode, String desc, String path) {
        // These numbers match the string parameters in maxVersion because getAsString turns 1 into
        // "1".
        JsonObject version = new JsonObject();
        version.addProperty("platformId", 1);
        version.addProperty("siteId", 1001);
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionDesc", desc);
        version.addProperty("versionPath", path);
        array("versions").add(version);
    }

    /** Back office: withdraws a published version. */
    public synchronized void withdrawVersion(int versionCode) {
        // Walks backwards so removing index i never shifts an entry still to be checked; every
        // entry with that code goes, and an unknown code removes nothing.
        for (int i = array("versions").size() - 1; i >= 0; i--) {
            if (array("versions").get(i).getAsJsonObject().get("versionCode").getAsInt() == versionCode) {
                array("versions").remove(i);
            }
        }
    }

    /** The banners of the channel asked about, of the venue or area asked about if any. */
    private JsonObject banners(Request request) {
        // Without a channelId every banner is compared against -1.
        int channelId = request.intParam("channelId", -1);
        JsonArray list = new JsonArray();
        for (JsonElement element : array("banners")) {
            JsonObject banner = element.getAsJsonObject();
            // orgId and areaCode filter only when sent, as strings; when one is sent, a banner
            // lacking that field is left out.
            if (banner.get("CHANNEL_ID").getAsInt() == channelId
                    && (request.param("orgId") == null || banner.has("ORG_ID") && banner.get("ORG_ID").getAsString().equals(request.param("orgId")))
                    && (request.param("areaCode") == null || banner.has("AREA_CODE") && banner.get("AREA_CODE").getAsString().equals(request.param("areaCode")))) {
                list.add(element);
            }
        }
        return ok(list(list));
    }

    /**
     * Wraps an array as {list: [...]}, the shape used by answers that are not paged.
     */
    static JsonObject list(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** One page of a channel's articles, in the order of the seed. */
    private JsonObject articles(Request request) {
        int channelId = request.intParam("channelId", -1);
        // Page numbers start at 1; zero and negatives are raised to 1 and junk falls back to the
        // defaults, and a page size below 1 becomes 1, which keeps page from dividing by zero.
        int page = Math.max(1, request.intParam("cpage", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray inChannel = new JsonArray();
        for (JsonElement element : array("articles")) {
            if (element.getAsJsonObject().get("CHANNEL_ID").getAsInt() == channelId) {
                inChannel.add(element);
            }
        }
        return ok(page(inChannel, page, pageSize));
    }

    /**
     * 1-based paging. With 25 items and pageSize 10, page 2 holds indexes 10 to 19, isLastPage is
     * false (20 < 25) and totalPage is (25 + 9) / 10 = 3; page 3 holds 20 to 24 and is last. A
     * page past the end gives an empty list marked last, an empty array gives totalPage 0, and
     * rows are the input's own objects.
     */
    static JsonObject page(JsonArray all, int page, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("isLastPage", page * pageSize >= all.size());
        result.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return result;
    }

    /**
     * First element whose key holds the integer id, or null; every element is expected to have the
     * key.
     */
    private static JsonObject find(JsonArray all, String key, int id) {
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One article; each reading counts. */
    private JsonObject article(Request request) {
        JsonObject article = find(array("articles"), "ID", request.intParam("id", -1));
        if (article == null) {
            return fail("404", "文章不存在");
        }
        // Increments the stored count before answering, so the reply already includes this reading
        // and the change stays in state.
        article.addProperty("READ_COUNT", article.get("READ_COUNT").getAsInt() + 1);
        return ok(article);
    }

    /** The most searched keys first. */
    private JsonObject hotKeys(Request request) {
        List<JsonElement> keys = new ArrayList<>();
        array("hotKeys").forEach(keys::add);
        // Descending by HIT_COUNT; List.sort is stable, so equal counts keep their seed order, and
        // at most ten are answered.
        keys.sort((a, b) -> b.getAsJsonObject().get("HIT_COUNT").getAsInt() - a.getAsJsonObject().get("HIT_COUNT").getAsInt());
        JsonArray top = new JsonArray();
        keys.stream().limit(10).forEach(top::add);
        return ok(top);
    }

    /**
     * Articles (type 0) whose title or text holds the key and events (type 6, as article rows that name the
     * event) whose name does,
     * a page at a time; every search counts for the hot keys.
     */
    private JsonObject search(Request request) {
        // A missing key becomes the empty string, and contains("") is true, so an empty search
        // lists every article and every event; countSearch ignores it.
        String key = request.param("key") == null ? "" : request.param("key").trim();
        String type = request.param("type");
        // Counted before matching, so a search that finds nothing still rises in the hot keys.
        countSearch(key);
        JsonArray found = new JsonArray();
        // type null searches both kinds, "0" articles only and "6" events only; any other value
        // finds nothing but is still counted.
        if (type == null || type.equals("0")) {
            for (JsonElement element : array("articles")) {
                JsonObject article = element.getAsJsonObject();
                if (article.get("TITLE").getAsString().contains(key) || article.get("CONTENT").getAsString().contains(key)) {
                    found.add(element);
                }
            }
        }
        if (type == null || type.equals("6")) {
            for (JsonElement element : array("events")) {
                JsonObject event = element.getAsJsonObject();
                // Events match on the name only; the row takes the fields of an article row, with
                // both ids set to the event id.
                if (event.get("eventName").getAsString().contains(key)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ID", event.get("id").getAsInt());
                    row.addProperty("PLATFORM_ARTICAL_ID", event.get("id").getAsInt());
                    row.addProperty("TYPE", "6");
                    row.addProperty("ARTICLE_TYPE", 0);
                    row.addProperty("TITLE", event.get("eventName").getAsString());
                    row.addProperty("COVER_IMG_URL", event.get("eventPhoto").getAsString());
                    // The first 16 characters of TIME text are the date, hour and minute, dropping
                    // the seconds.
                    row.addProperty("PUBLISH_TIME", event.get("eventStartDate").getAsString().substring(0, 16));
                    found.add(row);
                }
            }
        }
        // Articles are added before events, so the early pages fill with articles.
        return ok(page(found, Math.max(1, request.intParam("cpage", 1)), Math.max(1, request.intParam("pageSize", 10))));
    }

    /**
     * Exact, case-sensitive match on the trimmed key; a new key gets ID = current size + 1 and a
     * count of 1.
     */
    private void countSearch(String key) {
        if (key.isEmpty()) {
            return;
        }
        for (JsonElement element : array("hotKeys")) {
            JsonObject hot = element.getAsJsonObject();
            if (hot.get("KEY").getAsString().equals(key)) {
                hot.addProperty("HIT_COUNT", hot.get("HIT_COUNT").getAsInt() + 1);
                return;
            }
        }
        JsonObject hot = new JsonObject();
        hot.addProperty("ID", array("hotKeys").size() + 1);
        hot.addProperty("HIT_COUNT", 1);
        hot.addProperty("KEY", key);
        hot.addProperty("TYPE", "0");
        array("hotKeys").add(hot);
    }

    /** The account of the request's session, or null. */
    private JsonObject account(Request request) {
        // Token to account id to account row; a failing step gives null, which callers answer as
        // not logged in. Tokens carry no expiry here, so one stays valid until refreshToken
        // replaces it.
        Integer id = request.token == null ? null : tokens.get(request.token);
        return id == null ? null : find(array("accounts"), "id", id);
    }

    /**
     * First volunteer row whose userId is the account's id, or null when the account never
     * registered as a volunteer.
     */
    private JsonObject volunteerOf(JsonObject account) {
        for (JsonElement element : array("volunteers")) {
            if (element.getAsJsonObject().get("userId").getAsInt() == account.get("id").getAsInt()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The account fields answered as the user; userPwd is not among them, so login never returns
     * it.
     */
    private static final String[] USER_FIELDS = {"id", "userName", "nickName", "headerIconUrl", "phoneNum", "sex", "trueName", "mail"};

    /**
     * A field the account lacks comes out as JSON null, since Gson's JsonObject.add stores null as
     * JsonNull.
     */
    private JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS) {
            user.add(field, account.get(field));
        }
        return user;
    }

    /** Checks the password and opens a session; the result is the user as a JSON string. */
    private JsonObject login(Request request) {
        // The first account whose name and password both equal the parameters wins; a missing
        // parameter never matches.
        for (JsonElement element : array("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("userName").getAsString().equals(request.param("userName"))
                    && account.get("userPwd").getAsString().equals(request.param("userPwd"))) {
                // Each login makes a new token and leaves older ones in place, so several sessions
                // of one account can be valid at once.
                String token = UUID.randomUUID().toString();
                tokens.put(token, account.get("id").getAsInt());
                JsonObject volunteer = volunteerOf(account);
                JsonObject session = new JsonObject();
                session.add("user", user(account));
                session.addProperty("tokenCode", token);
                // Two hours ahead in epoch milliseconds; it is only told to the app, never checked
                // by account.
                session.addProperty("expireTime", System.currentTimeMillis() + 2 * 3600 * 1000);
                // saveVolunteer and auditVolunteer store statu as a string such as "2", which
                // getAsInt parses; without a volunteer record the flag is 0.
                session.addProperty("auditFlag", volunteer == null ? 0 : volunteer.get("statu").getAsInt());
                session.addProperty("volunteerFlag", volunteer != null);
                session.addProperty("isIdentityVerified", false);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", "200");
                answer.addProperty("msg", "登录成功");
                // The session goes out as a JSON string inside result, so the app has to decode
                // result a second time.
                answer.addProperty("result", gson.toJson(session));
                return answer;
            }
        }
        return fail("500", "用户名或密码错误");
    }

    /** A new token for the session's user; the old one is no longer taken. The result is a JSON string. */
    private JsonObject refreshToken(Request request) {
        // remove both looks up and retires the old token, so a token can be refreshed once; an
        // unknown or missing token gives 401 and changes nothing.
        Integer id = request.token == null ? null : tokens.remove(request.token);
        if (id == null) {
            return fail("401", "请先登录");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        JsonObject session = new JsonObject();
        session.addProperty("tokenCode", token);
        session.addProperty("expireTime", System.currentTimeMillis() + 2 * 3600 * 1000);
        JsonObject answer = ok(null);
        answer.addProperty("result", gson.toJson(session));
        return answer;
    }

    /**
     * First account whose userName equals the name exactly, or null, also for a null name.
     */
    private JsonObject accountNamed(String userName) {
        for (JsonElement element : array("accounts")) {
            if (element.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** As the SMS or mail gateway: makes a code for the account name, keeps it and writes it to the log. */
    private JsonObject sendCode(String userName, String to) {
        // %06d keeps leading zeros, so a draw of 4217 becomes "004217"; the code always has six
        // digits.
        String code = String.format("%06d", random.nextInt(1000000));
        // A new code replaces any earlier one for the name, with its expiry, so only the last code
        // sent is accepted.
        codes.put(userName, code);
        codeExpiry.put(userName, System.currentTimeMillis() + CODE_SECONDS * 1000L);
        System.out.println("[stand-in gateway] code " + code + " sent to " + to);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "验证码已发送");
        // The result is a JSON string telling the app how many seconds the code lives.
        answer.addProperty("result", "{\"expireTime\":" + CODE_SECONDS + "}");
        return answer;
    }

    /** Uses up the code sent for the account name; false when it is wrong or has run out. */
    private boolean takeCode(String userName, String code) {
        // The order matters: with no code sent for the name, equals(null) is false and the expiry,
        // which would be null and fail to unbox, is never read. A wrong code is not used up, so
        // retries work until expiry; a right one is removed, so it works once.
        boolean valid = code != null && code.equals(codes.get(userName)) && System.currentTimeMillis() < codeExpiry.get(userName);
        if (valid) {
            codes.remove(userName);
        }
        return valid;
    }

    private JsonObject sendSms(Request request) {
        String phone = request.param("userName");
        // userName carries the phone number; the code is kept under it and logged as sent to it.
        return phone == null || phone.isEmpty() ? fail("500", "请输入手机号") : sendCode(phone, phone);
    }

    private JsonObject sendMail(Request request) {
        // Here the account name arrives as the phone parameter; the code is kept under that name
        // but logged as sent to the account's mail.
        JsonObject account = accountNamed(request.param("phone"));
        return account == null ? fail("500", "该账号不存在") : sendCode(request.param("phone"), account.get("mail").getAsString());
    }

    /** Back office: the last code sent for the account name, as its owner would read it. */
    public synchronized String lastCode(String userName) {
        // Null when none was sent or takeCode used it up; an expired code is still returned.
        return codes.get(userName);
    }

    /** Creates the account when the code is right and the name is free, and logs it in. */
    private JsonObject register(Request request) {
        String phone = request.param("userName");
        // The name check runs before takeCode, so registering a taken name does not use up the
        // code.
        if (accountNamed(phone) != null) {
            return fail("500", "该手机号已注册");
        }
        if (!takeCode(phone, request.param("smsCode"))) {
            return fail("500", "验证码错误");
        }
        JsonObject account = new JsonObject();
        // The new id is the count plus one, so with 3 accounts the new one gets 4.
        account.addProperty("id", array("accounts").size() + 1);
        account.addProperty("userName", phone);
        account.addProperty("userPwd", request.param("userPwd"));
        account.addProperty("nickName", phone);
        account.addProperty("phoneNum", phone);
        account.addProperty("sex", "0");
        account.addProperty("trueName", "");
        account.addProperty("mail", "");
        account.addProperty("headerIconUrl", "");
        array("accounts").add(account);
        // Logs in with the same userName and userPwd, so a successful registration answers with a
        // new session just as login does.
        return login(request);
    }

    /** Sets a new password when the code sent for the account is right. */
    private JsonObject resetPassword(Request request) {
        // An unknown name fails before takeCode, and a wrong code leaves the password unchanged;
        // sessions opened before the reset stay valid.
        JsonObject account = accountNamed(request.param("userName"));
        if (account == null) {
            return fail("500", "该账号不存在");
        }
        if (!takeCode(request.param("userName"), request.param("smsCode"))) {
            return fail("500", "验证码错误");
        }
        account.addProperty("userPwd", request.param("userPwd"));
        JsonObject answer = ok(null);
        answer.addProperty("msg", "密码修改成功");
        return answer;
    }

    /** Sets the fields of the session user's profile that are sent. */
    private JsonObject updateProfile(Request request) {
        JsonObject account = account(request);
        // The id parameter must name the session's own account, so a call with another id, or
        // none, is refused as not logged in.
        if (account == null || account.get("id").getAsInt() != request.intParam("id", -1)) {
            return fail("401", "请先登录");
        }
        // Only fields that were sent change; userName, phoneNum and the password cannot be set
        // here.
        for (String field : new String[]{"headerIconUrl", "nickName", "trueName", "mail", "sex"}) {
            if (request.param(field) != null) {
                account.addProperty(field, request.param(field));
            }
        }
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("msg", "修改成功");
        return answer;
    }

    /** Sets the session user's password when the old one matches. */
    private JsonObject changePassword(Request request) {
        JsonObject account = account(request);
        if (account == null || account.get("id").getAsInt() != request.intParam("id", -1)) {
            return fail("401", "请先登录");
        }
        // A missing oldPwd never equals the stored password, so it fails with the wrong-password
        // message.
        if (!account.get("userPwd").getAsString().equals(request.param("oldPwd"))) {
            return fail("500", "原密码错误");
        }
        account.addProperty("userPwd", request.param("userPwd"));
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("msg", "修改成功");
        return answer;
    }

    /** The session's user with the password and the volunteer state. */
    private JsonObject userCenter(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject volunteer = volunteerOf(account);
        JsonObject user = user(account);
        // Unlike login, this answer includes the password.
        user.add("userPwd", account.get("userPwd"));
        JsonObject center = new JsonObject();
        center.add("user", user);
        center.addProperty("auditFlag", volunteer == null ? 0 : volunteer.get("statu").getAsInt());
        center.addProperty("volunteerFlag", volunteer != null);
        // True only when the account carries a verified flag set to true; uploadVerifiedInfo sets
        // verifyState, not this flag.
        center.addProperty("isIdentityVerified", account.has("verified") && account.get("verified").getAsBoolean());
        int userId = account.get("id").getAsInt();
        // Each count runs myApplications with one myState value: 1 pending, 2 to attend, 5 in
        // service, 6 questionnaire due, 7 service awaiting confirmation, and -1 for all.
        center.addProperty("pendingNum", myApplications(userId, 1).size());
        center.addProperty("toStayInNum", myApplications(userId, 2).size());
        center.addProperty("inServiceNum", myApplications(userId, 5).size());
        center.addProperty("evaluateNum", myApplications(userId, 6).size());
        center.addProperty("identifiedNum", myApplications(userId, 7).size());
        center.addProperty("eventApplyNum", myApplications(userId, -1).size());
        // Only confirmed service records count toward hours and stars; for example 12 confirmed
        // hours give star level 2.
        center.addProperty("totalServiceTime", approvedHours(userId));
        center.addProperty("starLevel", starLevel(approvedHours(userId)));
        return ok(center);
    }

    /** The session user's volunteer record and its venue. */
    private JsonObject volunteer(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject volunteer = volunteerOf(account);
        if (volunteer == null) {
            return fail("404", "还不是志愿者");
        }
        JsonObject result = new JsonObject();
        result.add("volunteer", volunteer);
        // The venue is looked up by the orgId kept in the volunteer's orgRef part; no matching
        // venue gives a null org.
        result.add("org", find(array("orgs"), "id", volunteer.getAsJsonObject("orgRef").get("orgId").getAsInt()));
        return ok(result);
    }

    /** Back office: sets a volunteer's audit state (1 pending, 2 approved, 3 rejected, 4 cancelled). */
    public synchronized void auditVolunteer(String userName, int statu, String remark) {
        // Every account with that exact name is updated; statu is written as a string so it reads
        // like the values saveVolunteer stores.
        for (JsonElement element : array("accounts")) {
            if (element.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                JsonObject volunteer = volunteerOf(element.getAsJsonObject());
                volunteer.addProperty("statu", String.valueOf(statu));
                volunteer.addProperty("verifyRemark", remark);
                // The volunteer number and register date are set only on the first approval, while
                // volunteNo is still empty: volunteer 100 gets ZY00000100, and a later re-approval
                // keeps it.
                if (statu == 2 && volunteer.get("volunteNo").getAsString().isEmpty()) {
                    volunteer.addProperty("volunteNo", String.format("ZY%08d", volunteer.get("id").getAsInt()));
                    volunteer.addProperty("registerDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                }
            }
        }
    }

    /** Check-in at an event by its QR code. */
    private JsonObject signEvent(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        if (event == null) {
            return fail("404", "活动不存在");
        }
        for (JsonElement element : checkIns) {
            JsonObject checkIn = element.getAsJsonObject();
            // JsonPrimitive equality compares numeric values, so the ids match however they were
            // stored; each user checks in once per event.
            if (checkIn.get("userId").equals(account.get("id")) && checkIn.get("eventId").equals(event.get("id"))) {
                return fail("500", "您已签到过：" + event.get("eventName").getAsString());
            }
        }
        JsonObject checkIn = new JsonObject();
        checkIn.add("userId", account.get("id"));
        checkIn.add("eventId", event.get("id"));
        // Epoch milliseconds, unlike the TIME text used for other times.
        checkIn.addProperty("time", System.currentTimeMillis());
        checkIns.add(checkIn);
        JsonObject answer = ok(checkIn);
        answer.addProperty("msg", "签到成功：" + event.get("eventName").getAsString());
        return answer;
    }

    /** Back office: how often the user has checked in at the event. */
    public synchronized int checkIns(int userId, int eventId) {
        int count = 0;
        for (JsonElement element : checkIns) {
            JsonObject checkIn = element.getAsJsonObject();
            if (checkIn.get("userId").getAsInt() == userId && checkIn.get("eventId").getAsInt() == eventId) {
                count++;
            }
        }
        return count;
    }

    /** The areas whose parent is the one given; null gives the provinces. */
    private JsonArray areasUnder(Integer parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array("areas")) {
            JsonElement parent = element.getAsJsonObject().get("PARENT_AREA_ID");
            // With null, keeps areas whose parent is JSON null; otherwise keeps those with a
            // non-null parent equal to the id, so provinces never appear under a number.
            if (parentId == null ? parent.isJsonNull() : !parent.isJsonNull() && parent.getAsInt() == parentId) {
                list.add(element);
            }
        }
        return list;
    }

    /** The venues of the area asked about by code or by name; all of them when neither is given. */
    private JsonObject venues(Request request) {
        String code = request.param("areaCode");
        String name = request.param("areaName");
        JsonArray list = new JsonArray();
        for (JsonElement element : array("orgs")) {
            JsonObject org = element.getAsJsonObject();
            // Code and name filter independently, by exact string match and only when sent;
            // sending both requires both to match.
            if ((code == null || org.get("areaCode").getAsString().equals(code))
                    && (name == null || org.get("areaName").getAsString().equals(name))) {
                list.add(org);
            }
        }
        return ok(list);
    }

    /** The places visited most, venues and areas alike. */
    private JsonObject visits(Request request) {
        List<JsonElement> visits = new ArrayList<>();
        array("visits").forEach(visits::add);
        // Most visited first; the sort is stable, so ties keep the stored order. The default page
        // size is 4 rather than 10.
        visits.sort((a, b) -> b.getAsJsonObject().get("VISIT_COUNT").getAsInt() - a.getAsJsonObject().get("VISIT_COUNT").getAsInt());
        JsonArray all = new JsonArray();
        visits.forEach(all::add);
        return ok(page(all, Math.max(1, request.intParam("cpage", 1)), Math.max(1, request.intParam("pageSize", 4))));
    }

    /** Counts a visit to a venue (by its code) or an area (by its code); "null" is the whole country. */
    private JsonObject visit(Request request) {
        String code = request.param("code");
        for (JsonElement element : array("visits")) {
            JsonObject visit = element.getAsJsonObject();
            // A row's key is its ORG_CODE, or its AREA_CODE when ORG_CODE is JSON null, which is
            // why the new rows below set the unused code to null explicitly.
            JsonElement key = visit.get("ORG_CODE").isJsonNull() ? visit.get("AREA_CODE") : visit.get("ORG_CODE");
            if (!key.isJsonNull() && key.getAsString().equals(code)) {
                // An existing row is counted and answered as it stands.
                visit.addProperty("VISIT_COUNT", visit.get("VISIT_COUNT").getAsInt() + 1);
                return ok(visit);
            }
        }
        JsonObject visit = new JsonObject();
        // ID is the count plus one, and the first visit counts as 1.
        visit.addProperty("ID", array("visits").size() + 1);
        visit.addProperty("VISIT_COUNT", 1);
        // Venue codes are checked first; if an area has the same code, the area block below
        // overwrites the names and nulls ORG_CODE, so the row becomes an area visit.
        for (JsonElement element : array("orgs")) {
            JsonObject org = element.getAsJsonObject();
            if (org.get("code").getAsString().equals(code)) {
                visit.add("AREA_CODE", null);
                visit.add("ORG_ID", org.get("id"));
                visit.add("ORG_CODE", org.get("code"));
                visit.add("ORG_NAME", org.get("name"));
                visit.add("AREA_NAME", org.get("areaName"));
                visit.add("SHOW_NAME", org.get("name"));
            }
        }
        for (JsonElement element : array("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("AREA_CODE").getAsString().equals(code)) {
                visit.add("AREA_CODE", area.get("AREA_CODE"));
                visit.add("AREA_ID", area.get("AREA_ID"));
                visit.add("AREA_NAME", area.get("AREA_NAME"));
                visit.add("SHOW_NAME", area.get("AREA_NAME"));
                visit.add("ORG_CODE", null);
            }
        }
        // Only a match sets SHOW_NAME, so an unknown code fails here and nothing is stored.
        if (!visit.has("SHOW_NAME")) {
            return fail("404", "没有这个地区或场馆");
        }
        array("visits").add(visit);
        return ok(visit);
    }

    /**
     * Null for null or non-numeric text instead of throwing; Gson stores such a null as JSON null.
     */
    private static Integer number(String text) {
        try {
            return Integer.valueOf(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The names of the areas whose ids are listed, comma-separated, joined by spaces. */
    private String areaNames(String ids) {
        // For ids "3,x,5" this gives the names of areas 3 and 5 separated by one space; x and
        // unknown ids are skipped, and null gives an empty string.
        StringBuilder names = new StringBuilder();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Integer areaId = number(id);
            JsonObject area = areaId == null ? null : find(array("areas"), "AREA_ID", areaId);
            if (area != null) {
                names.append(names.length() == 0 ? "" : " ").append(area.get("AREA_NAME").getAsString());
            }
        }
        return names.toString();
    }

    /**
     * The volunteer's sub-object of that name, made once with id = volunteer id * 10 + offset, so
     * the identity part of volunteer 100 is 1001; later saves reuse it and keep the id.
     */
    private JsonObject part(JsonObject volunteer, String name, int idOffset) {
        if (!volunteer.has(name)) {
            JsonObject part = new JsonObject();
            part.addProperty("id", volunteer.get("id").getAsInt() * 10 + idOffset);
            volunteer.add(name, part);
        }
        return volunteer.getAsJsonObject(name);
    }

    /**
     * Registers the session user as a volunteer, pending review, or updates the record: a rejected or
     * cancelled volunteer is pending again, an approved one stays approved.
     */
    private JsonObject saveVolunteer(Request request, boolean update) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject volunteer = volunteerOf(account);
        // Registering needs no record yet and updating needs one; either mismatch fails before
        // anything changes.
        if (update == (volunteer == null)) {
            return fail("500", update ? "还不是志愿者" : "已经注册过志愿者");
        }
        if (find(array("orgs"), "id", request.intParam("orgId", -1)) == null) {
            return fail("500", "请选择场馆");
        }
        String uploads = request.param("uploadJson");
        // uploadJson must decode, with the lenient MIME base64 decoder, to a JSON array; its
        // entries are not inspected.
        if (uploads == null || !new JsonParser().parse(new String(java.util.Base64.getMimeDecoder().decode(uploads), StandardCharsets.UTF_8)).isJsonArray()) {
            return fail("500", "附件信息有误");
        }
        if (volunteer == null) {
            volunteer = new JsonObject();
            // Volunteer ids are 100 plus the current count, so 102 when two exist; the record's
            // mobile is the account name.
            volunteer.addProperty("id", 100 + array("volunteers").size());
            volunteer.add("userId", account.get("id"));
            volunteer.addProperty("volunteNo", "");
            volunteer.addProperty("registerDate", "");
            volunteer.add("mobile", account.get("userName"));
            array("volunteers").add(volunteer);
        }
        // An approved volunteer stays "2"; a new, pending, rejected or cancelled one becomes "1"
        // and waits for review, and the remark is cleared on every save.
        if (!"2".equals(volunteer.has("statu") ? volunteer.get("statu").getAsString() : null)) {
            volunteer.addProperty("statu", "1");
        }
        volunteer.addProperty("verifyRemark", "");
        // Every listed field is rewritten on each save; one not sent becomes JSON null, so an
        // update must send the whole form.
        for (String field : new String[]{"volunteName", "nativePlace", "domicile", "faith", "school", "livePlace", "hobby",
                "contactAddress", "zipCode", "email"}) {
            volunteer.addProperty(field, request.param(field));
        }
        // nativePlace is a comma list of area ids; their names are stored beside it.
        volunteer.addProperty("nativePlaceName", areaNames(request.param("nativePlace")));
        for (String field : new String[]{"education", "ethnicity", "political"}) {
            // Stored as numbers; a missing or non-numeric value becomes JSON null.
            volunteer.addProperty(field, number(request.param(field)));
        }
        JsonObject identity = part(volunteer, "identity", 1);
        identity.addProperty("sex", request.param("sex"));
        identity.addProperty("birthDay", request.param("birthDay"));
        identity.addProperty("certifType", number(request.param("certifType")));
        identity.addProperty("certifNo", request.param("certifNo"));
        JsonObject other = part(volunteer, "other", 2);
        for (String field : new String[]{"workUnit", "workAddress", "postCode", "job", "profession"}) {
            other.addProperty(field, request.param(field));
        }
        JsonArray specialities = new JsonArray();
        // Empty pieces are dropped, so "3,,5" gives ["3", "5"] and a missing or empty parameter
        // gives an empty list; the ids stay strings.
        for (String id : request.param("specialitys") == null ? new String[0] : request.param("specialitys").split(",")) {
            if (!id.isEmpty()) {
                specialities.add(id);
            }
        }
        part(volunteer, "speciality", 3).add("specialityList", specialities);
        JsonObject desire = part(volunteer, "serviceDesire", 4);
        desire.addProperty("serviceTypes", request.param("serviceTypes"));
        desire.addProperty("serviceTimes", request.param("serviceTimes"));
        JsonObject orgRef = part(volunteer, "orgRef", 5);
        // The venue was checked to exist above, so the -1 fallback is not stored.
        orgRef.addProperty("orgId", request.intParam("orgId", -1));
        orgRef.addProperty("refType", "VOLUNTEER");
        JsonObject answer = ok(null);
        answer.addProperty("msg", update ? "更新成功" : "注册成功");
        return answer;
    }

    /**
     * Back office: the user's volunteer record as a reviewer reads it: state, name, venue, birthday, ID number,
     * native place, work condition, specialities, service times and wishes.
     */
    public synchronized String volunteerSummary(String userName) {
        // Throws for an unknown name, a non-volunteer or any listed field that is missing or JSON
        // null.
        JsonObject v = volunteerOf(accountNamed(userName));
        return "[" + v.get("statu").getAsString() + ", " + v.get("volunteName").getAsString()
                + ", " + v.getAsJsonObject("orgRef").get("orgId").getAsInt()
                + ", " + v.getAsJsonObject("identity").get("birthDay").getAsString()
                + ", " + v.getAsJsonObject("identity").get("certifNo").getAsString()
                + ", " + v.get("nativePlaceName").getAsString()
                + ", " + v.getAsJsonObject("other").get("postCode").getAsString()
                + ", " + String.join(",", gson.fromJson(v.getAsJsonObject("speciality").get("specialityList"), String[].class))
                + ", " + v.getAsJsonObject("serviceDesire").get("serviceTimes").getAsString()
                + ", " + v.getAsJsonObject("serviceDesire").get("serviceTypes").getAsString() + "]";
    }

    /** Back office: one field of the user's volunteer record. */
    public synchronized String volunteerField(String userName, String field) {
        // Throws when the user, the record or the field is missing, or when the field is JSON
        // null.
        return volunteerOf(accountNamed(userName)).get(field).getAsString();
    }

    /**
     * Local time in TIME format; SimpleDateFormat is not thread-safe, so each call makes its own.
     */
    private static String now() {
        return new java.text.SimpleDateFormat(TIME).format(new java.util.Date());
    }

    /** 0 before recruiting, 1 recruiting, 2 until the event ends, 3 ended, 4 closed by the library. */
    private static int state(JsonObject event) {
        // Relies on TIME text sorting as time does. The checks run in order, so an event whose
        // recruiting end is past but whose end is ahead is 2, even before it starts, and closed is
        // read only once the event has ended.
        String now = now();
        if (now.compareTo(event.get("recruitStartDate").getAsString()) < 0) {
            return 0;
        }
        if (now.compareTo(event.get("recruitEndDate").getAsString()) < 0) {
            return 1;
        }
        if (now.compareTo(event.get("eventEndDate").getAsString()) < 0) {
            return 2;
        }
        return event.get("closed").getAsBoolean() ? 4 : 3;
    }

    /**
     * Never null: an unknown or missing eventId gives an empty object, whose lookups then give
     * null.
     */
    private JsonObject eventOr(Request request) {
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        return event != null ? event : new JsonObject();
    }

    /** The applications of the event that are pending or accepted. */
    private List<JsonObject> applications(int eventId, Integer userId) {
        // Every application of the event in any status, in stored order, optionally only the
        // user's; callers filter status themselves, as taken drops refused ones.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array("applications")) {
            JsonObject application = element.getAsJsonObject();
            if (application.get("eventId").getAsInt() == eventId
                    && (userId == null || application.get("userId").getAsInt() == userId)) {
                found.add(application);
            }
        }
        return found;
    }

    /**
     * Places taken: applications not refused (statu other than "3"), for the whole event when
     * postId is null, otherwise for that post.
     */
    private int taken(int eventId, Integer postId) {
        int count = 0;
        for (JsonObject application : applications(eventId, null)) {
            if (!application.get("statu").getAsString().equals("3")
                    && (postId == null || application.get("postId").getAsInt() == postId)) {
                count++;
            }
        }
        return count;
    }

    /** The names of the dictionary entries whose ids are listed, comma-separated. */
    private String names(String dictionary, String ids) {
        // Ids are looked up in the dictionary array of that name; unknown ids are skipped and
        // names follow the order of ids, so "1,3" gives the names of entries 1 and 3 joined by a
        // comma.
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonElement element : this.dictionary.getAsJsonArray(dictionary)) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    names.add(element.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(",", names);
    }

    /**
     * Whole-element match: "1,12" lists "12" but not "2", which a substring test would also
     * accept.
     */
    private static boolean listed(String ids, String id) {
        return java.util.Arrays.asList(ids.split(",")).contains(id);
    }

    /** Whether the planned number falls in the bracket of the recruitNums entry: under 10, 10 to 50, over 50. */
    private static boolean inBracket(int recruitNums, int plan) {
        // 1 means fewer than 10, 2 means 10 to 50 inclusive, any other value more than 50; a plan
        // of 10 is in bracket 2, not 1.
        return recruitNums == 1 ? plan < 10 : recruitNums == 2 ? plan >= 10 && plan <= 50 : plan > 50;
    }

    /** A page of the channel's events in the state, place and filters asked about, as list rows. */
    private JsonObject events(Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array("events")) {
            JsonObject event = element.getAsJsonObject();
            // The event's venue supplies the orgId and areaCode filters and AREA_NAME.
            JsonObject org = find(array("orgs"), "id", event.get("orgId").getAsInt());
            int state = state(event);
            int plan = event.get("planRecruitNum").getAsInt();
            // Each filter applies only when its parameter is sent; a non-numeric channelId or
            // activeState compares as its fallback, 0 or -1. serviceTypes and serviceObjects name
            // one id to look for in the event's list.
            if ((request.param("channelId") != null && request.intParam("channelId", 0) != event.get("channelId").getAsInt())
                    || (request.param("activeState") != null && request.intParam("activeState", -1) != state)
                    || (request.param("serviceTypes") != null && !listed(event.get("serviceTypes").getAsString(), request.param("serviceTypes")))
                    || (request.param("serviceObjects") != null && !listed(event.get("serviceObjects").getAsString(), request.param("serviceObjects")))
                    || (request.param("recruitNums") != null && !inBracket(request.intParam("recruitNums", 0), plan))
                    || (request.param("orgId") != null && !org.get("id").getAsString().equals(request.param("orgId")))
                    || (request.param("areaCode") != null && !org.get("areaCode").getAsString().equals(request.param("areaCode")))) {
                continue;
            }
            int taken = taken(event.get("id").getAsInt(), null);
            JsonObject row = new JsonObject();
            row.add("ID", event.get("id"));
            row.add("PLATFORM_ARTICAL_ID", event.get("id"));
            row.addProperty("TYPE", "6");
            row.add("TITLE", event.get("eventName"));
            row.add("COVER_IMG_URL", event.get("eventPhoto"));
            row.add("ADDRESS", event.get("eventAddr"));
            row.add("AREA_NAME", org.get("areaName"));
            row.addProperty("RECRUIT_NUM", String.valueOf(plan));
            row.addProperty("CURR_RECRUIT_NUM", taken);
            // Fraction filled by float division: 3 taken of 20 planned gives 0.15.
            row.addProperty("RECRUIT_PERCENT", (float) taken / plan);
            row.add("SERVICE_TYPES", event.get("serviceTypes"));
            row.addProperty("SERVICE_TYPE_NAMES", names("serviceTypes", event.get("serviceTypes").getAsString()));
            // The first 10 characters of TIME text are the date alone.
            row.addProperty("RECRUIT_START_TIME", event.get("recruitStartDate").getAsString().substring(0, 10));
            row.addProperty("RECRUIT_END_TIME", event.get("recruitEndDate").getAsString().substring(0, 10));
            row.add("START_TIME", event.get("eventStartDate"));
            row.add("END_TIME", event.get("eventEndDate"));
            row.addProperty("ACTIVE_STATE", state);
            rows.add(row);
        }
        // Paging runs after filtering, so totalPage counts only matching events.
        return ok(page(rows, Math.max(1, request.intParam("cpage", 1)), Math.max(1, request.intParam("pageSize", 10))));
    }

    /** The user's record of service at the event, or null. */
    private JsonObject serviceRecord(int userId, int eventId) {
        // First record for the user and event; signIn adds none where one exists.
        for (JsonElement element : array("serviceRecs")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsInt() == userId && record.get("eventId").getAsInt() == eventId) {
                return record;
            }
        }
        return null;
    }

    private boolean answered(int userId, int questionId) {
        for (JsonElement element : answers) {
            if (element.getAsJsonObject().get("userId").getAsInt() == userId && element.getAsJsonObject().get("questionId").getAsInt() == questionId) {
                return true;
            }
        }
        return false;
    }

    /** The event page, with what the session user has done there. */
    private JsonObject event(Request request) {
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        if (event == null) {
            return fail("404", "活动不存在");
        }
        JsonObject page = new JsonObject();
        // Copies only these fields, so others such as posts, serviceTypes and closed stay out of
        // the page.
        for (String field : new String[]{"id", "questionId", "eventName", "eventPhoto", "eventAddr", "eventDesc", "planRecruitNum",
                "recruitEndDate", "eventStartDate", "eventEndDate", "eventInitiator"}) {
            page.add(field, event.get(field));
        }
        int taken = taken(event.get("id").getAsInt(), null);
        page.addProperty("hasRecruitNum", taken);
        page.addProperty("recruitRate", (float) taken / event.get("planRecruitNum").getAsInt());
        page.addProperty("activeState", state(event));
        JsonObject desire = new JsonObject();
        desire.addProperty("serviceTypeNames", names("serviceTypes", event.get("serviceTypes").getAsString()));
        desire.addProperty("serviceObjectNames", names("serviceObjects", event.get("serviceObjects").getAsString()));
        page.add("eventDesire", desire);
        JsonObject account = account(request);
        // Without a session the user's part reads as not applied, no record and not answered.
        List<JsonObject> mine = account == null ? new ArrayList<>() : applications(event.get("id").getAsInt(), account.get("id").getAsInt());
        page.addProperty("applyFlag", !mine.isEmpty());
        // The newest application in any status, since applications are appended in time order.
        page.add("eventApply", mine.isEmpty() ? null : mine.get(mine.size() - 1));
        page.add("serviceRec", account == null ? null : serviceRecord(account.get("id").getAsInt(), event.get("id").getAsInt()));
        page.addProperty("answerFlag", account != null && answered(account.get("id").getAsInt(), event.get("questionId").getAsInt()));
        return ok(page);
    }

    /** The event's applicants, newest first, a page at a time. */
    private JsonObject applicants(Request request) {
        List<JsonObject> all = applications(request.intParam("eventId", -1), null);
        // Applications are stored in arrival order, so reversing puts the newest first; the list
        // is a fresh ArrayList, so state is untouched.
        java.util.Collections.reverse(all);
        int page = Math.max(1, request.intParam("cpage", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 6));
        JsonArray list = new JsonArray();
        // A bare list without totals: page 2 of size 6 skips 6 and takes up to 6, and a page past
        // the end is empty.
        all.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(list::add);
        return ok(list);
    }

    /** The event's posts with the number taken of each. */
    private JsonObject posts(Request request) {
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        if (event == null) {
            return fail("404", "活动不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : event.getAsJsonArray("posts")) {
            // Copied so the added eventId and hasRecruitNum do not end up in the stored event.
            JsonObject post = element.getAsJsonObject().deepCopy();
            post.add("eventId", event.get("id"));
            post.addProperty("hasRecruitNum", taken(event.get("id").getAsInt(), post.get("id").getAsInt()));
            list.add(post);
        }
        return ok(list);
    }

    /** Applies the session user for a post of a recruiting event, pending review; once an event. */
    private JsonObject apply(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        // Only while recruiting (state 1); an unknown event gets the same answer.
        if (event == null || state(event) != 1) {
            return fail("500", "该活动不在报名中");
        }
        // A refused application does not block a new one; any other earlier application does.
        for (JsonObject application : applications(event.get("id").getAsInt(), account.get("id").getAsInt())) {
            if (!application.get("statu").getAsString().equals("3")) {
                return fail("500", "您已报名该活动，请勿重复报名");
            }
        }
        // postId must be one of this event's posts; it is checked after the duplicate test.
        JsonObject post = find(event.getAsJsonArray("posts"), "id", request.intParam("postId", -1));
        if (post == null) {
            return fail("500", "请选择岗位");
        }
        JsonObject application = new JsonObject();
        // Ids are 1000 plus the count, so with 4 applications the next is 1004.
        application.addProperty("id", 1000 + array("applications").size());
        application.add("userId", account.get("id"));
        application.add("eventId", event.get("id"));
        application.add("postId", post.get("id"));
        application.addProperty("statu", "1");
        application.addProperty("applyTime", now());
        // Name and avatar are copied now, so later profile edits do not change them.
        application.add("createUserName", account.get("nickName"));
        application.add("createUserImg", account.get("headerIconUrl"));
        array("applications").add(application);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "报名成功，请等待审核");
        return answer;
    }

    /** Back office: accepts the user's application for the event, making one for its first post if there is none. */
    public synchronized void acceptApplication(String userName, int eventId) {
        JsonObject account = accountNamed(userName);
        // Acts on the user's newest application, whatever its status, and makes one for the
        // event's first post when there is none. The list is a new one, so mine.add only lets the
        // line below reach the new row.
        List<JsonObject> mine = applications(eventId, account.get("id").getAsInt());
        if (mine.isEmpty()) {
            JsonObject event = find(array("events"), "id", eventId);
            JsonObject application = new JsonObject();
            application.addProperty("id", 1000 + array("applications").size());
            application.add("userId", account.get("id"));
            application.addProperty("eventId", eventId);
            application.add("postId", event.getAsJsonArray("posts").get(0).getAsJsonObject().get("id"));
            application.addProperty("applyTime", now());
            application.add("createUserName", account.get("nickName"));
            application.add("createUserImg", account.get("headerIconUrl"));
            array("applications").add(application);
            mine.add(application);
        }
        mine.get(mine.size() - 1).addProperty("statu", "2");
    }

    /** Opens the session user's record of service at a running event they were accepted for; the result is its id. */
    private JsonObject signIn(Request request) {
        JsonObject account = account(request);
        JsonObject event = find(array("events"), "id", request.intParam("eventId", -1));
        // An unknown event and a missing session get the same not-logged-in answer.
        if (account == null || event == null) {
            return fail("500", "请先登录");
        }
        int userId = account.get("id").getAsInt();
        boolean accepted = applications(event.get("id").getAsInt(), userId).stream().anyMatch(a -> a.get("statu").getAsString().equals("2"));
        // Needs an accepted ("2") application and state 2, the span after recruiting closes and
        // before the event ends.
        if (!accepted || state(event) != 2) {
            return fail("500", "您未被录用或活动不在进行中");
        }
        if (serviceRecord(userId, event.get("id").getAsInt()) != null) {
            return fail("500", "您已签到");
        }
        JsonObject record = new JsonObject();
        // JSON null marks the record open; signOut and myState read it that way.
        record.addProperty("id", array("serviceRecs").size() + 1);
        record.addProperty("userId", userId);
        record.add("eventId", event.get("id"));
        record.addProperty("serviceStartTime", now());
        record.add("serviceEndTime", null);
        record.addProperty("statu", "1");
        array("serviceRecs").add(record);
        JsonObject answer = ok(null);
        // The result is only the new record's id, which signOut later takes as recId.
        answer.add("result", record.get("id"));
        return answer;
    }

    /** Closes the session user's open record; the result is the hours served. */
    private JsonObject signOut(Request request) throws Exception {
        JsonObject account = account(request);
        JsonObject record = find(array("serviceRecs"), "id", request.intParam("recId", -1));
        // Refuses a missing session, an unknown recId, another user's record and a record already
        // closed.
        if (account == null || record == null || record.get("userId").getAsInt() != account.get("id").getAsInt()
                || !record.get("serviceEndTime").isJsonNull()) {
            return fail("500", "没有进行中的服务");
        }
        record.addProperty("serviceEndTime", now());
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(TIME);
        // TIME has whole seconds, so durations are exact to the second.
        long millis = format.parse(record.get("serviceEndTime").getAsString()).getTime() - format.parse(record.get("serviceStartTime").getAsString()).getTime();
        record.addProperty("statu", "1");
        JsonObject answer = ok(null);
        // Milliseconds divided by 36000 are hundredths of an hour, rounded, then divided by 100:
        // 90 minutes is 5,400,000 ms, then 150, so 1.5 hours.
        answer.addProperty("result", Math.round(millis / 36000.0) / 100.0);
        return answer;
    }

    private JsonObject questionnaire(Request request) {
        JsonObject questionnaire = find(array("questionnaires"), "questionId", request.intParam("questionId", -1));
        // Answers the stored questionnaire object as it is.
        return questionnaire == null ? fail("404", "问卷不存在") : ok(questionnaire);
    }

    /**
     * Stores the session user's choices (resultName<topicId>: the chosen result ids) and scores them: a
     * topic counts when exactly its right results were chosen. The result is the score.
     */
    private JsonObject commitAnswers(Request request) {
        JsonObject account = account(request);
        JsonObject questionnaire = find(array("questionnaires"), "questionId", request.intParam("questionId", -1));
        if (account == null || questionnaire == null) {
            return fail("500", "问卷不存在");
        }
        // One submission per user and questionnaire; a second is refused and the first score
        // stands.
        if (answered(account.get("id").getAsInt(), questionnaire.get("questionId").getAsInt())) {
            return fail("500", "您已提交过该问卷");
        }
        int score = 0;
        for (JsonElement element : questionnaire.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            List<String> right = new ArrayList<>();
            for (JsonElement result : topic.getAsJsonArray("results")) {
                if (result.getAsJsonObject().get("resultFlag").getAsInt() == 1) {
                    right.add(result.getAsJsonObject().get("resultId").getAsString());
                }
            }
            // A topic's choices arrive in a parameter named resultName followed by its topicId, as
            // comma-separated result ids.
            String chosen = request.param("resultName" + topic.get("topicId").getAsInt());
            List<String> choices = chosen == null || chosen.isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(chosen.split(","));
            // Set comparison ignores order and repeats: with right results a and c, "c,a" or
            // "a,a,c" scores, "a" or "a,c,d" does not. A topic with no right results scores only
            // when nothing was chosen.
            if (new java.util.HashSet<>(choices).equals(new java.util.HashSet<>(right))) {
                score += topic.get("score").getAsInt();
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("userId", account.get("id"));
        answer.add("questionId", questionnaire.get("questionId"));
        answer.addProperty("score", score);
        answers.add(answer);
        JsonObject reply = ok(null);
        reply.addProperty("result", score);
        reply.addProperty("msg", "提交成功");
        return reply;
    }

    /** Back office: the score of the user's answers to the questionnaire, or -1 when none were sent. */
    public synchronized int answerScore(String userName, int questionId) {
        // Throws for an unknown name; commitAnswers keeps at most one submission per pair, and
        // that one is read.
        int userId = accountNamed(userName).get("id").getAsInt();
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("userId").getAsInt() == userId && answer.get("questionId").getAsInt() == questionId) {
                return answer.get("score").getAsInt();
            }
        }
        return -1;
    }

    /**
     * Where the user's application stands: 1 pending, 3 refused, then, once accepted, 2 to attend, 5 in
     * service, 7 service to be confirmed, 6 questionnaire to answer, 8 done.
     */
    private int myState(JsonObject application) {
        // Any status other than "2" is answered as its number, so pending is 1 and refused 3.
        String statu = application.get("statu").getAsString();
        if (!statu.equals("2")) {
            return Integer.parseInt(statu);
        }
        int userId = application.get("userId").getAsInt();
        JsonObject event = find(array("events"), "id", application.get("eventId").getAsInt());
        JsonObject record = serviceRecord(userId, event.get("id").getAsInt());
        if (record == null) {
            return 2;
        }
        // An open record (end time null) means in service; a closed one with statu "1" waits for
        // the library to confirm, and any other statu counts as confirmed.
        if (record.get("serviceEndTime").isJsonNull()) {
            return 5;
        }
        if (record.get("statu").getAsString().equals("1")) {
            return 7;
        }
        // questionId 0 means the event has no questionnaire, so confirmed service goes straight to
        // 8.
        return event.get("questionId").getAsInt() != 0 && !answered(userId, event.get("questionId").getAsInt()) ? 6 : 8;
    }

    /** The user's applications in the state asked about (-1: all), newest first. */
    private List<JsonObject> myApplications(int userId, int state) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : array("applications")) {
            JsonObject application = element.getAsJsonObject();
            // Inserting at 0 reverses stored order, so the newest application comes first; -1
            // skips the state test.
            if (application.get("userId").getAsInt() == userId && (state == -1 || myState(application) == state)) {
                mine.add(0, application);
            }
        }
        return mine;
    }

    /**
     * A closed record's duration in hours, rounded to two decimals the same way signOut does.
     */
    private static double hours(JsonObject record) throws java.text.ParseException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(TIME);
        long millis = format.parse(record.get("serviceEndTime").getAsString()).getTime()
                - format.parse(record.get("serviceStartTime").getAsString()).getTime();
        return Math.round(millis / 36000.0) / 100.0;
    }

    /** The hours of the user's service records that the library confirmed. */
    private double approvedHours(int userId) {
        double total = 0;
        for (JsonElement element : array("serviceRecs")) {
            JsonObject record = element.getAsJsonObject();
            // Only records with statu "2" count.
            if (record.get("userId").getAsInt() == userId && record.get("statu").getAsString().equals("2")) {
                try {
                    total += hours(record);
                } catch (java.text.ParseException e) {
                    // Wrapped unchecked so the routes calling this need not declare
                    // ParseException.
                    throw new IllegalStateException(e);
                }
            }
        }
        return total;
    }

    /**
     * Hours needed for levels 1 to 5, ascending; starLevel depends on that order.
     */
    private static final int[] STAR_HOURS = {1, 10, 50, 100, 300};

    /**
     * Counts thresholds reached from the lowest up: 12 hours passes 1 and 10 but not 50, giving 2;
     * 0.5 hours gives 0 and 300 or more gives 5.
     */
    private static int starLevel(double hours) {
        int level = 0;
        while (level < STAR_HOURS.length && hours >= STAR_HOURS[level]) {
            level++;
        }
        return level;
    }

    /** A page of the user's events in the state asked about (statu; none: all), each with its event. */
    private JsonObject myEvents(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonArray rows = new JsonArray();
        // statu here is a myState value, not the stored status, so 6 means questionnaire due;
        // without it all are listed.
        for (JsonObject application : myApplications(account.get("id").getAsInt(), request.intParam("statu", -1))) {
            JsonObject event = find(array("events"), "id", application.get("eventId").getAsInt());
            JsonObject volEvent = new JsonObject();
            for (String field : new String[]{"id", "eventName", "eventPhoto", "eventAddr", "planRecruitNum", "eventStartDate", "eventEndDate"}) {
                volEvent.add(field, event.get(field));
            }
            int taken = taken(event.get("id").getAsInt(), null);
            volEvent.addProperty("hasRecruitNum", taken);
            // Here the rate is a string, unlike the numeric recruitRate of the event page.
            volEvent.addProperty("recruitRate", String.valueOf((float) taken / event.get("planRecruitNum").getAsInt()));
            volEvent.addProperty("recruitStartDate", event.get("recruitStartDate").getAsString().substring(0, 10));
            volEvent.addProperty("recruitEndDate", event.get("recruitEndDate").getAsString().substring(0, 10));
            volEvent.addProperty("activeState", state(event));
            JsonObject desire = new JsonObject();
            desire.addProperty("serviceTypeNames", names("serviceTypes", event.get("serviceTypes").getAsString()));
            volEvent.add("eventDesire", desire);
            // A copy, so the attached volEvent does not change the stored application.
            JsonObject row = application.deepCopy();
            row.add("volEvent", volEvent);
            rows.add(row);
        }
        // Paged after all rows are built; the answer renames list to result and totalPage to
        // totalPages.
        JsonObject page = page(rows, Math.max(1, request.intParam("cpage", 1)), Math.max(1, request.intParam("pageSize", 10)));
        JsonObject result = new JsonObject();
        result.add("result", page.get("list"));
        result.add("totalPages", page.get("totalPage"));
        return ok(result);
    }

    /** A page of the user's service records, newest first, with the event and post of each. */
    private JsonObject myServiceRecords(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonElement element : array("serviceRecs")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsInt() != account.get("id").getAsInt()) {
                continue;
            }
            JsonObject event = find(array("events"), "id", record.get("eventId").getAsInt());
            JsonObject row = record.deepCopy();
            row.add("createTime", record.get("serviceStartTime"));
            row.add("eventName", event.get("eventName"));
            // The post defaults to the event's first and is replaced by the post of each of the
            // user's applications in turn, so the latest one with a known post wins.
            JsonObject post = event.getAsJsonArray("posts").get(0).getAsJsonObject();
            for (JsonObject application : applications(event.get("id").getAsInt(), account.get("id").getAsInt())) {
                JsonObject applied = find(event.getAsJsonArray("posts"), "id", application.get("postId").getAsInt());
                post = applied != null ? applied : post;
            }
            row.add("postName", post.get("postName"));
            // Inserting at 0 puts newer records first.
            newestFirst.add(0, row);
        }
        JsonArray rows = new JsonArray();
        newestFirst.forEach(rows::add);
        // This route reads its page number from page, not cpage.
        JsonObject page = page(rows, Math.max(1, request.intParam("page", 1)), Math.max(1, request.intParam("pageSize", 10)));
        JsonObject result = new JsonObject();
        result.add("result", page.get("list"));
        result.add("totalPages", page.get("totalPage"));
        JsonObject wrapper = new JsonObject();
        // The answer nests as result.page.result and result.page.totalPages.
        wrapper.add("page", result);
        return ok(wrapper);
    }

    /**
     * One name per STAR_HOURS entry, in the same order; the two arrays must keep the same length.
     */
    private static final String[] STAR_NAMES = {"一", "二", "三", "四", "五"};

    /** The star levels, those the user's confirmed hours reached with an id. */
    private JsonObject myStars(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        int reached = starLevel(approvedHours(account.get("id").getAsInt()));
        JsonArray rows = new JsonArray();
        for (int level = 1; level <= STAR_HOURS.length; level++) {
            JsonObject row = new JsonObject();
            row.addProperty("starLevel", level);
            row.addProperty("starDesc", STAR_NAMES[level - 1] + "星志愿者（服务满" + STAR_HOURS[level - 1] + "小时）");
            // Levels reached carry their number as id; the others get JSON null.
            row.addProperty("id", level <= reached ? (Integer) level : null);
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("result", rows);
        return ok(result);
    }

    /** Takes a certificate request from an approved volunteer. */
    private JsonObject applyCertificate(Request request) {
        JsonObject account = account(request);
        JsonObject volunteer = account == null ? null : volunteerOf(account);
        // Only status "2" qualifies; a missing session and a non-volunteer get the same message.
        if (volunteer == null || !volunteer.get("statu").getAsString().equals("2")) {
            return fail("500", "只有审核通过的志愿者才能申请证书");
        }
        // Stored as a flag on the volunteer record.
        volunteer.addProperty("certificateApplied", true);
        return ok(null);
    }

    /** Keeps the uploaded file and answers where it is served, as a JSON string. */
    private JsonObject upload(Request request) throws Exception {
        // Takes the part named uploadFile; an absent or empty file is refused.
        byte[] content = request.files.get("uploadFile");
        if (content == null || content.length == 0) {
            return fail("500", "没有文件");
        }
        // Names run u1.jpg, u2.jpg and so on by count, whatever the file's type, and handle serves
        // them back as JPEG under /upload/.
        String name = "u" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, content);
        // Every URL field gets the same absolute address; uploadedSize and handle find the upload
        // by its last path segment.
        String url = "http://api.library.example/upload/" + name;
        JsonObject file = new JsonObject();
        file.addProperty("remoteUrl", url);
        file.addProperty("url", url);
        file.addProperty("coverUrl", url);
        file.addProperty("name", name);
        file.addProperty("oldName", name);
        file.addProperty("size", content.length);
        // MD5 as lowercase hex, zero-padded to 32 digits because BigInteger drops leading zeros.
        file.addProperty("fileMd5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(content))));
        JsonObject answer = ok(null);
        // The file record goes out as a JSON string inside result.
        answer.addProperty("result", gson.toJson(file));
        return answer;
    }

    /** Back office: the size of an uploaded file served at the URL, or -1. */
    public synchronized int uploadedSize(String url) {
        // Only the text after the last slash is used, so any host or path prefix works, and so
        // does a bare name.
        byte[] content = uploads.get(url.substring(url.lastIndexOf('/') + 1));
        return content == null ? -1 : content.length;
    }

    /** The ID photos the session user sent for verification, front then back. */
    private JsonObject certifiedInfo(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        JsonObject result = new JsonObject();
        // An account that never sent photos gets an empty array rather than null.
        result.add("data", account.has("certified") ? account.get("certified") : new JsonArray());
        return ok(result);
    }

    /**
     * Takes the session user's two ID photos for review: uploadJson is the base64 of the photos' upload
     * records, a JSON array, each pointing at an upload kept here.
     */
    private JsonObject uploadVerifiedInfo(Request request) {
        JsonObject account = account(request);
        if (account == null) {
            return fail("401", "请先登录");
        }
        // uploadJson is decoded with the lenient MIME base64 decoder before parsing.
        String json = new String(java.util.Base64.getMimeDecoder().decode(request.param("uploadJson")), StandardCharsets.UTF_8);
        JsonElement parsed = new JsonParser().parse(json);
        if (!parsed.isJsonArray()) {
            return fail("500", "附件信息有误");
        }
        JsonArray photos = parsed.getAsJsonArray();
        JsonArray certified = new JsonArray();
        for (JsonElement element : photos) {
            JsonObject photo = element.getAsJsonObject();
            // Each record must carry a remoteUrl naming a file uploaded here; the first bad one
            // fails the call with nothing stored.
            if (!photo.has("remoteUrl") || uploadedSize(photo.get("remoteUrl").getAsString()) < 0) {
                return fail("500", "请上传身份证正反面照片");
            }
            JsonObject kept = new JsonObject();
            kept.add("remoteUrl", photo.get("remoteUrl"));
            kept.add("fileMd5", photo.get("fileMd5"));
            // The upload's name is kept under fileName.
            kept.add("fileName", photo.get("name"));
            kept.add("oldName", photo.get("oldName"));
            certified.add(kept);
        }
        // Exactly two photos are needed, counted only after all passed the upload check.
        if (certified.size() != 2) {
            return fail("500", "请上传身份证正反面照片");
        }
        // Replaces any earlier pair and marks verification pending with verifyState "1".
        account.add("certified", certified);
        account.addProperty("verifyState", "1");
        return ok(null);
    }

    /** Back office: how many ID photos the user has sent for verification. */
    public synchronized int certifiedPhotos(String userName) {
        JsonObject account = accountNamed(userName);
        // Throws for an unknown name; 0 before any photos were sent.
        return account.has("certified") ? account.getAsJsonArray("certified").size() : 0;
    }
}
