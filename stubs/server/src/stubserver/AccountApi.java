// Stand-in for the app's backend, for tests and local runs: accounts (login, registration,
// profile, interests, password, push tokens). The social sign-in providers are not rebuilt:
// /social/cb stands in for their callback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account paths of ValvaNorService and WendyApi. Validation failures answer 422 with every
 * message in errors.message; a missing or unknown bearer token answers 401.
 */
final class AccountApi {

    private static final List<String> SOCIAL_PROVIDERS = Arrays.asList("facebook", "twitter");

    private AccountApi() {
    }

    static void register(StubServer server) {
        server.route("POST", "/api/login", AccountApi::login);
        server.route("POST", "/api/forgotpassword", AccountApi::forgotPassword);
        server.route("POST", "/api/registration", AccountApi::registration);
        server.route("POST", "/api/simple-registration", AccountApi::simpleRegistration);
        server.route("POST", "/api/user/store", AccountApi::store);
        server.route("GET", "/api/user/interests", AccountApi::getInterests);
        server.route("GET", "/social/cb/{social}", AccountApi::socialCallback);
        server.route("POST", "/api/user/storetoken", AccountApi::storePushToken);
        server.route("POST", "/api/user/deletetoken", AccountApi::deletePushToken);
        server.route("POST", "/api/user/password", AccountApi::changePassword);
    }

    /** Form login + password → TokenResponseDto {"data":{"token","user"}} with a fresh token. */
    private static Reply login(Req req) {
        Map<String, String> form = req.form();
        List<String> errors = new ArrayList<>();
        required(form, "login", "login", errors);
        required(form, "password", "password", errors);
        check(errors);
        User user = req.store.userByEmail(form.get("login").trim());
        if (user == null || user.password == null || !user.password.equals(form.get("password"))) {
            throw new ApiError(422, "These credentials do not match our records.");
        }
        user.lastLogin = new Date();
        return Reply.data(tokenJson(req.store, user, req.store.issueToken(user)));
    }

    /** Query login → ForgotPasswordResultResponseDto {"data":{"sended":true}}. */
    private static Reply forgotPassword(Req req) {
        String login = req.query().get("login");
        if (login == null || login.trim().isEmpty()) {
            throw new ApiError(422, "The login field is required.");
        }
        User user = req.store.userByEmail(login.trim());
        if (user == null) {
            throw new ApiError(422, "We can't find a user with that e-mail address.");
        }
        req.store.passwordResets.put(req.store.randomHex(16), user.email);
        JsonObject result = new JsonObject();
        result.addProperty("sended", true);
        return Reply.data(result);
    }

    /** Multipart account fields (+ optional pic) → UserResponseDto with the new user and a token. */
    private static Reply registration(Req req) {
        Map<String, Req.Part> parts = req.parts();
        Map<String, String> fields = texts(parts);
        check(validate(req.store, null, fields, true));
        User user = req.store.newUser("email", Store.ROLE_USER);
        apply(user, fields);
        req.store.add(user);
        savePicture(req.store, user, parts.get("pic"));
        return Reply.data(req.store.userJson(user, req.store.issueToken(user)));
    }

    /** JSON Device → v2 Result<RegisterData> {"data":{"id","token","roles"}} for a new simple account. */
    private static Reply simpleRegistration(Req req) {
        JsonObject device = req.json();
        User user = req.store.newUser("simple", Store.ROLE_SIMPLE);
        user.device = string(device, "device");
        user.appName = string(device, "app_name");
        user.appVersion = string(device, "app_version");
        user.os = string(device, "os");
        user.osVersion = string(device, "os_version");
        req.store.add(user);
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("token", req.store.issueToken(user));
        data.add("roles", req.store.rolesJson(user));
        return Reply.data(data);
    }

