/*
 * Robolectric tests of the Suddenly Wendy section (promo video, purchase page, categories), the
 * per-category video list with its Latest, Favorite and Popular tabs, likes, video details, the
 * video player and the Radio screen. Each test signs in against a local stub server through `post`
 * and opens screens with an `Intent`. It then polls the view tree with `Host.idleUntil` until the
 * asynchronously loaded data shows up. The static helpers at the end find fragments, lists, rows
 * and texts by walking the view and fragment trees. Several of them are package-visible so that
 * other tests can reuse them.
 */
package com.valvanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvanor.activity.EventVideoListActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.SuddenlyCategoriesFragment;
import com.valvanor.activity.SuddenlyPurchaseFragment;
import com.valvanor.activity.VideoDetailsActivity;
import com.valvanor.activity.VideoPlayerActivity;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.fragment.RadioFragment;
import com.valvanor.fragment.VideoListFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.VideoFilterRequestType;
import com.valvanor.rest.request.VideoRequestType;
import com.valvanor.util.CommonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static com.valvanor.rest.request.VideoFilterRequestType.FAVORITE;
import static com.valvanor.rest.request.VideoFilterRequestType.LATEST;
import static com.valvanor.rest.request.VideoFilterRequestType.POPULAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suddenly Wendy, Radio and the video list, details and player screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SuddenlyVideoTest extends AppTest {

    /** A Suddenly Wendy category of the seed with two videos, one of which Jane likes. */
    private static final int BACKSTAGE = 1;
    private static final String MAKE_UP = "The make-up room";

    @Test
    public void suddenlyShowsThePurchasePageUntilBoughtThenTheCategories() throws Exception {
        signIn("jane@example.com", "secret123");
        // Marking the promo as already played keeps opening the section from starting the video
        // player, so the purchase page stays in front.
        Preferences.setAdVideoPlayed(app, true);
        MainActivity main = drawer(R.id.MenuSuddenlyWendy);
        assertEquals("Suddenly Wendy", main.getSupportActionBar().getTitle().toString());
        // The page is ready once its promo has loaded (its replay button listens).
        assertTrue(Host.idleUntil(() -> suddenlyPage(main) instanceof SuddenlyPurchaseFragment
                && suddenlyPage(main).getView().findViewById(R.id.llPlayVideo).hasOnClickListeners(), TIMEOUT));

        // Buying sets the initialized flag, and the section then swaps its child page from
        // purchase to categories.
        suddenlyPage(main).getView().findViewById(R.id.btnBuy).performClick();
        assertTrue(Preferences.isSuddenlyInitialized(app));
        assertTrue(Host.idleUntil(() -> suddenlyPage(main) instanceof SuddenlyCategoriesFragment
                && texts(main).contains("On the Road"), TIMEOUT));
    }

    @Test
    public void thePromoPlaysOnceAndReplaysOnRequest() throws Exception {
        signIn("jane@example.com", "secret123");
        MainActivity main = drawer(R.id.MenuSuddenlyWendy);
        // With the promo flag unset, merely opening the section starts the player with the promo's
        // upload URL and sets the flag.
        Intent promo = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(promo.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID).endsWith("/uploads/video/suddenly-promo.mp4"));
        assertTrue(Preferences.isAdVideoPlayed(app));

        // Shown again: the promo was played, so only the replay button plays it.
        pick(main, R.id.MenuSuddenlyWendy);
        assertTrue(Host.idleUntil(() -> suddenlyPage(main) instanceof SuddenlyPurchaseFragment
                && suddenlyPage(main).getView().findViewById(R.id.llPlayVideo).hasOnClickListeners(), TIMEOUT));
        // No activity started the second time: the promo plays automatically only while the flag
        // is unset.
        assertNull(shadowOf(app).peekNextStartedActivity());
        suddenlyPage(main).getView().findViewById(R.id.llPlayVideo).performClick();
        assertEquals(promo.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID),
                nextStarted().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID));
    }

    @Test
    public void aCategoryOpensItsVideos() throws Exception {
        signIn("jane@example.com", "secret123");
        // With the section already initialized, the purchase page is skipped and the categories
        // load directly.
        Preferences.setSuddenlyInitialized(app, true);
        MainActivity main = drawer(R.id.MenuSuddenlyWendy);
        assertTrue(Host.idleUntil(() -> texts(main).contains("Backstage"), TIMEOUT));
        assertTrue(suddenlyPage(main) instanceof SuddenlyCategoriesFragment);

        // The category label itself may carry no click listener, so `clickable` climbs to the
        // ancestor that does.
        clickable(find(main.getWindow().getDecorView(), "Backstage")).performClick();
        Intent list = nextStarted();
        assertEquals(EventVideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(BACKSTAGE, list.getIntExtra(EventVideoListActivity.EXTRA_ENTITY_ID, 0));
        assertEquals("Backstage", list.getStringExtra(EventVideoListActivity.EXTRA_ENTITY_TITLE));
        // The request type travels as an enum ordinal in an int extra; the default -1 makes a
        // missing extra fail the check.
        assertEquals(VideoRequestType.SUDDENLY.ordinal(), list.getIntExtra(EventVideoListActivity.EXTRA_VIDEO_REQUEST_TYPE, -1));
    }

    @Test
    public void theLatestFavoriteAndPopularTabsListTheCategoryVideos() throws Exception {
        signIn("jane@example.com", "secret123");
        EventVideoListActivity screen = videos(BACKSTAGE, "Backstage");
        assertEquals("Backstage", screen.getTitle().toString());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // The tab order matters: `list(screen, filter)` matches each tab page by the ordinal of
        // its filter argument.
        assertEquals("Latest", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorite", tabs.getTabAt(1).getText().toString());
        assertEquals("Popular", tabs.getTabAt(2).getText().toString());

        assertTrue(Host.idleUntil(() -> titles(list(screen, LATEST)).size() == 2, TIMEOUT));
        assertEquals("Backstage at the opener", titles(list(screen, LATEST)).get(0));
        // Jane's favorite of the two is the one she voted for.
        assertTrue(Host.idleUntil(() -> titles(list(screen, FAVORITE)).contains("Backstage at the opener"), TIMEOUT));
        assertFalse(titles(list(screen, FAVORITE)).contains("The make-up room"));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(Host.idleUntil(() -> titles(list(screen, POPULAR)).size() == 2, TIMEOUT));
        assertEquals("The make-up room", titles(list(screen, POPULAR)).get(0));
    }

    @Test
    public void aVideoListPagesOnByItsLengthUntilAShortPage() throws Exception {
        // 25 videos of an event (no seed list is that long): a full page of 20, then 5.
        Map<Integer, JsonObject> stored = serverVideos();
        // Day i+1 as creation date makes Clip 0 the oldest, e.g. Clip 24 dated the 25th, so a
        // newest-first Latest list ends with Clip 0 at index 24.
        for (int i = 0; i < 25; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", 9000 + i);
            video.addProperty("event_id", 900);
            video.addProperty("title", "Clip " + i);
            video.addProperty("votes", 0);
            video.addProperty("created_at", String.format("2016-01-%02d 10:00:00", i + 1));
            // `putIfAbsent` leaves an entry already stored under the same id untouched.
            stored.putIfAbsent(9000 + i, video);
        }
        signIn("jane@example.com", "secret123");
        EventVideoListActivity screen = open(EventVideoListActivity.class, new Intent(app, EventVideoListActivity.class)
                .putExtra(EventVideoListActivity.EXTRA_ENTITY_ID, 900));
        assertTrue(Host.idleUntil(() -> titles(list(screen, LATEST)).size() >= 20, TIMEOUT));
        // Selecting row 19, the last of the first page of 20, scrolls to the list's end and
        // triggers loading of the next page.
        list(screen, LATEST).setSelection(19);
        Host.idleUntil(() -> titles(list(screen, LATEST)).size() > 25, 2000);
        List<String> titles = titles(list(screen, LATEST));
        assertEquals(25, titles.size());
        // A set of the titles as large as the list means no page was appended twice.
        assertEquals(25, new HashSet<>(titles).size());
        assertEquals("Clip 0", titles.get(24));
    }

    @Test
    public void aLikeUpdatesTheRowAndTheFavoritesTab() throws Exception {
        signIn("mark@example.com", "moderate42");
        EventVideoListActivity screen = videos(BACKSTAGE, "Backstage");
        assertTrue(Host.idleUntil(() -> row(list(screen, LATEST), MAKE_UP) != null && list(screen, FAVORITE) != null, TIMEOUT));
        // The like count before the tap is read from the row, since the stub's prior vote state
        // for Mark is not assumed.
        int likes = likes(row(list(screen, LATEST), MAKE_UP));
        row(list(screen, LATEST), MAKE_UP).findViewById(R.id.ivLike).performClick();
        assertTrue(Host.idleUntil(() -> likes(row(list(screen, LATEST), MAKE_UP)) != likes, TIMEOUT));

        // The heart icon after the tap tells whether the tap added or removed a vote, e.g. 3 likes
        // become 4 when voted and 2 when unvoted.
        boolean voted = resource(row(list(screen, LATEST), MAKE_UP).findViewById(R.id.ivLike)) == R.drawable.ic_heart_white_24dp;
        assertEquals(likes + (voted ? 1 : -1), likes(row(list(screen, LATEST), MAKE_UP)));
        // The Favorite tab must follow the vote: it contains the video only when the tap left it
        // voted.
        assertTrue(Host.idleUntil(() -> titles(list(screen, FAVORITE)).contains(MAKE_UP) == voted, TIMEOUT));
    }

    @Test
    public void aGuestsLikeOpensTheSignInPanelInsteadOfVoting() throws Exception {
        // Simple registration with no token and an empty body returns a guest token under
        // data.token.
        SessionContext.getInstance().setAccessToken(post("/api/simple-registration", null, "{}").get("token").getAsString());
        // This preference marks the session as a simple (guest) user, which the like button checks
        // before voting.
        new SharedPreferencesHelper(app).put(CommonUtils.IS_SIMPLE_USER, 1);
        EventVideoListActivity screen = videos(BACKSTAGE, "Backstage");
        assertTrue(Host.idleUntil(() -> row(list(screen, LATEST), MAKE_UP) != null, TIMEOUT));
        int likes = likes(row(list(screen, LATEST), MAKE_UP));
        row(list(screen, LATEST), MAKE_UP).findViewById(R.id.ivLike).performClick();

        // Each fresh row builds a panel (a drawer around the screen); the last one built slides open.
        List<DrawerLayout> drawers = new ArrayList<>();
        all(screen.getWindow().getDecorView(), DrawerLayout.class, drawers);
        assertFalse("no sign-in panel", drawers.isEmpty());
        // Up to 100 frames of 16 ms, about 1.6 s of main-looper time, are stepped; calling
        // `computeScroll` on each drawer advances its slide animation each frame until one reports
        // its end side open.
        for (int i = 0; i < 100 && !open(drawers); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (DrawerLayout drawer : drawers) {
                drawer.computeScroll();
            }
        }
        assertTrue(open(drawers));
        // After a further 300 ms the count must be unchanged, so no vote reached the server.
        Host.idleFor(300);
        assertEquals(likes, likes(row(list(screen, LATEST), MAKE_UP)));
    }

    @Test
    public void aVideoOpensItsDetailsWithTheComments() throws Exception {
        signIn("jane@example.com", "secret123");
        EventVideoListActivity screen = videos(BACKSTAGE, "Backstage");
        assertTrue(Host.idleUntil(() -> row(list(screen, LATEST), "Backstage at the opener") != null, TIMEOUT));
        ListView list = list(screen, LATEST);
        View row = row(list, "Backstage at the opener");
        // An item click, not a click on the play button, opens the details screen.
        list.performItemClick(row, list.getPositionForView(row), 0);

        Intent intent = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the started intent itself ensures the details screen gets exactly the extras the
        // list passed.
        VideoDetailsActivity details = open(VideoDetailsActivity.class, intent);
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        assertTrue(Host.idleUntil(() -> comments(comments).contains("Watched this five times already."), TIMEOUT));
        assertTrue(comments(comments).contains("More backstage clips are coming soon."));
        assertTrue(texts(details).contains("Ten minutes before the curtain."));
        assertEquals("Backstage at the opener", details.getTitle().toString());

        details.findViewById(R.id.ivPlay).performClick();
        assertTrue(nextStarted().getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID).endsWith("/uploads/video/backstage-opener.mp4"));
    }

    @Test
    public void thePlayerPlaysTheListsVideoAndReportsAnError() throws Exception {
        signIn("jane@example.com", "secret123");
        EventVideoListActivity screen = videos(BACKSTAGE, "Backstage");
        assertTrue(Host.idleUntil(() -> row(list(screen, LATEST), MAKE_UP) != null, TIMEOUT));
        row(list(screen, LATEST), MAKE_UP).findViewById(R.id.ivPlay).performClick();
        // The list starts the player for a result so that it can react to the player's result
        // code, as asserted below.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EventVideoListActivity.REQUEST_CODE_VIDEO_PLAYER, started.requestCode);

        // A URL plays as given.
        VideoPlayerActivity player = open(VideoPlayerActivity.class, started.intent);
        // The first `VideoView` in the player's view tree is taken as its player.
        ShadowVideoView video = shadowOf(find(player.getWindow().getDecorView(), VideoView.class));
        assertEquals(started.intent.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID), video.getVideoURIString());
        // Firing the prepared callback by hand (with no media player) must start playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Any error callback finishes the player with its error result and shows the video error
        // toast.
        video.getOnErrorListener().onError(null, 1, 0);
        assertTrue(player.isFinishing());
        assertEquals(VideoPlayerActivity.RESULT_VIDEO_ERROR, shadowOf(player).getResultCode());
        assertEquals(app.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadNameIsPlayedFromTheHostAndCompletionReturnsOk() {
        VideoPlayerActivity player = open(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, "clip.mp4"));
        ShadowVideoView video = shadowOf(find(player.getWindow().getDecorView(), VideoView.class));
        // A bare file name, unlike a full URL, is prefixed with the host string and the
        // uploads/video path.
        assertEquals(app.getString(R.string.host) + "/uploads/video/clip.mp4", video.getVideoURIString());
        // Completion finishes the player with `RESULT_OK`.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void radioIsTheScreenTitledRadio() throws Exception {
        signIn("jane@example.com", "secret123");
        MainActivity main = drawer(R.id.MenuRadio);
        assertEquals("Radio", main.getSupportActionBar().getTitle().toString());
        assertTrue(Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof RadioFragment, TIMEOUT));
        assertTrue(texts(main).contains("Radio"));

        // A boolean `EXTRA_MENU` on the main screen's intent opens Radio directly, with no drawer
        // pick.
        MainActivity fromIntent = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("EXTRA_MENU", true));
        assertTrue(Host.idleUntil(() -> fromIntent.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof RadioFragment, TIMEOUT));
        assertEquals("Radio", fromIntent.getSupportActionBar().getTitle().toString());
    }

    // ---- helpers, EventsTest's too

    static void signIn(String login, String password) throws Exception {
        // Stores the token from `token(login, password)` in the session singleton, so screens
        // opened after it act as that user.
        SessionContext.getInstance().setAccessToken(token(login, password));
    }

    /** POSTs to the stub server (with the JSON body if given) and returns the answer's data. */
    static JsonObject post(String path, String token, String json) throws Exception {
        // Targets the stub server on the loopback address; `HttpURLConnection` throws an
        // `IOException` when the answer has an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.SERVER_PORT + path).openConnection();
        connection.setRequestMethod("POST");
        // A null token sends no Authorization header, which is how a guest registers.
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        // The body is written only when JSON is given; otherwise the POST goes out with no body.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the "data" object of the JSON answer is returned; its other keys are dropped.
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The stub server's video store, for a list longer than the seed's. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, JsonObject> serverVideos() throws Exception {
        // A null owner reads the static "server" field of `AppTest`; the next two hops read
        // instance fields down to the store's video map, which the test then mutates in place.
        Object server = field(AppTest.class, null, "server");
        Object store = field(server.getClass(), server, "store");
        return (Map<Integer, JsonObject>) field(store.getClass(), store, "videos");
    }

    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // `setAccessible` lets private fields be read.
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Opens a fresh main screen and then chooses the drawer item; the returned activity is the one
     * whose fragments the tests poll.
     */
    static MainActivity drawer(int item) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        pick(main, item);
        return main;
    }

    private static void pick(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Idling the main looper runs the posted work, such as fragment transactions, before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while the section fragment is absent or not yet added, so polling lambdas can
     * test it with `instanceof` without a null check.
     */
    private static Fragment suddenlyPage(MainActivity main) {
        Fragment suddenly = main.getSupportFragmentManager().findFragmentByTag("SuddenlyFragment");
        return suddenly == null || !suddenly.isAdded() ? null
                : suddenly.getChildFragmentManager().findFragmentById(R.id.flSuddenly);
    }

    /**
     * Opens the video list as a Suddenly Wendy category, with the request type passed as the enum
     * ordinal.
     */
    private EventVideoListActivity videos(int category, String title) {
        return open(EventVideoListActivity.class, new Intent(app, EventVideoListActivity.class)
                .putExtra(EventVideoListActivity.EXTRA_ENTITY_ID, category)
                .putExtra(EventVideoListActivity.EXTRA_ENTITY_TITLE, title)
                .putExtra(EventVideoListActivity.EXTRA_VIDEO_REQUEST_TYPE, VideoRequestType.SUDDENLY.ordinal()));
    }

    /**
     * The tabs live as child fragments of the fragment in `flEventVideoMain`; each is matched by
     * the ordinal of its filter.
     */
    private static ListView list(AppCompatActivity screen, VideoFilterRequestType filter) {
        return list(screen.getSupportFragmentManager().findFragmentById(R.id.flEventVideoMain),
                VideoListFragment.EXTRA_VIDEO_FILTER_REQUEST_TYPE, filter.ordinal());
    }

    /** The list of the host's tab whose argument key holds the ordinal, once the tab exists. */
    static ListView list(Fragment host, String key, int ordinal) {
        // A null host yields no pages, and pages without a view yet are skipped, so the method
        // returns null until the tab is built.
        for (Fragment page : host == null ? new ArrayList<Fragment>() : host.getChildFragmentManager().getFragments()) {
            // The -1 default keeps pages lacking the key from matching any ordinal, since ordinals
            // start at 0.
            if (page.getView() != null && page.getArguments().getInt(key, -1) == ordinal) {
                return page.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's items, so rows scrolled off screen count too; a null list
        // gives an empty list.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            titles.add(((IShareable) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /** The row on the screen showing the title. */
    static View row(ListView list, String title) {
        // Unlike `titles`, this looks only at rows currently laid out as children, so a title off
        // screen is not found; the tall screen qualifier on the class gives room for more rows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static int likes(View row) {
        // The likes label must hold a bare integer, or `parseInt` throws.
        return Integer.parseInt(((TextView) row.findViewById(R.id.tvLikes)).getText().toString());
    }

    static int resource(View view) {
        // Reports the drawable resource the image was created from, which tells the filled heart
        // from the outline one.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static List<String> comments(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads the comments from the adapter's data rather than from the bound views, so every
        // loaded comment counts.
        for (CommentDto comment : ((CommentListRecyclerViewAdapter) list.getAdapter()).getData()) {
            texts.add(comment.getComment());
        }
        return texts;
    }

    private static boolean open(List<DrawerLayout> drawers) {
        for (DrawerLayout drawer : drawers) {
            // Only the drawer on the end side counts as the sign-in panel being open.
            if (drawer.isDrawerOpen(Gravity.END)) {
                return true;
            }
        }
        return false;
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first concatenation of every `TextView`'s text, one per line; callers test it with
     * `contains`, so a text matches even as part of a longer one.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Returns the first `TextView` in depth-first order whose whole text equals the given text, or
     * null.
     */
    private static TextView find(View view, String text) {
        List<TextView> views = new ArrayList<>();
        all(view, TextView.class, views);
        for (TextView each : views) {
            if (each.getText().toString().equals(text)) {
                return each;
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        all(view, type, views);
        // The first match in depth-first order, the view itself included, or null when none
        // matches.
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * Pre-order walk: a view is added before its children, which fixes the order `find` picks
     * from.
     */
    private static <T extends View> void all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /**
     * Walks up from the view to the nearest ancestor that has a click listener, the view itself
     * included.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
