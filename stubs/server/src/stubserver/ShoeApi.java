// Stand-in for the app's backend, for tests and local runs: Shoe Cam (shoes with ratings,
// bookmarks, flags and moderation).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Shoe Cam paths of ValvaNorService (GET /api/shoes, /api/shoes/{id}, /api/shoes/my/{status},
 * /api/shoes/bookmarks, /api/shoes/fields; POST /api/shoes, /api/shoes/{id}/rate,
 * /api/shoes/bookmarks/add|delete, /api/shoes/{id}/addcomment) and of WendyApi (GET
 * api/shoes/flags; POST api/shoes/{id}/flag, /unflag, /ban, api/shoes/{id}). A new shoe is
 * approved at once; a user's flag makes it flagged until a moderator unflags it (approved),
 * declines it (ban with a Decline body: declined) or bans it (ban without a body: banned).
 * Declined and banned shoes are seen only by their author and moderators; approved and flagged
 * ones by everybody. Simple (guest) accounts may not add, rate, bookmark or flag.
 */
final class ShoeApi {
    private static final String TYPE = "shoes";
    private static final List<String> PUBLIC = Arrays.asList("approved", "flagged");
    /** Kept on a shoe but not sent: its author, type and brand ids, rates by user id and bookmarking users. */
    private static final String[] SERVER_KEYS = {"user_id", "type_id", "brand_id", "rates", "bookmarked_by"};

    /** The Shoe Cam sections of seed.json. */
    private static final class Seed {
        List<JsonObject> shoes;
        List<JsonObject> shoeTypes;
        List<JsonObject> shoeBrands;
        /** FlagData: id, title, description, position. */
        List<JsonObject> shoeFlags;
    }

    private final Map<Integer, JsonObject> shoes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> types = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> flags = new LinkedHashMap<>();
    private String host;

    private ShoeApi() {
    }

    static void register(StubServer server, Store store) throws IOException {
        Seed seed = AreaSeed.read(server, Seed.class);
        ShoeApi api = new ShoeApi();
        api.host = "http://127.0.0.1:" + server.getPort();
        AreaSeed.putAll(store, TYPE, api.shoes, seed.shoes);
        for (JsonObject shoe : api.shoes.values()) {
            if (!shoe.has("rates")) {
                shoe.add("rates", new JsonObject());
            }
            if (!shoe.has("bookmarked_by")) {
                shoe.add("bookmarked_by", Json.tree(new int[0]));
            }
        }
        AreaSeed.putAll(store, "shoe_type", api.types, seed.shoeTypes);
        AreaSeed.putAll(store, "shoe_brand", api.brands, seed.shoeBrands);
        AreaSeed.putAll(store, "shoe_flag", api.flags, seed.shoeFlags);
        server.route("GET", "/api/shoes", api::list);
        server.route("GET", "/api/shoes/fields", api::fields);
        server.route("GET", "/api/shoes/flags", api::flags);
        server.route("GET", "/api/shoes/bookmarks", api::bookmarks);
        server.route("GET", "/api/shoes/my", req -> api.mine(req, null));
        server.route("GET", "/api/shoes/my/approved", req -> api.mine(req, "approved"));
        server.route("GET", "/api/shoes/my/declined", req -> api.mine(req, "declined"));
        server.route("GET", "/api/shoes/{id}", api::show);
        server.route("POST", "/api/shoes", api::add);
        server.route("POST", "/api/shoes/bookmarks/add", req -> api.bookmark(req, true));
        server.route("POST", "/api/shoes/bookmarks/delete", req -> api.bookmark(req, false));
        server.route("POST", "/api/shoes/{id}/rate", api::rate);
        server.route("POST", "/api/shoes/{id}/addcomment", req -> Content.addComment(req, TYPE, api.visible(req)));
        server.route("POST", "/api/shoes/{id}/flag", api::flag);
        server.route("POST", "/api/shoes/{id}/unflag", api::unflag);
        server.route("POST", "/api/shoes/{id}/ban", api::ban);
        server.route("POST", "/api/shoes/{id}", api::edit);
    }

