/*
 * Wraps Mixpanel analytics behind static calls and shared event-name and property-key constants.
 * Every call first gets the MixpanelAPI from the App singleton and does nothing when it is null,
 * so tracking is silently skipped until the app provides it. The map and single-pair trackEvent
 * overloads turn their properties into a JSONObject and pass it to the JSONObject overload.
 * timeEvent is meant to be called before the tracked event of the same name.
 */
package com.valvanor.helper;

import android.support.annotation.NonNull;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valvanor.App;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelHelper {

    public static final String OPEN_APP = "UserOpenApp";
    public static final String SIGN_IN = "UserSignedIn";
    public static final String SUBSCRIPTION = "Subscription";
    public static final String VIEW_EVENT = "Viewed";
    public static final String CLICKED_EVENT = "Clicked";
    public static final String COMMENTS_EVENT = "Commented";
    public static final String PUSH_NOTIFICATION_RECEIVED_EVENT = "PushNotificationReceived";
    public static final String LIST_VIEW_EVENT = "ListViewed";
    public static final String SUDDENLY_WENDY_CATEGORY_CLICKED_EVENT = "SuddenlyWendyCategoryClicked";
    public static final String VIDEO_PLAYER = "VideoPlayerViewed";
    public static final String APP_CLOSE = "AppClose";

    /**
     * Several view, click, comment and list keys share the property name "type"; only the event
     * name tells them apart.
     */
    public static final String VIEW_TYPE = "type";
    public static final String CLICKED_TYPE = "type";
    public static final String COMMENT_TYPE = "type";
    public static final String LIST_VIEW_TYPE = "type";
    public static final String PUSH_NOTIFICATION_TYPE_PROPERTY = "type";
    public static final String PUSH_NOTIFICATION_ID_PROPERTY = "id";
    public static final String PUSH_NOTIFICATION_TEXT_PROPERTY = "text";

    public static final String PUSH_NOTIFICATION_TYPE = "push notification type";
    public static final String PUSH_NOTIFICATION_ID = "push notification id";
    public static final String SUDDENLY_WENDY_CATEGORY_ID = "category id";
    public static final String FIRST_TIME_PROP = "first time";


    public static final String COMMENT_TYPE_SUDDENLY = "SuddenlyWendy";
    public static final String COMMENT_TYPE_SHOPPING = "Shopping";
    public static final String COMMENT_TYPE_HOT_TOPICS = "HotTopics";
    public static final String COMMENT_TYPE_EVENTS = "EVENTS";

    public static final String CLICKED_TYPE_PUSH_NOTIFICATION = "PushNotification";
    public static final String CLICKED_TYPE_FACEBOOK = "FacebookButton";
    public static final String CLICKED_TYPE_TWITTER = "TwitterButton";
    public static final String CLICKED_TYPE_LOGOUT = "Logout";
    public static final String CLICKED_TYPE_CHANGED_PWD = "ChangePassword";
    public static final String CLICKED_TYPE_PROFILE_SAVE = "ProfileSave";
    public static final String CLICKED_TYPE_SIGN_IN = "SignInButton";
    public static final String CLICKED_TYPE_CREATE_ACCOUNT = "CreateAccountButton";
    public static final String CLICKED_TYPE_SIGN_UP_LINK = "SignUpLink";
    public static final String CLICKED_TYPE_TERMS_LINK = "TermsLink";
    public static final String CLICKED_TYPE_PRIVACY_POLICY_LINK = "PrivacyPolicyLink";
    public static final String CLICKED_TYPE_FORGOT_PASSWORD_LINK = "ForgotPasswordLink";
    public static final String CLICKED_TYPE_SUDDENLY_WENDY_UPGRADE = "SuddenlyWendyUpgrade";
    public static final String CLICKED_TYPE_SHOPPING_ITEM = "ShoppingItem";
    public static final String CLICKED_TYPE_EVENT_BUY_TICKET = "EventBuyTicket";

    public static final String VIEW_TYPE_PROFILE_MY_PERSONAL = "ProfilePersonal";
    public static final String VIEW_TYPE_PROFILE_INTERESTS = "ProfileInterests";
    public static final String VIEW_TYPE_PROFILE_ADDITIONAL = "ProfileAdditional";
    public static final String VIEW_TYPE_PROFILE_NOTIFICATIONS = "ProfileNotifications";
    public static final String VIEW_TYPE_SUDDENLY_WENDY = "SuddenlyWendy";
    public static final String VIEW_TYPE_SHOPPING_ITEMS = "ShoppingItems";
    public static final String VIEW_TYPE_EVENT_GALLERY = "EventGallery";
    public static final String VIEW_TYPE_SUDDENLY_WENDY_PROMO_VIDEO_FIRST = "SuddenlyWendyPromoVideoFirst";
    public static final String VIEW_TYPE_SUDDENLY_WENDY_REPLAY_VIDEO = "SuddenlyWendyReplayVideo";
    public static final String VIEW_TYPE_EVENTS_MY_ORDERS = "EventsShowMyOrders";
    public static final String VIEW_TYPE_ETRIVIA = "E-Trivia";
    public static final String VIEW_TYPE_HOT_TOPIC = "HotTopics";
    public static final String VIEW_TYPE_SHOE = "Shoe";
    public static final String VIEW_TYPE_EVENT = "Event";
    public static final String LIST_VIEW_TYPE_PROFILE = "Profile";
    public static final String LIST_VIEW_TYPE_SHOPPING = "Shopping";
    public static final String LIST_VIEW_MY_SHOE_APPROVED = "MyShoe-APPROVED";
    public static final String LIST_VIEW_MY_SHOE_ALL = "MyShoe-ALL";
    public static final String LIST_VIEW_MY_SHOE_DECLINED = "MyShoe-DECLINED";
    public static final String LIST_VIEW_TYPE_EVENTS_FAVORITE = "EventsFavorite";
    public static final String LIST_VIEW_TYPE_EVENTS_MY_EVENTS = "EventsMyEvents";
    public static final String LIST_VIEW_TYPE_SUDDENLY_WENDY_SUBSCRIPTION_PAGE = "SuddenlyWendySubscrptionPage";
    public static final String LIST_VIEW_TYPE_EVENTS_CURRENT = "EventsCurrent";
    public static final String LIST_VIEW_TYPE_ETRIVIA_CURRENT = "E-TriviaCurrent";
    public static final String LIST_VIEW_TYPE_ETRIVIA_MY_TRIVIA = "E-TriviaMyTrivia";
    public static final String LIST_VIEW_TYPE_EVENTS_CALENDAR = "EventsCalendar";
    public static final String LIST_VIEW_TYPE_HOT_TOPIC_HOT = "HotTopics-HOT";
    public static final String LIST_VIEW_TYPE_HOT_TOPIC_ALL = "HotTopics-ALL";
    public static final String LIST_VIEW_TYPE_SUDDENLY_WENDY_FAVORITE = "SuddenlyWendyFavorite";
    public static final String LIST_VIEW_TYPE_SUDDENLY_WENDY_LATEST = "SuddenlyWendyLatest";
    public static final String LIST_VIEW_TYPE_SUDDENLY_WENDY_POPULAR = "SuddenlyWendyPopular";
    public static final String LIST_VIEW_TYPE_SUDDENLY_WENDY_CATEGORIES = "SuddenlyWendyCategories";

    /**
     * Mixpanel starts a timer for this event name, and a later track of the same name reports the
     * elapsed duration.
     */
    public static void timeEvent(String event) {
        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();

        if (mixpanelAPI != null) {
            mixpanelAPI.timeEvent(event);
        }
    }

    /**
     * The cast picks the Map overload, whose null branch tracks the event with no properties.
     */
    public static void trackEvent(String event) {
        trackEvent(event, (Map<String, Object>) null);
    }

    public static void trackEvent(String event, Map<String, Object> values) {

        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();

        if (mixpanelAPI != null) {
            // Each entry is copied into the JSON properties; a key that JSONObject rejects is
            // printed and skipped, and the rest are still sent.
            if (values != null) {
                JSONObject props = new JSONObject();
                for (String key : values.keySet()) {
                    try {
                        props.put(key, values.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                trackEvent(event, props);
            } else {
                log("tack event: " + event);
                mixpanelAPI.track(event);
            }
        }
    }

    /**
     * A null key or null value drops the whole event rather than tracking it without properties.
     */
    public static void trackEvent(String event, String key, Object value) {
        if (value == null || key == null) {
            return;
        }
        JSONObject props = new JSONObject();
        try {
            props.put(key, value);
            trackEvent(event, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers must pass a non-null object, because toString() is called on it before the null
     * check on the API.
     */
    public static void trackEvent(String event, @NonNull JSONObject values) {
        log("tack event: " + event + "/n" + values.toString());
        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();
        if (mixpanelAPI != null) {
            mixpanelAPI.track(event, values);
        }
    }


    /**
     * Records a revenue amount against the current Mixpanel people profile, with optional extra
     * properties.
     */
    public static void trackCharge(double value, JSONObject properties) {
        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();

        if (mixpanelAPI != null) {
            mixpanelAPI.getPeople().trackCharge(value, properties);
        }
    }

    /**
     * Has no body, so every log(...) call in this class has no effect.
     */
    private static void log(String message) {
    }

    /**
     * True only when the App singleton currently holds a MixpanelAPI; the track methods use the
     * same check.
     */
    public static boolean isInitialized() {
        return App.getInstance().getMixpanelAPI() != null;
    }

    /**
     * Clears Mixpanel's stored identity and properties.
     */
    public static void reset() {
        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();
        if (mixpanelAPI != null) {
            mixpanelAPI.reset();
        }
    }

}
