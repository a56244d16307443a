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
import java.util.HashMap;
import java.util.Map;

public final class Backend {
    public static final class Request {
        final String method;
        final String path;
        final Map<String, String> params;
        final String token;

        Request(String method, String path, Map<String, String> params, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.token = token;
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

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

    private interface Route {
        JsonObject answer(Request request);
    }

    private final Gson gson = new Gson();
    private final File files;
    private final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();

    Backend(File seed, File files) throws Exception {
        this.files = files;
        try (Reader in = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            this.state = new JsonParser().parse(in).getAsJsonObject();
        }
        routes.put("/trunk/api/version/getMaxVersion", this::maxVersion);
        routes.put("/api/braille/channel/getChannelsBy", r -> ok(list(array("channels"))));
        routes.put("/api/braille/banner/getBannersBy", this::banners);
        routes.put("/api/braille/article/getArticlesBy", this::articles);
    }

    synchronized Response handle(Request request) throws Exception {
        Route route = routes.get(request.path);
        if (route != null) {
            return new Response(200, "application/json;charset=UTF-8", gson.toJson(route.answer(request)).getBytes(StandardCharsets.UTF_8));
        }
        File file = new File(files, request.path.replaceFirst("^/(files|rule)/", ""));
        if ((request.path.startsWith("/files/") || request.path.startsWith("/rule/")) && file.isFile()
                && file.getCanonicalPath().startsWith(files.getCanonicalPath())) {
            String name = file.getName();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
            return new Response(200, type, Files.readAllBytes(file.toPath()));
        }
        return new Response(404, "text/plain", ("no such path: " + request.path).getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray array(String name) {
        return state.getAsJsonArray(name);
    }

    static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", "success");
        answer.add("result", result);
        return answer;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The newest version published for the platform and site asked about. */
    private JsonObject maxVersion(Request request) {
        for (JsonElement element : array("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (version.get("platformId").getAsString().equals(request.param("platformId"))
                    && version.get("siteId").getAsString().equals(request.param("siteId"))) {
                return ok(version);
            }
        }
        return fail("404", "没有该平台的版本");
    }

    /** The banners of the channel asked about. */
    private JsonObject banners(Request request) {
        int channelId = request.intParam("channelId", -1);
        JsonArray list = new JsonArray();
        for (JsonElement element : array("banners")) {
            if (element.getAsJsonObject().get("CHANNEL_ID").getAsInt() == channelId) {
                list.add(element);
            }
        }
        return ok(list(list));
    }

    static JsonObject list(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** One page of a channel's articles, in the order of the seed. */
    private JsonObject articles(Request request) {
        int channelId = request.intParam("channelId", -1);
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
}