    /**
     * Query count, shift, sort (rating, published_at (default), count_comments), shortDirection
     * (asc, desc (default)), type_id, brand_id and, for moderators only, status.
     * ShoeListResponseDto: {"data": {"shoes": [ShoeDto]}}.
     */
    private Reply list(Req req) {
        User caller = Content.caller(req);
        String status = req.query().get("status");
        if (status != null && !status.isEmpty() && (caller == null || !Content.can(req.store, caller, "moderate"))) {
            throw new ApiError(403, "Only moderators may list shoes by status.");
        }
        String sort = req.query().containsKey("sort") ? req.query().get("sort") : "published_at";
        if (!Arrays.asList("rating", "published_at", "count_comments").contains(sort)) {
            throw new ApiError(422, "The selected sort is invalid.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shoe : shoes.values()) {
            if ((status == null || status.isEmpty() ? PUBLIC.contains(shoe.get("status").getAsString()) : shoe.get("status").getAsString().equals(status))
                    && fits(req, "type_id", shoe) && fits(req, "brand_id", shoe)) {
                found.add(shoeJson(req.store, shoe, caller));
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(shoe -> shoe.has(sort) ? shoe.get(sort).getAsString() : "");
        if (!sort.equals("published_at")) {
            order = Comparator.comparingDouble(shoe -> shoe.get(sort).getAsDouble());
        }
        order = order.thenComparingInt(shoe -> shoe.get("id").getAsInt());
        return shoeList(Content.page(req, found, "asc".equalsIgnoreCase(req.query().get("shortDirection")) ? order : order.reversed()));
    }

    /** The caller's shoes of one status (all without), newest first. */
    private Reply mine(Req req, String status) {
        User user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shoe : shoes.values()) {
            if (shoe.get("user_id").getAsInt() == user.id && (status == null || shoe.get("status").getAsString().equals(status))) {
                found.add(shoeJson(req.store, shoe, user));
            }
        }
        return shoeList(Content.page(req, found, Content.NEWEST));
    }

    /** The shoes the caller bookmarked that the caller may see, newest first. */
    private Reply bookmarks(Req req) {
        User user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shoe : visible(req).values()) {
            if (shoe.getAsJsonArray("bookmarked_by").contains(Json.tree(user.id))) {
                found.add(shoeJson(req.store, shoe, user));
            }
        }
        return shoeList(Content.page(req, found, Content.NEWEST));
    }

    /** ShoeResponseDto: {"data": ShoeDto with a page (count, shift) of its comments}. */
    private Reply show(Req req) {
        JsonObject shoe = Content.find(req, visible(req), "shoe");
        User caller = Content.caller(req);
        JsonObject json = shoeJson(req.store, shoe, caller);
        json.add("comments", Content.comments(req, TYPE, shoe.get("id").getAsInt(), caller));
        return Reply.data(json);
    }

    /** ShoeTypeListResponseDto / Result<ShoeTypeListDto>: {"data": {"types": [TitleDto], "brands": [TitleDto]}}. */
    private Reply fields(Req req) {
        JsonObject data = new JsonObject();
        data.add("types", Content.array(new ArrayList<>(types.values())));
        data.add("brands", Content.array(new ArrayList<>(brands.values())));
        return Reply.data(data);
    }

    /** Result<List<FlagData>>: {"data": [{id, title, description, position}]} by position. */
    private Reply flags(Req req) {
        List<JsonObject> list = new ArrayList<>(flags.values());
        list.sort(Comparator.comparingInt(flag -> flag.get("position").getAsInt()));
        return Reply.data(Content.array(list));
    }

    /** Multipart image (required), title, description, brand_id, type_id: the caller's new, approved shoe. {"data": ShoeDto}. */
    private Reply add(Req req) {
        User user = member(req);
        Map<String, Req.Part> parts = req.parts();
        List<String> errors = new ArrayList<>();
        Req.Part image = parts.get("image");
        if (image == null || image.bytes.length == 0) {
            errors.add("The image field is required.");
        }
        String description = parts.containsKey("description") ? parts.get("description").text().trim() : "";
        if (description.isEmpty()) {
            errors.add("The description field is required.");
        }
        JsonObject type = titled(parts.containsKey("type_id") ? parts.get("type_id").text() : null, types, "type", errors);
        JsonObject brand = titled(parts.containsKey("brand_id") ? parts.get("brand_id").text() : null, brands, "brand", errors);
        if (!errors.isEmpty()) {
            throw new ApiError(422, errors);
        }
        JsonObject shoe = new JsonObject();
        shoe.addProperty("id", shoes.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
        shoe.addProperty("user_id", user.id);
        shoe.addProperty("title", parts.containsKey("title") ? parts.get("title").text().trim() : null);
        shoe.addProperty("description", description);
        String name = shoe.get("id") + "-" + req.store.randomHex(4) + ".jpg";
        req.store.uploads.put("shoes/" + name, image.bytes);
        shoe.addProperty("image", name);
        shoe.add("type_id", type.get("id"));
        shoe.add("brand_id", brand.get("id"));
        shoe.addProperty("status", "approved");
        shoe.addProperty("votes", 0);
        shoe.addProperty("share_link", host + "/shoes/" + shoe.get("id"));
        for (String key : Arrays.asList("created_at", "updated_at", "published_at")) {
            shoe.add(key, Json.tree(new Date()));
        }
        shoe.add("rates", new JsonObject());
        shoe.add("bookmarked_by", Json.tree(new int[0]));
        shoes.put(shoe.get("id").getAsInt(), shoe);
        return Reply.data(shoeJson(req.store, shoe, user));
    }

    /** Query rate (1-5): the caller rates another user's shoe once. {"data": ShoeDto}. */
    private Reply rate(Req req) {
        User user = member(req);
        JsonObject shoe = Content.find(req, visible(req), "shoe");
        String rate = req.query().get("rate");
        if (rate == null || !rate.trim().matches("[1-5]")) {
            throw new ApiError(422, "The rate must be a whole number from 1 to 5.");
        }
        if (shoe.get("user_id").getAsInt() == user.id) {
            throw new ApiError(422, "You cannot rate your own shoe.");
        }
        if (shoe.getAsJsonObject("rates").has(String.valueOf(user.id))) {
            throw new ApiError(422, "You have already rated this shoe.");
        }
        shoe.getAsJsonObject("rates").addProperty(String.valueOf(user.id), Integer.parseInt(rate.trim()));
        return Reply.data(shoeJson(req.store, shoe, user));
    }

    /** Add: JSON ShoeData {shoe_id}; delete: query shoe_id. {"data": ShoeDto}. */
    private Reply bookmark(Req req, boolean add) {
        User user = member(req);
        String id = add ? Content.string(req.json(), "shoe_id") : req.query().get("shoe_id");
        JsonObject shoe = Content.find(id, visible(req), "shoe");
        boolean had = shoe.getAsJsonArray("bookmarked_by").remove(Json.tree(user.id));
        if (add) {
            shoe.getAsJsonArray("bookmarked_by").add(user.id);
        } else if (!had) {
            throw new ApiError(422, "This shoe is not bookmarked.");
        }
        return Reply.data(shoeJson(req.store, shoe, user));
    }

    /**
     * JSON Flag {id, flag_id, flag_description}: another user's approved shoe becomes flagged
     * with a flag of a known kind, or of none (flag_id 0) with a description.
     * Result<ShoeData>: {"data": {"shoe_id", "status"}}.
     */
    private Reply flag(Req req) {
        User user = member(req);
        JsonObject shoe = Content.find(req, visible(req), "shoe");
        JsonObject body = req.json();
        String description = Content.string(body, "flag_description");
        JsonObject kind = flags.get(body.has("flag_id") ? body.get("flag_id").getAsInt() : 0);
        if (kind == null && (description == null || description.trim().isEmpty())) {
            throw new ApiError(422, "Pick a reason or describe it.");
        }
        if (shoe.get("user_id").getAsInt() == user.id) {
            throw new ApiError(422, "You cannot flag your own shoe.");
        }
        if (!shoe.get("status").getAsString().equals("approved")) {
            throw new ApiError(422, "This shoe is already " + shoe.get("status").getAsString() + ".");
        }
        putFlag(shoe, user, kind, description);
        return Reply.data(status(shoe, "flagged"));
    }

    /** Moderators: a flagged shoe is approved again and its flag dropped. Result<ShoeData>. */
    private Reply unflag(Req req) {
        Content.allowed(req, "moderate");
        JsonObject shoe = Content.find(req, shoes, "shoe");
        if (!shoe.get("status").getAsString().equals("flagged")) {
            throw new ApiError(422, "This shoe is not flagged.");
        }
        shoe.remove("flag");
        return Reply.data(status(shoe, "approved"));
    }

    /**
     * Moderators. Without a body the shoe is banned; with a JSON Decline {flag_type_id (nullable),
     * decline_description} it is declined, the flag naming the moderator and the reason (a known
     * flag kind, or the description for "other"). Result<ShoeData>.
     */
    private Reply ban(Req req) {
        User moderator = Content.allowed(req, "moderate");
        JsonObject shoe = Content.find(req, shoes, "shoe");
        if (!req.contentType().startsWith("application/json")) {
            return Reply.data(status(shoe, "banned"));
        }
        JsonObject body = req.json();
        String description = Content.string(body, "decline_description");
        JsonObject kind = null;
        if (body.has("flag_type_id") && !body.get("flag_type_id").isJsonNull()) {
            kind = Content.find(body.get("flag_type_id").getAsString(), flags, "flag");
        } else if (description == null || description.trim().isEmpty()) {
            throw new ApiError(422, "The decline description field is required.");
        }
        putFlag(shoe, moderator, kind, description);
        shoe.addProperty("decline_description", description != null && !description.trim().isEmpty()
                ? description.trim() : kind.get("title").getAsString());
        return Reply.data(status(shoe, "declined"));
    }

    /** JSON Shoe {image, title, description, brand_id, type_id} (author or moderator); null and 0 leave a field. {"data": ShoeDto}. */
    private Reply edit(Req req) {
        User user = req.user();
        JsonObject shoe = Content.find(req, shoes, "shoe");
        if (shoe.get("user_id").getAsInt() != user.id && !Content.can(req.store, user, "moderate")) {
            throw new ApiError(403, "Only the author or a moderator may edit this shoe.");
        }
        JsonObject body = req.json();
        List<String> errors = new ArrayList<>();
        for (String key : Arrays.asList("type_id", "brand_id")) {
            if (body.has(key) && body.get(key).getAsInt() != 0) {
                titled(body.get(key).getAsString(), key.equals("type_id") ? types : brands, key.substring(0, key.length() - 3), errors);
            }
        }
        if (!errors.isEmpty()) {
            throw new ApiError(422, errors);
        }
        for (String key : Arrays.asList("image", "title", "description", "type_id", "brand_id")) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull() && !(key.endsWith("_id") && value.getAsInt() == 0)) {
                shoe.add(key, value);
            }
        }
        shoe.add("updated_at", Json.tree(new Date()));
        return Reply.data(shoeJson(req.store, shoe, user));
    }

