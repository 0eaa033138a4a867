// Stand-in for the app's backend, for tests and local runs: Shopping and Special Offers.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * GET /api/shops_category, /api/shops_category/{id}, /api/shops, /api/shops/{id},
 * /api/specialoffer; POST /api/shops/vote and /api/shops/{id}/addcomment. A special offer is a shop
 * category marked special_offer: it is listed by /api/specialoffer instead of /api/shops_category,
 * and its shops by /api/shops_category/{id} like any category's.
 */
final class ShopApi {
    private static final String TYPE = "shops";

    private ShopApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/api/shops_category", ShopApi::categories);
        server.route("GET", "/api/shops_category/{id}", ShopApi::categoryShops);
        server.route("GET", "/api/shops", req -> shops(req, req.store.shops.values()));
        server.route("GET", "/api/shops/{id}", ShopApi::show);
        server.route("POST", "/api/shops/vote", req -> Content.vote(req, TYPE, req.store.shops));
        server.route("POST", "/api/shops/{id}/addcomment", req -> Content.addComment(req, TYPE, req.store.shops));
        server.route("GET", "/api/specialoffer", ShopApi::specialOffers);
    }

    /** ShopCategoryListResponseDto: {"data": {"shop_categories": [{id, title, image}]}}, paged. */
    private static Reply categories(Req req) {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject category : req.store.shopCategories.values()) {
            if (!isSpecialOffer(category)) {
                categories.add(categoryJson(category));
            }
        }
        JsonObject data = new JsonObject();
        data.add("shop_categories", Content.array(Content.page(req, categories, null)));
        return Reply.data(data);
    }

    /** SpecialOfferListResponseDto: {"data": {"special_offers": [{id, title, image, status, images_folder}]}}. */
    private static Reply specialOffers(Req req) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject category : req.store.shopCategories.values()) {
            if (isSpecialOffer(category)) {
                offers.add(categoryJson(category));
            }
        }
        JsonObject data = new JsonObject();
        data.add("special_offers", Content.array(offers));
        return Reply.data(data);
    }

    private static Reply categoryShops(Req req) {
        int categoryId = Content.find(req, req.store.shopCategories, "shop category").get("id").getAsInt();
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : req.store.shops.values()) {
            if (shop.get("shop_category_id").getAsInt() == categoryId) {
                shops.add(shop);
            }
        }
        return shops(req, shops);
    }

    /** ShopListResponseDto: {"data": {"shops": [ShopDto without shopitems]}}, newest first. */
    private static Reply shops(Req req, Collection<JsonObject> shops) {
        User caller = Content.caller(req);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject shop : Content.page(req, shops, Content.NEWEST)) {
            page.add(shopJson(req.store, shop, caller, "shopitems"));
        }
        JsonObject data = new JsonObject();
        data.add("shops", Content.array(page));
        return Reply.data(data);
    }

    /** ShopResponseDto: the shop with its shopitems and a page (count, shift) of its comments. */
    private static Reply show(Req req) {
        JsonObject shop = Content.find(req, req.store.shops, "shop");
        User caller = Content.caller(req);
        JsonObject json = shopJson(req.store, shop, caller);
        json.add("comments", Content.comments(req, TYPE, shop.get("id").getAsInt(), caller));
        return Reply.data(json);
    }

    private static JsonObject shopJson(Store store, JsonObject shop, User caller, String... without) {
        JsonObject json = Content.item(store, TYPE, shop, caller, without);
        json.addProperty("count_shopitem", shop.has("shopitems") ? shop.getAsJsonArray("shopitems").size() : 0);
        return json;
    }

    private static JsonObject categoryJson(JsonObject category) {
        JsonObject json = category.deepCopy();
        json.remove("special_offer");
        return json;
    }

    private static boolean isSpecialOffer(JsonObject category) {
        return category.has("special_offer") && category.get("special_offer").getAsBoolean();
    }
}