    /**
     * The profile save, by content type: multipart (SaveProfileRequest, any subset of the profile
     * fields and pic), JSON with user_interests (SaveInterestsRequest), or JSON account fields
     * (WendyApi.userAccept). A simple account that sends an e-mail or password becomes a full
     * account and then needs all account fields. Answers {"data": UserData} with the caller's token.
     */
    private static Reply store(Req req) {
        User user = req.user();
        Map<String, Req.Part> parts = null;
        Map<String, String> fields;
        if (req.contentType().startsWith("multipart/")) {
            parts = req.parts();
            fields = texts(parts);
        } else {
            JsonObject json = req.json();
            if (json.has("user_interests")) {
                user.userInterests = interests(req.store, json.get("user_interests"));
                user.updatedAt = new Date();
                return Reply.data(req.store.userJson(user, req.token()));
            }
            fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    fields.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        boolean upgrade = user.isSimple() && (fields.containsKey("email") || fields.containsKey("password"));
        check(validate(req.store, user, fields, upgrade));
        apply(user, fields);
        if (parts != null) {
            savePicture(req.store, user, parts.get("pic"));
        }
        if (upgrade) {
            user.roles.remove(Store.ROLE_SIMPLE);
            user.roles.add(Store.ROLE_USER);
            user.registerMethod = "email";
        }
        user.updatedAt = new Date();
        return Reply.data(req.store.userJson(user, req.token()));
    }

    /**
     * InterestsResponseDto: {"data": {"interests": [{id, title, default}], "user_interests":
     * [{interest_id}]}}, the picks that /api/user/store saved.
     */
    private static Reply getInterests(Req req) {
        User user = req.user();
        JsonArray picked = new JsonArray();
        for (int id : user.userInterests) {
            JsonObject json = new JsonObject();
            json.addProperty("interest_id", id);
            picked.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("interests", Json.tree(req.store.interests));
        data.add("user_interests", picked);
        return Reply.data(data);
    }

    /**
     * Stand-in for the social sign-in providers (facebook, twitter): the callback trusts its
     * parameters, and the first of code, oauth_token or access_token names the provider's account.
     * A new provider account gets a new user. Answers TokenResponseDto with a fresh token.
     */
    private static Reply socialCallback(Req req) {
        String social = req.pathParams.get("social");
        if (!SOCIAL_PROVIDERS.contains(social)) {
            throw new ApiError(404, "Unknown social provider " + social);
        }
        String accountId = null;
        for (String key : Arrays.asList("code", "oauth_token", "access_token")) {
            String value = req.query().get(key);
            if (accountId == null && value != null && !value.isEmpty()) {
                accountId = value;
            }
        }
        if (accountId == null) {
            throw new ApiError(422, "The " + social + " sign-in was not completed.");
        }
        User user = req.store.userBySocialId(social + ":" + accountId);
        if (user == null) {
            user = req.store.newUser(social, Store.ROLE_USER);
            user.socialId = social + ":" + accountId;
            req.store.add(user);
        }
        user.lastLogin = new Date();
        return Reply.data(tokenJson(req.store, user, req.store.issueToken(user)));
    }

    /**
     * Query token: stores the device's push token for the user (a device belongs to one user at a
     * time). Answers TokenResponseDto with the caller's access token and user, unchanged.
     */
    private static Reply storePushToken(Req req) {
        User user = req.user();
        String pushToken = requiredQuery(req, "token");
        for (User other : req.store.users.values()) {
            other.pushTokens.remove(pushToken);
        }
        user.pushTokens.add(pushToken);
        return Reply.data(tokenJson(req.store, user, req.token()));
    }

    /** Query token: removes the user's push token. Answers an empty ErrorResponseDto {}. */
    private static Reply deletePushToken(Req req) {
        User user = req.user();
        if (!user.pushTokens.remove(requiredQuery(req, "token"))) {
            throw new ApiError(422, "The token is not stored for this user.");
        }
        return Reply.json(200, new JsonObject());
    }

    /**
     * Form current_password, password, password_confirmation. The user's old tokens stop working;
     * answers TokenResponseDto with a fresh token.
     */
    private static Reply changePassword(Req req) {
        User user = req.user();
        Map<String, String> form = req.form();
        List<String> errors = new ArrayList<>();
        required(form, "current_password", "current password", errors);
        required(form, "password", "password", errors);
        check(errors);
        if (!form.get("current_password").equals(user.password)) {
            errors.add("The current password is incorrect.");
        }
        if (!form.get("password").equals(form.get("password_confirmation"))) {
            errors.add("The password confirmation does not match.");
        }
        check(errors);
        user.password = form.get("password");
        user.updatedAt = new Date();
        req.store.revokeTokens(user);
        return Reply.data(tokenJson(req.store, user, req.store.issueToken(user)));
    }

    /** TokenDto: {"token", "user": UserData}. */
    private static JsonObject tokenJson(Store store, User user, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.add("user", store.userJson(user, null));
        return json;
    }

    /**
     * The messages for the given profile fields; with account set, e-mail, password and names
     * are required. self is the account being changed (null for a new one).
     */
    private static List<String> validate(Store store, User self, Map<String, String> fields, boolean account) {
        List<String> errors = new ArrayList<>();
        if (account) {
            required(fields, "email", "email", errors);
            required(fields, "password", "password", errors);
            required(fields, "first_name", "first name", errors);
            required(fields, "last_name", "last name", errors);
        } else {
            for (String key : Arrays.asList("email", "first_name", "last_name")) {
                if (fields.containsKey(key)) {
                    required(fields, key, key.replace('_', ' '), errors);
                }
            }
        }
        String email = fields.get("email");
        if (email != null && !email.trim().isEmpty()) {
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.add("The email must be a valid email address.");
            } else {
                User owner = store.userByEmail(email.trim());
                if (owner != null && owner != self) {
                    errors.add("The email has already been taken.");
                }
            }
        }
        String password = fields.get("password");
        if (password != null && !password.isEmpty() && !password.equals(fields.get("password_confirmation"))) {
            errors.add("The password confirmation does not match.");
        }
        String birthday = fields.get("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            try {
                format.parse(birthday);
            } catch (ParseException e) {
                errors.add("The birthday is not a valid date.");
            }
        }
        return errors;
    }