    /** The shoes the caller may see: approved and flagged ones, and the caller's own or, for moderators, all. */
    private Map<Integer, JsonObject> visible(Req req) {
        User caller = Content.caller(req);
        boolean moderator = caller != null && Content.can(req.store, caller, "moderate");
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject shoe : shoes.values()) {
            if (moderator || PUBLIC.contains(shoe.get("status").getAsString())
                    || caller != null && shoe.get("user_id").getAsInt() == caller.id) {
                map.put(shoe.get("id").getAsInt(), shoe);
            }
        }
        return map;
    }

    /** ShoeDto: the shoe with its author, type, brand, rating, the caller's rate, bookmark and vote, and comment count. */
    private JsonObject shoeJson(Store store, JsonObject shoe, User caller) {
        JsonObject json = Content.item(store, TYPE, shoe, caller, SERVER_KEYS);
        json.add("author", store.authorJson(shoe.get("user_id").getAsInt()));
        json.add("type", types.get(shoe.get("type_id").getAsInt()));
        json.add("brand", brands.get(shoe.get("brand_id").getAsInt()));
        JsonObject rates = shoe.getAsJsonObject("rates");
        double sum = 0;
        for (Map.Entry<String, JsonElement> rate : rates.entrySet()) {
            sum += rate.getValue().getAsInt();
        }
        json.addProperty("rating", rates.size() == 0 ? 0f : (float) (sum / rates.size()));
        JsonElement mine = caller == null ? null : rates.get(String.valueOf(caller.id));
        json.addProperty("is_rated", mine != null);
        if (mine != null) {
            JsonObject rate = new JsonObject();
            rate.add("rate", mine);
            json.add("is_rated_me", rate);
        }
        json.addProperty("bookmarked", caller != null && shoe.getAsJsonArray("bookmarked_by").contains(Json.tree(caller.id)));
        if (shoe.has("flag")) {
            json.getAsJsonObject("flag").add("author", store.authorJson(shoe.getAsJsonObject("flag").get("user_id").getAsInt()));
        }
        return json;
    }

    /** ShoeFlag: id, user_id, shoe_id, flag_type_id, flag_type, flag_description, created_at, updated_at. */
    private static void putFlag(JsonObject shoe, User user, JsonObject kind, String description) {
        JsonObject flag = new JsonObject();
        flag.addProperty("id", shoe.has("flag") ? shoe.getAsJsonObject("flag").get("id").getAsInt() + 1 : 1);
        flag.addProperty("user_id", user.id);
        flag.add("shoe_id", shoe.get("id"));
        if (kind != null) {
            flag.add("flag_type_id", kind.get("id"));
            JsonObject type = new JsonObject();
            type.add("id", kind.get("id"));
            type.add("title", kind.get("title"));
            flag.add("flag_type", type);
        }
        flag.addProperty("flag_description", description == null || description.trim().isEmpty() ? null : description.trim());
        flag.add("created_at", Json.tree(new Date()));
        flag.add("updated_at", flag.get("created_at"));
        shoe.add("flag", flag);
    }

    /** Sets the shoe's status; ShoeData {"shoe_id"} with the new status. */
    private static JsonObject status(JsonObject shoe, String status) {
        shoe.addProperty("status", status);
        shoe.add("updated_at", Json.tree(new Date()));
        JsonObject data = new JsonObject();
        data.add("shoe_id", shoe.get("id"));
        data.addProperty("status", status);
        return data;
    }

    /** The type or brand of the id; a missing or unknown id adds its message. */
    private static JsonObject titled(String id, Map<Integer, JsonObject> items, String what, List<String> errors) {
        try {
            JsonObject item = items.get(Integer.parseInt(id.trim()));
            if (item != null) {
                return item;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        errors.add(id == null || id.trim().isEmpty() ? "The " + what + " field is required." : "The selected " + what + " is invalid.");
        return null;
    }

    /** The query filter key (type_id, brand_id) is absent or equals the shoe's. */
    private static boolean fits(Req req, String key, JsonObject shoe) {
        String value = req.query().get(key);
        return value == null || value.isEmpty() || value.trim().equals(shoe.get(key).getAsString());
    }

    /** The user of the bearer token, who must not be a simple (guest) account. */
    private static User member(Req req) {
        User user = req.user();
        if (user.isSimple()) {
            throw new ApiError(403, "Sign up to use Shoe Cam.");
        }
        return user;
    }

    private static Reply shoeList(List<JsonObject> shoes) {
        JsonObject data = new JsonObject();
        data.add("shoes", Content.array(shoes));
        return Reply.data(data);
    }
}
