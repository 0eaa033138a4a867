/*
 * Exercises the main screen: the fragment and title each drawer item shows, how the drawer's items
 * and banner follow the sign-in state and the server's background settings, how push extras open
 * detail screens, and the premium flag. A test opens the screen either after a real sign-in or
 * after putting a server-issued token into SessionContext. Tests wait for server answers with
 * Host.idleUntil. The static helpers signIn, pick, shown and serving take the test or screen they
 * work on as arguments instead of using this instance. serving reaches AppTest's stub server by
 * reflection to answer one path with fixed JSON while a block runs.
 */
package com.valvanor;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.valvanor.activity.BlogDetailsActivity;
import com.valvanor.activity.BlogMainFragment;
import com.valvanor.activity.EventDetailsActivity;
import com.valvanor.activity.HotTriviaListActivity;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.PostDetailsActivity;
import com.valvanor.activity.PostMainFragment;
import com.valvanor.activity.ProfileMainFragment;
import com.valvanor.activity.ShopDetailsActivity;
import com.valvanor.activity.SplashActivity;
import com.valvanor.activity.VideoDetailsActivity;
import com.valvanor.fragment.EventMainFragment;
import com.valvanor.fragment.HelpAndContactsFragment;
import com.valvanor.fragment.HotTriviaMainFragment;
import com.valvanor.fragment.PostDetailsFragment;
import com.valvanor.fragment.RadioFragment;
import com.valvanor.fragment.ShoeCategoryListFragment;
import com.valvanor.fragment.ShopCategoryListFragment;
import com.valvanor.fragment.SuddenlyFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.BackgroundListDto;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.ui.TopCropImageView;
import com.valvanor.wendylive.player.ui.screen.streamlist.StreamListScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {
    /**
     * Every drawer item id the first test expects the menu to hold. findItem also finds hidden
     * items, so guest-only and account-only entries are all listed.
     */
    private static final int[] DRAWER_ITEMS = {R.id.MenuHotPosts, R.id.MenuEvents, R.id.MenuHotTrivia,
            R.id.MenuLiveWendy, R.id.MenuSuddenlyWendy, R.id.MenuRadio, R.id.MenuOurBlog, R.id.MenuSpecialOffers,
            R.id.MenuOurShop, R.id.MenuShoeCam, R.id.MenuProfile, R.id.MenuHelp, R.id.MenuSingIn, R.id.MenuLogOut};

    /** Signs in on the log-in screen and opens the main screen it starts. */
    static ActivityController<MainActivity> signIn(AppTest test, String login, String password) {
        LoginActivity screen = open(LoginActivity.class, new Intent(test.app, LoginActivity.class));
        ((EditText) screen.findViewById(R.id.etUsername)).setText(login);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        screen.findViewById(R.id.btnSignIn).performClick();
        // Goes through test.nextStarted because this helper is static.
        Intent main = test.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // setup runs the lifecycle through to a resumed, visible screen. The controller is
        // returned so callers can drive the lifecycle further.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Picks a drawer item as a tap on it does. */
    static void pick(MainActivity main, int itemId) {
        // Fails the test if the menu did not perform an item with this id.
        assertTrue(drawer(main).getMenu().performIdentifierAction(itemId, 0));
        // Idles so the fragment transaction the pick posts is committed before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment transactions are committed, then returns the fragment in the
     * content container, or null when none is there.
     */
    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    /**
     * Runs body while the stub server answers path with json (a server answer the seed data can't
     * give); the server's own handler is back afterwards.
     */
    static void serving(String path, String json, Runnable body) throws Exception {
        // AppTest keeps its stub in a private static field named server, and the stub wraps the
        // JDK HttpServer in a field of the same name; both are read by reflection.
        Field field = AppTest.class.getDeclaredField("server");
        field.setAccessible(true);
        Object stub = field.get(null);
        Field httpField = stub.getClass().getDeclaredField("server");
        httpField.setAccessible(true);
        HttpServer http = (HttpServer) httpField.get(stub);
        // The JDK server picks the longest matching context, so this exact path wins over a
        // shorter prefix the stub serves, for as long as it stays registered.
        http.createContext(path, exchange -> {
            // Reads the request body through to its end before the answer is written.
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() != -1) {
                    // the request is not looked at
                }
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Sends the length in bytes, not characters, because UTF-8 can need more bytes than
            // there are characters.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // The context is removed in finally, even when an assertion in body fails, so later
        // requests reach the stub's own handler again.
        try {
            body.run();
        } finally {
            http.removeContext(path);
        }
    }

    private static NavigationView drawer(MainActivity main) {
        return main.findViewById(R.id.navigation_view);
    }

    private static String title(MainActivity main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    private MainActivity openAsJane(Intent intent) throws Exception {
        // Stores a token the server issues for the seeded account, then opens the screen without
        // going through the login flow.
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        return open(MainActivity.class, intent);
    }

    @Test
    public void opensOnHotTopicsOrTheStoredTrendPostOnceOrRadio() throws Exception {
        MainActivity main = openAsJane(new Intent(app, MainActivity.class));
        // With no stored trend post and no extras, the screen opens on the post list titled Hot
        // Topics.
        assertEquals("Hot Topics", title(main));
        assertTrue(shown(main) instanceof PostMainFragment);
        for (int id : DRAWER_ITEMS) {
            assertNotNull(drawer(main).getMenu().findItem(id));
        }

        // A stored trend post makes the next main screen open that post's details first.
        Preferences.setTrendPost(app, new PostDto(1));
        // The screen is only created and started, not resumed, when the drawer pick comes.
        MainActivity trend = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create().start().get();
        assertTrue(trend.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof PostDetailsFragment);
        // Left before its comments came, the post's answer is dropped.
        pick(trend, R.id.MenuHotPosts);
        // Waits two seconds so the post's late answer would have arrived, then checks the list is
        // still shown.
        Host.idleFor(2000);
        assertTrue(shown(trend) instanceof PostMainFragment);
        // Picking the list clears the stored trend post, so a later main screen opens on the list
        // again.
        assertNull(Preferences.getTrendPost(app));
        assertTrue(shown(open(MainActivity.class, new Intent(app, MainActivity.class))) instanceof PostMainFragment);

        // EXTRA_MENU set to true opens Radio instead, with its drawer item checked.
        main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("EXTRA_MENU", true));
        assertTrue(shown(main) instanceof RadioFragment);
        assertEquals("Radio", title(main));
        assertEquals(R.id.MenuRadio, drawer(main).getCheckedItem().getItemId());
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitle() throws Exception {
        MainActivity main = openAsJane(new Intent(app, MainActivity.class));
        // An item the screen doesn't know, added at runtime, falls back to DummyFragment with the
        // item's own title.
        drawer(main).getMenu().add(Menu.NONE, 4242, Menu.NONE, "Elsewhere");
        pick(main, 4242);
        assertTrue(shown(main) instanceof MainActivity.DummyFragment);
        assertEquals("Elsewhere", title(main));
        // Suddenly Wendy comes last: leaving it while its ad loads crashes (SuddenlyPurchaseFragment).
        Object[][] items = {
                {R.id.MenuEvents, EventMainFragment.class, "Events"},
                {R.id.MenuProfile, ProfileMainFragment.class, "Profile settings"},
                {R.id.MenuHotTrivia, HotTriviaMainFragment.class, app.getString(R.string.hot_trivia)},
                {R.id.MenuLiveWendy, StreamListScreenFragment.class, app.getString(R.string.live_wendy)},
                {R.id.MenuRadio, RadioFragment.class, "Radio"},
                {R.id.MenuOurBlog, BlogMainFragment.class, "Our Blogs"},
                {R.id.MenuSpecialOffers, ShopCategoryListFragment.class, "Special Offers"},
                {R.id.MenuOurShop, ShopCategoryListFragment.class, "Shopping"},
                {R.id.MenuShoeCam, ShoeCategoryListFragment.class, app.getString(R.string.shoe_cam)},
                {R.id.MenuHelp, HelpAndContactsFragment.class, "Help and Contact"},
                {R.id.MenuHotPosts, PostMainFragment.class, app.getString(R.string.hot_posts)},
                {R.id.MenuSuddenlyWendy, SuddenlyFragment.class, "Suddenly Wendy"},
        };
        for (Object[] item : items) {
            pick(main, (Integer) item[0]);
            // Classes are compared by name, so a subclass doesn't pass. The title doubles as the
            // failure message, and Special Offers and Our Shop both expect
            // ShopCategoryListFragment.
            assertEquals((String) item[2], ((Class<?>) item[1]).getName(), shown(main).getClass().getName());
            assertEquals(item[2], title(main));
        }
    }

    @Test
    public void guestEntrySeesSignInWhichOpensTheLogInScreen() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The guest entry leads straight to the main screen, showing Sign in and hiding Profile
        // and Log out.
        login.findViewById(R.id.tvNewHere).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, next);
        Menu menu = drawer(main).getMenu();
        assertTrue(menu.findItem(R.id.MenuSingIn).isVisible());
        assertFalse(menu.findItem(R.id.MenuProfile).isVisible());
        assertFalse(menu.findItem(R.id.MenuLogOut).isVisible());

        pick(main, R.id.MenuSingIn);
        Intent signIn = nextStarted();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // Sign in from the drawer starts login with CLEAR_TOP set.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void anAccountSeesProfileAndLogOutWhichEndsTheSession() {
        // get takes the MainActivity from the controller that signIn returns.
        MainActivity main = signIn(this, "jane@example.com", "secret123").get();
        Menu menu = drawer(main).getMenu();
        assertFalse(menu.findItem(R.id.MenuSingIn).isVisible());
        assertTrue(menu.findItem(R.id.MenuProfile).isVisible());
        assertTrue(menu.findItem(R.id.MenuLogOut).isVisible());

        pick(main, R.id.MenuLogOut);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Log out starts login with CLEAR_TASK set and leaves no token or user in the session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SessionContext.getInstance().getAccessToken());
        assertNull(SessionContext.getInstance().getUser());
    }

    @Test
    public void theServerSetsTheDrawerBackgroundBannerAndSpecialOffers() throws Exception {
        MainActivity main = openAsJane(new Intent(app, MainActivity.class));
        NavigationView drawer = drawer(main);
        // The banner is the drawer's last child and the background its first, a TopCropImageView.
        ImageView banner = (ImageView) drawer.getChildAt(drawer.getChildCount() - 1);
        assertTrue(drawer.getChildAt(0) instanceof TopCropImageView);
        // Special Offers shows, and the banner takes taps, only once the server's backgrounds
        // answer is in; that answer is also cached in Preferences.
        assertTrue(Host.idleUntil(() -> drawer.getMenu().findItem(R.id.MenuSpecialOffers).isVisible()
                && banner.hasOnClickListeners(), TIMEOUT));
        assertNotNull(Preferences.getBackgrounds(app));
        // The server's banner picture shows before anybody taps it.
        assertTrue(Host.idleUntil(() -> banner.getDrawable() != null && banner.getWidth() > 0
                && banner.getHeight() > 0, TIMEOUT));

        // Tapping the banner opens the server's Android URL in an ACTION_VIEW intent.
        banner.performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:" + Host.SERVER_PORT + "/special-offers", link.getDataString());
    }

    @Test
    public void noBannerUnlessItsStatusIsOneAndSpecialOffersOnlyWhileEnabled() throws Exception {
        // Special Offers enabled in the cached backgrounds: shown before the server answers.
        Preferences.setBackgrounds(app, ValvaNorNetworkService.getGson().fromJson(
                "{\"menu_items\": {\"special_offers\": {\"enabled\": true}}}", BackgroundListDto.class));
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        // The screen is only created, so the drawer shows what the cached backgrounds give before
        // the rest of the lifecycle runs inside serving.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create();
        NavigationView drawer = drawer(controller.get());
        ImageView banner = (ImageView) drawer.getChildAt(drawer.getChildCount() - 1);
        assertTrue(drawer.getMenu().findItem(R.id.MenuSpecialOffers).isVisible());

        String host = "http://127.0.0.1:" + Host.SERVER_PORT;
        // This answer has banner status 0 and Special Offers disabled, a combination the seed data
        // can't produce.
        serving("/api/info/backgrounds", "{\"data\": {\"menu_background\": \"" + host + "/uploads/backgrounds/menu.jpg\","
                + " \"menu_banner\": {\"image\": \"" + host + "/uploads/banners/menu-banner.jpg\", \"status\": 0,"
                + " \"url_android\": \"" + host + "/special-offers\"},"
                + " \"menu_items\": {\"special_offers\": {\"enabled\": false}}}}", () -> {
            // The rest of the lifecycle runs inside serving, so its backgrounds request is
            // answered by the JSON above.
            controller.start().resume().visible();
            assertTrue(Host.idleUntil(() -> !drawer.getMenu().findItem(R.id.MenuSpecialOffers).isVisible(), TIMEOUT));
        });
        // After the answer, the banner has no click listener, and the disabled flag has replaced
        // the cached enabled one.
        assertFalse(banner.hasOnClickListeners());
        assertFalse(Preferences.getBackgrounds(app).getMenuItems().getSpecialOffers().isEnabled());
    }

    @Test
    public void pushExtrasOpenTheirDetailsScreens() throws Exception {
        // From the launcher, which hands the push's extras on to the main screen.
        Preferences.setFirstTimeOpen(app, false);
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        // The splash screen is given type shop and id 2. It hands them to the main screen it
        // starts, and opening that screen starts shop details.
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .putExtra("type", "shop").putExtra("id", "2")).setup();
        open(MainActivity.class, nextStarted());
        Intent shop = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The id, sent as the string "2", arrives as an int on the shop DTO.
        assertEquals(2, idOf(shop.getSerializableExtra(ShopDetailsActivity.EXTRA_SHOP)));

        // Each row holds a push type, the extra key carrying its id, the details activity expected
        // and the extra naming its DTO; trivia sends category_id instead of id.
        String[][] pushes = {
                {"event", "id", EventDetailsActivity.class.getName(), EventDetailsActivity.EXTRA_EVENT},
                {"hottopic", "id", PostDetailsActivity.class.getName(), PostDetailsActivity.EXTRA_POST},
                {"suddenly", "id", VideoDetailsActivity.class.getName(), VideoDetailsActivity.EXTRA_VIDEO},
                {"video", "id", VideoDetailsActivity.class.getName(), VideoDetailsActivity.EXTRA_VIDEO},
                {"ourblog", "id", BlogDetailsActivity.class.getName(), BlogDetailsActivity.EXTRA_BLOG},
                {"etrivia", "category_id", HotTriviaListActivity.class.getName(),
                        HotTriviaListActivity.EXTRA_HOT_TRIVIA_CATEGORY},
        };
        for (String[] push : pushes) {
            // Each push opens a new main screen with the id "3" and must start its details screen.
            open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", push[0]).putExtra(push[1], "3"));
            Intent details = nextStarted();
            assertEquals(push[0], push[2], details.getComponent().getClassName());
            assertEquals(push[0], 3, idOf(details.getSerializableExtra(push[3])));
        }

        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the screens above started
        }
        // An unknown push type starts nothing, even after half a second.
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", "birthday").putExtra("id", "3"));
        Host.idleFor(500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static int idOf(Object dto) throws Exception {
        // The details extras hold different DTO types, so getId is called by reflection and its
        // result unboxed as an Integer.
        return (Integer) dto.getClass().getMethod("getId").invoke(dto);
    }

    @Test
    public void theUnpaidStoreLeavesPremiumOff() throws Exception {
        // Premium is set to true before the screen opens, and the store check turns it off again.
        App.getInstance().setHasPremium(true);
        MainActivity main = openAsJane(new Intent(app, MainActivity.class));
        assertTrue(Host.idleUntil(() -> !App.getInstance().getHasPremium(), TIMEOUT));

        // Starting a purchase that isn't completed leaves premium off.
        main.buyPremium();
        Host.idleFor(200);
        assertFalse(App.getInstance().getHasPremium());
    }
}
