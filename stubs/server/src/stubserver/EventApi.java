// Stand-in for the app's backend, for tests and local runs: events with their photos, posts, ticket
// orders and chat. No payment processor is rebuilt: an order that passes the form checks is kept.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /api/event/{index|hotevents|myevents|favorite|actualevents} (YEAR and MONTH pick the events
 * that start in that month), /api/event/show/{id} (with=comments and/or orders),
 * /api/event/show/{id}/photo/{index|popular}, /api/event/{id}/chat, /api/event/{id}/posts; POST
 * /api/event/order, /api/event/{id}/chat/store, /api/event/vote, /api/photo/vote and
 * /api/event/{id}/addcomment. The event videos are VideoApi's (videos with an event_id). "My"
 * events are those the caller ordered tickets for, the favorites those the caller voted for; only
 * ticket holders may read and write an event's chat.
 */
final class EventApi {
    private static final String TYPE = "event";
    private static final String PHOTO = "photo";
    private static final Comparator<JsonObject> BY_START = Comparator.comparing(
            (JsonObject event) -> Content.string(event, "start_date"), Comparator.nullsFirst(Comparator.<String>naturalOrder()));
    private static final List<String> ORDER_FIELDS = Arrays.asList("event_id", "seats_amount", "payment_method",
            "payer_firstname", "payer_lastname", "credit_card_number", "cvv2", "expiration_month", "expiration_year",
            "address", "city", "state", "zip", "country");

    /** The event sections of seed.json. */
    private static final class Seed {
        List<JsonObject> events;
        List<JsonObject> eventPhotos;
        List<JsonObject> eventOrders;
        List<JsonObject> eventMessages;
        /** Posts (PostApi's) that belong to an event by event_id. */
        List<JsonObject> eventPosts;
    }

    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> photos = new LinkedHashMap<>();
    /** Orders and chat messages by id, each with its event_id and user_id. */
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> messages = new LinkedHashMap<>();

    private EventApi() {
    }

    static void register(StubServer server, Store store) throws IOException {
        Seed seed = AreaSeed.read(server, Seed.class);
        EventApi api = new EventApi();
        AreaSeed.putAll(store, TYPE, api.events, seed.events);
        AreaSeed.putAll(store, PHOTO, api.photos, seed.eventPhotos);
        AreaSeed.putAll(store, "order", api.orders, seed.eventOrders);
        AreaSeed.putAll(store, "message", api.messages, seed.eventMessages);
        AreaSeed.putNew(store.posts, seed.eventPosts, "post");
        // An event's posts name their event (id and title), as the app reads it in post answers.
        for (JsonObject post : seed.eventPosts) {
            post.add("event", Content.select(api.events.get(post.get("event_id").getAsInt()), "title", null));
        }
        server.route("GET", "/api/event/index", req -> api.list(req, "index"));
        server.route("GET", "/api/event/hotevents", req -> api.list(req, "hotevents"));
        server.route("GET", "/api/event/myevents", req -> api.list(req, "myevents"));
        server.route("GET", "/api/event/favorite", req -> api.list(req, "favorite"));
        server.route("GET", "/api/event/actualevents", req -> api.list(req, "actualevents"));
        server.route("GET", "/api/event/show/{id}", api::show);
        server.route("GET", "/api/event/show/{id}/photo/index", req -> api.photos(req, Content.NEWEST));
        server.route("GET", "/api/event/show/{id}/photo/popular", req -> api.photos(req, Content.POPULAR));
        server.route("GET", "/api/event/{id}/chat", api::messages);
        server.route("POST", "/api/event/{id}/chat/store", api::addMessage);
        server.route("GET", "/api/event/{id}/posts", api::posts);
        server.route("POST", "/api/event/order", api::order);
        server.route("POST", "/api/event/vote", req -> Content.vote(req, TYPE, api.events));
        server.route("POST", "/api/photo/vote", req -> Content.vote(req, PHOTO, api.photos));
        server.route("POST", "/api/event/{id}/addcomment", req -> Content.addComment(req, TYPE, api.events));
    }

