/*
 * Drives the Hot Trivia screens under Robolectric against a local stub server and checks what each
 * screen shows and which activity it starts next. Each test first sets up a session, either by
 * signing in the seeded user or by registering a guest, through call and session, which store the
 * token and user in SessionContext and shared preferences for all screens opened later. Some guest
 * tests also move their trivia state forward directly over HTTP before a screen is opened. Screens
 * are then polled with waitFor, which idles the main looper in 100 ms steps until a condition
 * built from find or shows holds. Rows are tapped through row and clickRow, and started intents
 * are read back with nextStarted.
 */
package com.valvanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.activity.HotTriviaLeaderboardActivity;
import com.valvanor.activity.HotTriviaListActivity;
import com.valvanor.activity.HotTriviaQuestionActivity;
import com.valvanor.activity.HotTriviaResultsActivity;
import com.valvanor.activity.HotTriviaResultsDetailsActivity;
import com.valvanor.activity.HotTriviaStatisticActivity;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.fragment.HotTriviaListFragment;
import com.valvanor.fragment.HotTriviaResultsDetailsFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.MyTriviaDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.util.CommonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.valvanor.SuddenlyVideoTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hot Trivia on its screens against the stub server. Runs that change a user's trivia
 * state are a fresh guest's; Jane's seeded runs (trivia 1: all right first, a retake with 2 of 3)
 * are only read. The static helpers at the end serve ShoeCamTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class HotTriviaTest extends AppTest {

    /**
     * The pager is first moved to the Leaderboard tab at index 2 so that the take-new button on
     * the results screen can be seen switching it back to Categories at index 0 and starting
     * MainActivity.
     */
    @Test
    public void drawerItemShowsTheTabsAndTakeANewTriviaBringsBackTheCategories() throws Exception {
        signIn("jane@example.com", "secret123");
        View main = home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("Categories", tabs.getTabAt(0).getText());
        assertEquals("My Trivia", tabs.getTabAt(1).getText());
        assertEquals("Leaderboard", tabs.getTabAt(2).getText());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Leaving index 0 here is what gives the later wait meaning; if the pager already sat at
        // 0, that wait would pass even if the button did nothing.
        pager.setCurrentItem(2);

        // The results screen gets only a trivia id in its intent, with no trivia object.
        HotTriviaResultsActivity results = open(HotTriviaResultsActivity.class, new Intent(app, HotTriviaResultsActivity.class)
                .putExtra(HotTriviaResultsActivity.EXTRA_TRIVIA_ID, 1));
        results.findViewById(R.id.btnTriviaTakeNew).performClick();
        // The tab switch lands on a later looper turn after the click, so it is polled rather than
        // read at once.
        assertTrue(waitFor(() -> pager.getCurrentItem() == 0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The rank and points come from the stub server's seeded data for the signed-in user; tapping
     * Music must hand category id 1 to the list screen.
     */
    @Test
    public void categoriesTabListsCategoriesWithMyRankAndOpensACategory() throws Exception {
        signIn("jane@example.com", "secret123");
        View tab = home().findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> find(tab, "Movies") != null));
        // The rank and points in the Categories page's own header, not the My Trivia page's.
        View categories = (View) row(find(tab, "Movies")).getParent();
        // The rank arrives separately from the category rows, so it gets its own wait; find
        // matches only shown views with exactly this text.
        assertTrue(waitFor(() -> find(categories.findViewById(R.id.vLeaderBoardMe), "Rank #2") != null));
        assertTrue(find(categories.findViewById(R.id.vLeaderBoardMe), "80") != null);
        clickRow(find(tab, "Music"));
        Intent list = nextStarted();
        assertEquals(HotTriviaListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, ((HotTriviaCategoryDto) list.getSerializableExtra(HotTriviaListActivity.EXTRA_HOT_TRIVIA_CATEGORY)).getId());
    }

    /**
     * The category list must hold exactly its two trivias after a stop and restart, and after two
     * overlapping refreshes; a tap opens the quiz for a trivia not yet taken and the results for
     * one already taken.
     */
    @Test
    public void categoryListsItsTriviasOnceAndATapTakesOrShowsResults() throws Exception {
        signIn("jane@example.com", "secret123");
        ActivityController<HotTriviaListActivity> controller = Robolectric.buildActivity(HotTriviaListActivity.class,
                new Intent(app, HotTriviaListActivity.class).putExtra(HotTriviaListActivity.EXTRA_HOT_TRIVIA_CATEGORY, new HotTriviaCategoryDto(1))).setup();
        HotTriviaListActivity screen = controller.get();
        assertTrue(waitFor(() -> shows(screen, "Festival facts") && shows(screen, "20pts")));
        assertEquals("Music", screen.getTitle().toString());
        // Bringing the screen back to the foreground may load the list again, and the count that
        // follows must still be 2, not 4.
        controller.pause().stop().restart().resume();
        HotTriviaListFragment fragment = (HotTriviaListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment is fetched after the lifecycle cycle and its loading flag is polled, so the
        // item count is read only once any reload has ended.
        assertTrue(waitFor(() -> !fragment.isLoading()));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // A second pull while the first one still loads lists them once too.
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener)
                field(SwipeRefreshLayout.class, screen.findViewById(R.id.swipeRefreshLayout), "mListener");
        // The two calls run with no looper turn between them, so the second refresh starts while
        // the first is still in flight.
        refresh.onRefresh();
        refresh.onRefresh();
        assertTrue(waitFor(() -> !screen.isProgressVisible()));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Trivia 2 has not been taken, so its tap starts the question screen; the other row has a
        // seeded run, so its tap starts the results screen.
        clickRow(find(screen, "Festival facts"));
        Intent take = nextStarted();
        assertEquals(HotTriviaQuestionActivity.class.getName(), take.getComponent().getClassName());
        assertEquals(2, ((HotTriviaDto) take.getSerializableExtra(HotTriviaQuestionActivity.EXTRA_HOT_TRIVIA)).getId());
        clickRow(find(screen, "Name that band"));
        assertEquals(HotTriviaResultsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A fresh guest takes trivia 3. The first answer is graded right, the second wrong, and after
     * the last answer the quiz finishes and opens the results with the trivia's id and title.
     */
    @Test
    public void takingATriviaGradesEachAnswerThenOpensTheResults() throws Exception {
        guest();
        ActivityController<HotTriviaQuestionActivity> controller = quiz(3, "Movie classics");
        HotTriviaQuestionActivity quiz = controller.get();
        assertTrue(waitFor(() -> shows(quiz, "Who directed 'Jaws'?") && shows(quiz, "10 points")));
        // Submit stays disabled until an answer row is picked.
        assertFalse(quiz.findViewById(R.id.btnSubmit).isEnabled());

        Dialog right = answer(quiz, "Steven Spielberg");
        assertEquals(View.VISIBLE, right.findViewById(R.id.tvCorrect).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.tvWrong).getVisibility());
        // Sent to the background while the result shows, the screen closes it once it is back.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Four seconds of clock pass while the screen is stopped, so posted timers can fire in the
        // background. The dialog is still expected to close only after restart and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.restart().resume();
        // The next question shows only once the result dialog is gone, so both are awaited
        // together.
        assertTrue(waitFor(() -> !right.isShowing() && shows(quiz, "Which film won Best Picture at the 1998 Oscars?")));

        Dialog wrong = answer(quiz, "Good Will Hunting");
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.tvWrong).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.tvCorrect).getVisibility());
        // The quiz finishes itself after the final answer, and the results intent is read only
        // after that.
        assertTrue(waitFor(quiz::isFinishing));
        Intent results = nextStarted();
        assertEquals(HotTriviaResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(3, results.getIntExtra(HotTriviaResultsActivity.EXTRA_TRIVIA_ID, 0));
        assertEquals("Movie classics", results.getStringExtra(HotTriviaResultsActivity.TITLE_EXTRA));
    }

    /**
     * One answer on trivia 2 is posted over HTTP, so opening that quiz must resume at its next
     * question. Trivia 99 is unknown to the server, so its screen must finish.
     */
    @Test
    public void takeOfAStartedTriviaContinuesItAndAnUnknownTriviaCloses() throws Exception {
        String token = guest();
        call("GET", "/api/hottrivia/2/take", token, null);
        // The empty body still makes call set doOutput and send a form content type, since a
        // zero-length body matches neither the JSON test nor the multipart test.
        call("POST", "/api/hottrivia/2/submit?answer_id=10", token, new byte[0]);
        HotTriviaQuestionActivity quiz = quiz(2, "Festival facts").get();
        assertTrue(waitFor(() -> shows(quiz, "Which festival is this?")));

        HotTriviaQuestionActivity unknown = quiz(99, "Unknown").get();
        assertTrue(waitFor(unknown::isFinishing));
        // This checks only that some dialog exists, not what it says.
        assertTrue(ShadowDialog.getLatestDialog() != null);
    }

    /**
     * The seeded retake of trivia 1 scored 2 of 3 and 20 points, so the share link and the bonus
     * row stay hidden. The user is signed in, so the not-signed block is hidden too.
     */
    @Test
    public void resultsShowTheLatestScoreAndLeadToDetailsLeaderboardAndCategories() throws Exception {
        signIn("jane@example.com", "secret123");
        // The launcher builds the intent itself, so the screen is opened from that started intent
        // and the test covers the launcher's extras.
        ActivityLauncher.showTriviaResultsActivity(app, "Name that band", new HotTriviaDto(1));
        HotTriviaResultsActivity results = open(HotTriviaResultsActivity.class, nextStarted());
        assertTrue(waitFor(() -> shows(results, "2 of 3 correct")));
        assertEquals("Latest score", text(results, R.id.tvScore));
        assertEquals("20", text(results, R.id.tvOriginalPoints));
        assertEquals(View.GONE, results.findViewById(R.id.tvShareResults).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.llBonusScore).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.trivia_results_not_signed_block).getVisibility());

        // Your Results leads to the details screen with the title, and Leaderboard leads to the
        // leaderboard with trivia id 1.
        results.findViewById(R.id.vYourResults).performClick();
        Intent details = nextStarted();
        assertEquals(HotTriviaResultsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Name that band", details.getStringExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_TITLE));
        results.findViewById(R.id.vLeaderBoard).performClick();
        Intent board = nextStarted();
        assertEquals(HotTriviaLeaderboardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(1, board.getIntExtra(HotTriviaLeaderboardActivity.EXTRA_TRIVIA_ID, 0));
    }

    /**
     * The details screen holds one fragment for the original run and one for the latest. The
     * original shows 3 of 3 and 80; the latest shows 2 of 3 and 20, with the piano question marked
     * wrong.
     */
    @Test
    public void detailsShowTheOriginalAndTheLatestAnswersAndRetakeTakesAnew() throws Exception {
        signIn("jane@example.com", "secret123");
        HotTriviaResultsDetailsActivity details = open(HotTriviaResultsDetailsActivity.class, new Intent(app, HotTriviaResultsDetailsActivity.class)
                .putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_ID, 1).putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_TITLE, "Name that band"));
        View original = null;
        View latest = null;
        // Fragments are told apart by their EXTRA_IS_LAST argument, not by their order in the
        // manager; fragments of any other type are skipped.
        for (Fragment tab : details.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HotTriviaResultsDetailsFragment) {
                if (tab.getArguments().getBoolean(HotTriviaResultsDetailsFragment.EXTRA_IS_LAST)) {
                    latest = tab.getView();
                } else {
                    original = tab.getView();
                }
            }
        }
        // These copies are effectively final, so the lambda below can capture them.
        View first = original;
        View last = latest;
        assertTrue(waitFor(() -> find(first, "3 of 3 correct") != null && find(last, "2 of 3 correct") != null));
        assertTrue(find(first, "80") != null && find(last, "20") != null);
        // row climbs from the question text to its list row, where the wrong marker must be
        // visible.
        assertEquals(View.VISIBLE, row(find(last, "Which instrument has 88 keys?")).findViewById(R.id.ivWrong).getVisibility());

        details.findViewById(R.id.btnTriviaRetake).performClick();
        HotTriviaDto retake = (HotTriviaDto) nextStarted().getSerializableExtra(HotTriviaQuestionActivity.EXTRA_HOT_TRIVIA);
        assertEquals(1, retake.getId());
        assertEquals("Name that band", retake.getTitle());

        // The statistics screen's retake takes its trivia anew too.
        MyTriviaDto mine = ValvaNorNetworkService.getGson().fromJson("{\"hottrivia\": {\"id\": 2, \"title\": \"Festival facts\"}}", MyTriviaDto.class);
        open(HotTriviaStatisticActivity.class, new Intent(app, HotTriviaStatisticActivity.class)
                .putExtra(HotTriviaStatisticActivity.EXTRA_MY_TRIVIA, mine)).findViewById(R.id.btnTriviaRetake).performClick();
        assertEquals(2, ((HotTriviaDto) nextStarted().getSerializableExtra(HotTriviaQuestionActivity.EXTRA_HOT_TRIVIA)).getId());
        // The trivia handed over by the details screen's retake carries no results.
        assertNull(retake.getResults());
    }

    /**
     * The seeded ranking for trivia 1 lists the signed-in user as You at Rank #1, along with other
     * players' times and points. Picking the second period empties the list and labels the period
     * Today.
     */
    @Test
    public void leaderboardRanksTheTriviaAndFiltersByPeriod() throws Exception {
        signIn("jane@example.com", "secret123");
        HotTriviaLeaderboardActivity board = open(HotTriviaLeaderboardActivity.class, new Intent(app, HotTriviaLeaderboardActivity.class)
                .putExtra(HotTriviaLeaderboardActivity.EXTRA_TRIVIA_ID, 1));
        assertTrue(waitFor(() -> shows(board, "You") && shows(board, "Mark Stone") && shows(board, "Rank #1")));
        assertTrue(shows(board, "00:02:30") && shows(board, "00:01:40") && shows(board, "30"));

        // performItemClick with position 1 selects the second entry of the period dialog's list,
        // and the positive button then applies it.
        board.findViewById(R.id.llTriviaPeriod).performClick();
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        periods.getListView().performItemClick(null, 1, 1);
        periods.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The filtered list loads on a later turn, so the empty view is awaited before the label
        // is checked.
        assertTrue(waitFor(() -> board.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertEquals("Today", text(board, R.id.tvPeriod));
        assertFalse(shows(board, "Mark Stone"));
    }

    /**
     * The guest finishes trivia 3 with two answers and leaves trivia 2 after one answer. My Trivia
     * then shows 60pts for the finished run and 1/2 for the unfinished one.
     */
    @Test
    public void myTriviaContinuesAnUnfinishedTriviaAndShowsAFinishedOnesResults() throws Exception {
        String token = guest();
        call("GET", "/api/hottrivia/3/take", token, null);
        call("POST", "/api/hottrivia/3/submit?answer_id=14", token, new byte[0]);
        call("POST", "/api/hottrivia/3/submit?answer_id=16", token, new byte[0]);
        call("GET", "/api/hottrivia/2/take", token, null);
        call("POST", "/api/hottrivia/2/submit?answer_id=10", token, new byte[0]);
        ViewPager pager = home().findViewById(R.id.viewPager);
        // Index 1 is the My Trivia page.
        pager.setCurrentItem(1);
        assertTrue(waitFor(() -> find(pager, "60pts") != null && find(pager, "1/2") != null));

        // Tapping the 1/2 row resumes trivia 2 at its next question, while tapping the 60pts row
        // opens the results with the trivia object for id 3.
        clickRow(find(pager, "1/2"));
        HotTriviaQuestionActivity quiz = open(HotTriviaQuestionActivity.class, nextStarted());
        assertTrue(waitFor(() -> shows(quiz, "Which festival is this?")));
        clickRow(find(pager, "60pts"));
        Intent results = nextStarted();
        assertEquals(HotTriviaResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(3, ((HotTriviaDto) results.getSerializableExtra(HotTriviaResultsActivity.EXTRA_TRIVIA)).getId());
    }

    /**
     * Answers 14 and 16 are both graded right on trivia 3, so the results show the doubled score
     * of 60 with the bonus badge and the share link, and hide the answer count and the signed-in
     * block.
     */
    @Test
    public void allRightDoublesTheScoreAGuestGetsTheSignInBlockAndARetakeStartsOver() throws Exception {
        String token = guest();
        call("GET", "/api/hottrivia/3/take", token, null);
        call("POST", "/api/hottrivia/3/submit?answer_id=14", token, new byte[0]);
        call("POST", "/api/hottrivia/3/submit?answer_id=16", token, new byte[0]);
        HotTriviaResultsActivity results = open(HotTriviaResultsActivity.class, new Intent(app, HotTriviaResultsActivity.class)
                .putExtra(HotTriviaResultsActivity.EXTRA_TRIVIA_ID, 3));
        assertTrue(waitFor(() -> shows(results, "Doubled score: 60")));
        assertEquals(View.VISIBLE, results.findViewById(R.id.vBonusBadge).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.tvAnswerCount).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.trivia_results_signed_block).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.tvShareResults).getVisibility());

        HotTriviaResultsDetailsActivity details = open(HotTriviaResultsDetailsActivity.class, new Intent(app, HotTriviaResultsDetailsActivity.class)
                .putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_ID, 3).putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_TITLE, "Movie classics"));
        // A retake from the details screen must start again at the first question, even though the
        // guest has already finished this trivia.
        details.findViewById(R.id.btnTriviaRetake).performClick();
        HotTriviaQuestionActivity quiz = open(HotTriviaQuestionActivity.class, nextStarted());
        assertTrue(waitFor(() -> shows(quiz, "Who directed 'Jaws'?")));
        // The results screen opened earlier is still alive, so its sign-in button can be clicked
        // after the other screens have been opened.
        results.findViewById(R.id.trivia_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Extras shaped like a push, all of them strings, must make MainActivity open the list for
     * category 2, titled Movies.
     */
    @Test
    public void triviaPushOpensTheCategoryFromTheMainScreen() throws Exception {
        signIn("jane@example.com", "secret123");
        open(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("type", "etrivia").putExtra("id", "5").putExtra("category_id", "2"));
        HotTriviaListActivity list = open(HotTriviaListActivity.class, nextStarted());
        assertTrue(waitFor(() -> shows(list, "Movie classics")));
        assertEquals("Movies", list.getTitle().toString());
    }

    /** Opens the main screen and picks Hot Trivia in the drawer; the view of the tabs. */
    private View home() {
        // The drawer item is fired through the menu rather than by clicking a view. The tabs are
        // then awaited, because the fragment may attach on a later looper turn.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.MenuHotTrivia, 0);
        assertTrue(waitFor(() -> tabs(main) != null));
        // Empties the application's record of started activities, so intents from opening the home
        // screen do not linger for later reads.
        shadowOf(app).clearNextStartedActivities();
        return tabs(main);
    }

    /**
     * Returns null until a fragment tagged HotTriviaMainFragment has been added, and home polls
     * for exactly that.
     */
    private static View tabs(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HotTriviaMainFragment");
        return home == null ? null : home.getView();
    }

    /**
     * Returns the controller rather than the activity, so callers can drive the lifecycle; the
     * trivia carries only its id and title.
     */
    private ActivityController<HotTriviaQuestionActivity> quiz(int id, String title) {
        HotTriviaDto trivia = new HotTriviaDto(id);
        trivia.setTitle(title);
        return Robolectric.buildActivity(HotTriviaQuestionActivity.class, new Intent(app, HotTriviaQuestionActivity.class)
                .putExtra(HotTriviaQuestionActivity.EXTRA_HOT_TRIVIA, trivia)).setup();
    }

    /** Picks the answer, submits it and returns the result dialog. */
    private static Dialog answer(Activity quiz, String answer) {
        // Picking a row must enable Submit. The latest dialog is noted before the click, so the
        // wait ends only when a new dialog appears; otherwise the previous answer's dialog could
        // be returned.
        clickRow(find(quiz, answer));
        assertTrue(quiz.findViewById(R.id.btnSubmit).isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        quiz.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before));
        return ShadowDialog.getLatestDialog();
    }

    // Helpers shared with ShoeCamTest.

    /** Signs in at the stub server and keeps the session as the login screen does. */
    static String signIn(String login, String password) throws IOException {
        JsonObject data = call("POST", "/api/login", null, ("login=" + login + "&password=" + password)
                .getBytes(StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = data.getAsJsonObject("user");
        // The roles element is turned into its JSON text and searched for the substring moderator,
        // so any role whose text contains that word sets the flag.
        session(data.get("token").getAsString(), user, false, user.get("roles").toString().contains("moderator"));
        return data.get("token").getAsString();
    }

    /** Registers a guest (simple registration) and keeps its session as the skip button does. */
    static String guest() throws IOException {
        // The body starts with an opening brace, so call sends it as JSON; the reply's data is
        // itself the user object passed to session.
        JsonObject data = call("POST", "/api/simple-registration", null, "{}".getBytes(StandardCharsets.UTF_8)).getAsJsonObject();
        session(data.get("token").getAsString(), data, true, false);
        return data.get("token").getAsString();
    }

    private static void session(String token, JsonObject user, boolean guest, boolean moderator) {
        // The token and user go into the SessionContext singleton, and the two flags are stored as
        // 1 or 0, so every screen opened afterwards sees this session.
        SessionContext.getInstance().setAccessToken(token);
        SessionContext.getInstance().setUser(ValvaNorNetworkService.getGson().fromJson(user, UserDto.class));
        SharedPreferencesHelper preferences = App.getInstance().getAppComponent().getSharedPreference();
        preferences.put(CommonUtils.IS_SIMPLE_USER, guest ? 1 : 0);
        preferences.put(CommonUtils.IS_MODERATOR, moderator ? 1 : 0);
    }

    /** A call to the stub server (a body starting with "{" is JSON, any other a form); its data. */
    static JsonElement call(String method, String path, String token, byte[] body) throws IOException {
        // Only the data member of the reply is returned; it is null when the reply has no such
        // member.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.SERVER_PORT + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            // The body's first bytes choose the type. An opening brace selects JSON, a hyphen with
            // at least two bytes selects multipart with boundary part, and anything else selects
            // form encoding. For example, the login body starts with l, so it goes as a form, and
            // an empty body goes as a form too.
            connection.setRequestProperty("Content-Type", body.length > 0 && body[0] == '{' ? "application/json"
                    : body.length > 1 && body[0] == '-' ? "multipart/form-data; boundary=part" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // HttpURLConnection throws an IOException from getInputStream on an error status, so a
        // failing call ends the test. getAsJsonObject also throws if the reply is not a JSON
        // object.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().get("data");
        }
    }

    /** Runs the main looper, the clock going on 100 ms a turn, until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        // Each check first advances the main looper by 100 ms of clock, so delayed posts come due
        // before the condition is read. Host.idleUntil bounds the wait with TIMEOUT and returns
        // whether the condition held.
        return Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, TIMEOUT);
    }

    static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        // The search is depth-first, and the first match in child order wins. isShown skips views
        // that are hidden or have a hidden ancestor. The match is exact, so looking for 80 does
        // not match 80pts.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws if the id is missing or does not name a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row that holds the view. */
    static View row(View view) {
        // The view must lie inside a RecyclerView row; otherwise the climb runs past the top of
        // the view tree and throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void clickRow(View view) {
        // Clicks the row that holds the matched text view, not the text view itself.
        row(view).performClick();
    }
}