    /** Copies the profile fields onto the user; an empty value clears the field. */
    private static void apply(User user, Map<String, String> fields) {
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String value = entry.getValue().trim().isEmpty() ? null : entry.getValue().trim();
            switch (entry.getKey()) {
                case "email": user.email = value; break;
                case "password": if (value != null) { user.password = entry.getValue(); } break;
                case "first_name": user.firstName = value; break;
                case "last_name": user.lastName = value; break;
                case "phone": user.phone = value; break;
                case "calling_code": user.callingCode = value; break;
                case "calling_country_code": user.callingCountryCode = value; break;
                case "address": user.address = value; break;
                case "county": user.county = value; break;
                case "city": user.city = value; break;
                case "state": user.state = value; break;
                case "zip": user.zip = value; break;
                case "country": user.country = value; break;
                case "gender": user.gender = value; break;
                case "birthday": user.birthday = value; break;
                case "sms_notification": user.smsNotification = isTrue(value); break;
                case "push_notification": user.pushNotification = isTrue(value); break;
                case "email_notification": user.emailNotification = isTrue(value); break;
                default: break;
            }
        }
    }

    private static void savePicture(Store store, User user, Req.Part pic) {
        if (pic == null || pic.bytes.length == 0) {
            return;
        }
        String name = user.id + "-" + store.randomHex(4) + ".jpg";
        store.uploads.put("users/" + name, pic.bytes);
        user.pic = name;
    }

    /** The picked interest ids, each one of the store's interests. */
    private static List<Integer> interests(Store store, JsonElement json) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement id : json.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        } catch (RuntimeException e) {
            throw new ApiError(422, "The user interests must be a list of ids.");
        }
        for (int id : ids) {
            if (store.interests.stream().noneMatch(interest -> interest.get("id").getAsInt() == id)) {
                throw new ApiError(422, "The interest " + id + " does not exist.");
            }
        }
        return ids;
    }

    /** The text parts of a multipart body (file parts such as pic are left out). */
    private static Map<String, String> texts(Map<String, Req.Part> parts) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Req.Part> entry : parts.entrySet()) {
            if (entry.getValue().fileName == null) {
                fields.put(entry.getKey(), entry.getValue().text());
            }
        }
        return fields;
    }

    private static void required(Map<String, String> fields, String key, String label, List<String> errors) {
        String value = fields.get(key);
        if (value == null || value.trim().isEmpty()) {
            errors.add("The " + label + " field is required.");
        }
    }

    private static String requiredQuery(Req req, String key) {
        String value = req.query().get(key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(422, "The " + key + " field is required.");
        }
        return value;
    }

    private static void check(List<String> errors) {
        if (!errors.isEmpty()) {
            throw new ApiError(422, errors);
        }
    }

    /** Boolean parts arrive as JSON text ("true"/"false"). */
    private static boolean isTrue(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