    /** EventListResponseDto: {"data": {"events": [EventDto]}}, paged; fields picks the keys (the counts-only poll). */
    private Reply list(Req req, String type) {
        boolean own = type.equals("myevents") || type.equals("favorite");
        User caller = own ? req.user() : Content.caller(req);
        String month = month(req);
        String now = Json.tree(new Date()).getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events.values()) {
            int id = event.get("id").getAsInt();
            boolean listed = type.equals("myevents") ? !orders(caller, id).isEmpty()
                    : type.equals("favorite") ? req.store.hasVoted(TYPE, id, caller)
                    : !type.equals("actualevents") || !ended(event, now);
            String start = Content.string(event, "start_date");
            if (listed && (month == null || start != null && start.startsWith(month))) {
                found.add(event);
            }
        }
        Comparator<JsonObject> order = type.equals("hotevents") ? Content.POPULAR
                : type.equals("actualevents") ? BY_START : BY_START.reversed();
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject event : Content.page(req, found, order)) {
            page.add(Content.select(Content.item(req.store, TYPE, event, caller),
                    req.query().get("fields"), req.query().get("with")));
        }
        JsonObject data = new JsonObject();
        data.add("events", Content.array(page));
        return Reply.data(data);
    }

    /** EventResponseDto: the event, with with=comments a page (count, shift) of comments, with=orders the caller's orders. */
    private Reply show(Req req) {
        JsonObject event = Content.find(req, events, "event");
        int id = event.get("id").getAsInt();
        User caller = Content.caller(req);
        List<String> with = Arrays.asList(String.valueOf(req.query().get("with")).split(","));
        JsonObject json = Content.item(req.store, TYPE, event, caller);
        if (with.contains("comments")) {
            json.add("comments", Content.comments(req, TYPE, id, caller));
        }
        if (with.contains("orders")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders(caller, id)) {
                list.add(orderJson(order));
            }
            json.add("orders", Content.array(list));
        }
        return Reply.data(json);
    }

    /** PhotoListResponseDto: {"data": {"photo": [PhotoDto {id, image, votes, voted}]}}, paged. */
    private Reply photos(Req req, Comparator<JsonObject> order) {
        int id = Content.find(req, events, "event").get("id").getAsInt();
        User caller = Content.caller(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject photo : photos.values()) {
            if (photo.get("event_id").getAsInt() == id) {
                found.add(photo);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject photo : Content.page(req, found, order)) {
            page.add(Content.item(req.store, PHOTO, photo, caller, "count_comments"));
        }
        JsonObject data = new JsonObject();
        data.add("photo", Content.array(page));
        return Reply.data(data);
    }

    /** PostListResponseDto: {"data": {"posts": [PostDto]}} of the event's posts, newest first, paged; with=event adds the event. */
    private Reply posts(Req req) {
        JsonObject event = Content.find(req, events, "event");
        User caller = Content.caller(req);
        boolean withEvent = Arrays.asList(String.valueOf(req.query().get("with")).split(",")).contains("event");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : req.store.posts.values()) {
            if (post.has("event_id") && post.get("event_id").getAsInt() == event.get("id").getAsInt()) {
                found.add(post);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject post : Content.page(req, found, Content.NEWEST)) {
            JsonObject json = Content.item(req.store, "blog", req.store.postJson(post), caller);
            if (withEvent) {
                json.add("event", Content.item(req.store, TYPE, event, caller));
            }
            page.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("posts", Content.array(page));
        return Reply.data(data);
    }

    /** MessageListResponseDto: {"data": {"messages": [MessageDto]}}, oldest first, paged. */
    private Reply messages(Req req) {
        int id = ticketHolder(req).get("id").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messages.values()) {
            if (message.get("event_id").getAsInt() == id) {
                found.add(message);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject message : Content.page(req, found, Content.NEWEST.reversed().thenComparingInt(m -> m.get("id").getAsInt()))) {
            page.add(messageJson(req.store, message));
        }
        JsonObject data = new JsonObject();
        data.add("messages", Content.array(page));
        return Reply.data(data);
    }

    /** JSON MessageParamDto {message}: answers MessageListResponseDto with the new message alone. */
    private Reply addMessage(Req req) {
        JsonObject event = ticketHolder(req);
        String text = Content.string(req.json(), "message");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(422, "The message field is required.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId(messages));
        message.add("event_id", event.get("id"));
        message.addProperty("user_id", req.user().id);
        message.addProperty("message", text);
        message.add("created_at", Json.tree(new Date()));
        messages.put(message.get("id").getAsInt(), message);
        JsonObject data = new JsonObject();
        data.add("messages", Content.array(Arrays.asList(messageJson(req.store, message))));
        return Reply.data(data);
    }

    /**
     * Form CreateOrderRequest: checks the fields and keeps the order (the card's last four digits,
     * never the number or cvv2). Answers {"data": OrderDto}, which ErrorResponseDto ignores.
     */
    private Reply order(Req req) {
        User user = req.user();
        Map<String, String> form = req.form();
        List<String> errors = new ArrayList<>();
        for (String key : ORDER_FIELDS) {
            if (form.get(key) == null || form.get(key).trim().isEmpty()) {
                errors.add("The " + key.replace('_', ' ') + " field is required.");
            }
        }
        check(errors);
        JsonObject event = Content.find(form.get("event_id").trim(), events, "event");
        int seats = whole(form.get("seats_amount"));
        int cvv = whole(form.get("cvv2"));
        int month = whole(form.get("expiration_month"));
        int year = whole(form.get("expiration_year"));
        year = year >= 0 && year < 100 ? year + 2000 : year;
        String card = form.get("credit_card_number").replaceAll("[ -]", "");
        Calendar today = Calendar.getInstance();
        if (seats < 1) {
            errors.add("The seats amount must be at least 1.");
        }
        if (!form.get("payment_method").equals("card")) {
            errors.add("The selected payment method is invalid.");
        }
        if (!card.matches("[0-9]{12,19}")) {
            errors.add("The credit card number is invalid.");
        }
        if (cvv < 0 || cvv > 9999) {
            errors.add("The cvv2 is invalid.");
        }
        if (month < 1 || month > 12 || year < 0) {
            errors.add("The expiration date is invalid.");
        } else if (year * 12 + month < today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1) {
            errors.add("The card has expired.");
        }
        check(errors);
        if (!event.get("enabled").getAsBoolean() || ended(event, Json.tree(new Date()).getAsString())) {
            throw new ApiError(422, "Tickets for this event are not on sale.");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        order.add("event_id", event.get("id"));
        order.addProperty("user_id", user.id);
        order.addProperty("seats_amount", seats);
        order.addProperty("secret_code", req.store.randomHex(4).toUpperCase());
        order.addProperty("payer_firstname", form.get("payer_firstname").trim());
        order.addProperty("payer_lastname", form.get("payer_lastname").trim());
        order.addProperty("card_last_four", card.substring(card.length() - 4));
        for (String key : Arrays.asList("address", "city", "state", "zip", "country")) {
            order.addProperty(key, form.get(key).trim());
        }
        order.add("created_at", Json.tree(new Date()));
        orders.put(order.get("id").getAsInt(), order);
        return Reply.data(orderJson(order));
    }

    /** The event of the path; the caller must hold a ticket for it (403 otherwise). */
    private JsonObject ticketHolder(Req req) {
        User user = req.user();
        JsonObject event = Content.find(req, events, "event");
        if (orders(user, event.get("id").getAsInt()).isEmpty()) {
            throw new ApiError(403, "Only ticket holders may use the chat of this event.");
        }
        return event;
    }

    private List<JsonObject> orders(User user, int eventId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (user != null && order.get("user_id").getAsInt() == user.id && order.get("event_id").getAsInt() == eventId) {
                list.add(order);
            }
        }
        return list;
    }

    /** OrderDto: id, seats_amount, secret_code, created_at. */
    private static JsonObject orderJson(JsonObject order) {
        JsonObject json = new JsonObject();
        for (String key : Arrays.asList("id", "seats_amount", "secret_code", "created_at")) {
            json.add(key, order.get(key));
        }
        return json;
    }

    /** MessageDto: id, message, author, created_at. */
    private static JsonObject messageJson(Store store, JsonObject message) {
        JsonObject json = new JsonObject();
        json.add("id", message.get("id"));
        json.add("message", message.get("message"));
        json.add("author", store.authorJson(message.get("user_id").getAsInt()));
        json.add("created_at", message.get("created_at"));
        return json;
    }

    /** True when the event's end (or, without one, its start) is before now; dates sort as text. */
    private static boolean ended(JsonObject event, String now) {
        String end = Content.string(event, "end_date") != null ? Content.string(event, "end_date") : Content.string(event, "start_date");
        return end != null && end.compareTo(now) < 0;
    }

    /** "yyyy-MM" of query YEAR and MONTH (1-12), "yyyy" of YEAR alone, or null: the start dates they pick. */
    private static String month(Req req) {
        String year = req.query().get("YEAR");
        String month = req.query().get("MONTH");
        if (year == null || year.isEmpty()) {
            return null;
        }
        boolean yearOnly = month == null || month.isEmpty();
        int number = yearOnly ? 1 : whole(month);
        if (whole(year) < 1 || number < 1 || number > 12) {
            throw new ApiError(422, "The YEAR and MONTH must be a year and a month number (1-12).");
        }
        return yearOnly ? String.format("%04d", whole(year)) : String.format("%04d-%02d", whole(year), number);
    }

    /** The whole number ≥ 0 in the text, or -1. */
    private static int whole(String value) {
        try {
            return Math.max(-1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int nextId(Map<Integer, JsonObject> items) {
        int id = 0;
        for (int each : items.keySet()) {
            id = Math.max(id, each);
        }
        return id + 1;
    }

    private static void check(List<String> errors) {
        if (!errors.isEmpty()) {
            throw new ApiError(422, errors);
        }
    }
}
