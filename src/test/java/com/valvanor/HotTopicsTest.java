/*
 * Robolectric tests that drive the post tabs, a post's details screen and the guest restrictions
 * against a server reached on loopback at Host.SERVER_PORT. Static helpers (also used by another
 * test class) set up the session singleton, call the server directly over HTTP, walk view trees
 * and wait for rows or dialogs. The screen helpers build on them: main() opens MainActivity, tab()
 * pages its ViewPager to a PostFragment, and openPost taps a row and opens the started intent.
 * Each test signs in before any screen opens, because the screens read the token and user from
 * SessionContext. Server data outlives a test, so texts a test adds get a unique() suffix and stay
 * distinct.
 */
package com.valvanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.PostDetailsActivity;
import com.valvanor.activity.PostMainFragment;
import com.valvanor.fragment.AddCommentFragment;
import com.valvanor.fragment.LoginBlockFragment;
import com.valvanor.fragment.PostFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.request.GetPostListRequest.PostRequestType;
import com.valvanor.ui.WendyDrawerLayout;
import com.valvanor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hot Topics: the post tabs, a post's details with its comment thread, and what guests
 * may not do, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HotTopicsTest extends AppTest {

    // ---- session and server helpers (BlogShopTest uses them too) ----

    static void signIn(String login, String password, int id) throws IOException {
        // The token comes from the shared token(login, password) helper, and the screens opened
        // afterwards read it from the SessionContext singleton.
        SessionContext.getInstance().setAccessToken(token(login, password));
        // The user object carries only its id, parsed from a one-field JSON such as {"id":1}, so
        // code that compares an author with the signed-in user can match on id.
        SessionContext.getInstance().setUser(new Gson().fromJson("{\"id\":" + id + "}", UserDto.class));
    }

    static void signInAsJane() throws IOException {
        // Fixture account whose id is 1; the My Posts and own-comment checks depend on this id.
        signIn("jane@example.com", "secret123", 1);
    }

    /** A new guest account, as the login screen's "skip" makes it. */
    static void signInAsGuest() throws IOException {
        // Registration runs without a token (null) and with a JSON body naming a device; the new
        // guest's token is read from data.token.
        String token = api("POST", "/api/simple-registration", null, "{\"device\":\"test\"}")
                .getAsJsonObject("data").get("token").getAsString();
        SessionContext.getInstance().setAccessToken(token);
        // Storing IS_SIMPLE_USER as 1 marks the session as a guest; the guest test later expects
        // isSimpleUser() to be false once the account is completed.
        App.getInstance().getAppComponent().getSharedPreference().put(CommonUtils.IS_SIMPLE_USER, 1);
    }

    /** Calls the stub server directly; answers the JSON body, also of an error. */
    static JsonObject api(String method, String path, String token, String json) throws IOException {
        // The path may carry a query string, as the vote and comment calls do, for example
        // /api/blog/vote?id=4.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + Host.SERVER_PORT + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            // A null token sends no Authorization header, which the anonymous GETs of a post's
            // details rely on.
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        if (json != null) {
            // setDoOutput must be set before getOutputStream; the body is written as UTF-8 bytes
            // with a JSON content type.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        } else if ("POST".equals(method)) {
            // A POST without a JSON body still opens and closes the output stream, so it goes out
            // with an empty body; vote and comment calls carry their data in the query string.
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        // For a status of 400 or above, getInputStream throws, so the error stream is read instead
        // and a server refusal still comes back as parsed JSON.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read answers -1, appending exactly n bytes each time, so
        // a short last chunk adds no stale bytes.
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        // A body that is not a JSON object makes getAsJsonObject throw, which fails the calling
        // test.
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }

    /** Mark's vote on an item (toggles it); answers the item's new vote count. */
    static int voteAsMark(String type, int id) throws IOException {
        // The path is built from the item type, for example type "blog" and id 4 give
        // /api/blog/vote?id=4; the new total is read from data.votes.
        return api("POST", "/api/" + type + "/vote?id=" + id, token("mark@example.com", "moderate42"), null)
                .getAsJsonObject("data").get("votes").getAsInt();
    }

    static String unique(String text) {
        // Appends a space and the first 8 characters of a random UUID, so "Typo" becomes something
        // like "Typo 1a2b3c4d"; callers swap the space for '+' in query strings or '-' in an email
        // address.
        return text + " " + UUID.randomUUID().toString().substring(0, 8);
    }

    // ---- view helpers ----

    static void idle() {
        // Runs the main-looper tasks that are already due without advancing the clock; timed work
        // such as the 15 s poll needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for all its rows and answers the row views. */
    static List<View> rows(ViewGroup list) {
        // A fixed 480 by 20000 px exact layout makes a RecyclerView create and bind views for
        // every row that fits, so only rows inside those 20000 px are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row whose view with the given id shows the text, or null. */
    static View row(ViewGroup list, int id, String text) {
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            // The instanceof check skips rows lacking the id (findViewById answers null) or
            // holding a non-text view; the first match in child order wins, so with repeated texts
            // such as "More" the topmost row is returned.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static View waitForRow(ViewGroup list, int id, String text) {
        // The match found inside the wait is not kept, so the row is looked up again afterwards;
        // when nothing matches in time, the assertion names the missing text.
        Host.idleUntil(() -> row(list, id, text) != null, TIMEOUT);
        View row = row(list, id, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    static String text(View parent, int id) {
        // Throws if the id is absent under parent or is not a TextView, so callers must pass a row
        // that holds that view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int drawable(View parent, int id) {
        // The shadow reports the resource id the image's drawable was created from, which lets
        // tests compare the like icon with R.drawable constants.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static <T extends View> T find(View root, Class<T> type, Predicate<T> condition) {
        // Depth-first and pre-order: the root is tested before its children, and children are
        // tried in index order, so the first match in that order is returned.
        if (type.isInstance(root) && condition.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view of the dialog shows the text. */
    static boolean shows(Dialog dialog, String text) {
        // A null dialog answers false; otherwise every TextView under the dialog's decor view is
        // compared with the whole text.
        return dialog != null && find(dialog.getWindow().getDecorView(), TextView.class,
                view -> text.equals(view.getText().toString())) != null;
    }

    static Dialog waitForDialog(String text) {
        // Only the latest dialog is checked, and only while it is showing, so an older dialog that
        // is still open never satisfies the wait.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog(), text), TIMEOUT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checked again after the wait so that a timeout fails with the expected text in the
        // message.
        assertTrue("no dialog shows " + text, shows(dialog, text));
        return dialog;
    }

    /** One click; ButterKnife's listeners take one click per main-loop turn. */
    static void click(View view) {
        // The idle before the click lets a previous click's main-loop turn finish; the idle after
        // runs the work the click posted.
        idle();
        view.performClick();
        idle();
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    /** The sign-up / log-in panel for a guest, when it shows the given text. */
    static WendyDrawerLayout blockPanel(Activity activity, int description) {
        // The description is a string resource id, resolved here and compared with each
        // WendyDrawerLayout's R.id.description text; every such layout in the window must hold
        // that TextView, or text() throws.
        String text = activity.getString(description);
        return find(activity.getWindow().getDecorView(), WendyDrawerLayout.class,
                panel -> text.equals(text(panel, R.id.description)));
    }

    static void swipe(SwipeRefreshLayout layout) throws Exception {
        // Reads the layout's private mListener by reflection and calls onRefresh directly, so a
        // refresh runs without a touch gesture and without the spinner animation; each call starts
        // one reload.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The intent the toolbar's ShareActionProvider hands to the chosen app. */
    static Intent sharedIntent(Context context) throws Exception {
        // Reflection on the support library's ActivityChooserModel: get(context, history file
        // name) answers the model kept under ShareActionProvider's default history file, and
        // getIntent answers the intent last set on it.
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        Method get = model.getMethod("get", Context.class, String.class);
        Method intent = model.getMethod("getIntent");
        get.setAccessible(true);
        intent.setAccessible(true);
        return (Intent) intent.invoke(get.invoke(null, context, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
    }

    // ---- screens ----

    private MainActivity main() {
        // Opens a new MainActivity on each call, so callers must sign in first.
        return open(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private static PostFragment tab(MainActivity main, PostRequestType type) {
        // The pager is moved to the enum's ordinal, so PostRequestType's order must match the tab
        // order; ALL comes first and MY is the third page.
        PostMainFragment posts = (PostMainFragment) main.getSupportFragmentManager().findFragmentByTag("PostListFragment");
        ((ViewPager) posts.getView().findViewById(R.id.viewPager)).setCurrentItem(type.ordinal());
        // Idling lets the pager attach the chosen page's fragment before the child fragments are
        // searched.
        idle();
        for (Fragment fragment : posts.getChildFragmentManager().getFragments()) {
            // A tab is recognised by its request-type argument holding the enum's name; a child
            // fragment without arguments would make getArguments() answer null and this line
            // throw.
            if (type.name().equals(fragment.getArguments().getString(PostFragment.EXTRA_POST_REQUEST_TYPE))) {
                return (PostFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(Fragment fragment) {
        // Each tab fragment holds its own list under R.id.recyclerView, so the list found depends
        // on the fragment passed in.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Opens the post's details from the All tab, as a tap on its row does. */
    private PostDetailsActivity openPost(String title) {
        // Always starts from a fresh main screen on the All tab, where every fixture post is
        // listed.
        RecyclerView list = list(tab(main(), PostRequestType.ALL));
        waitForRow(list, R.id.tvTitle, title).performClick();
        // nextStarted answers the intent the row tap started; it must target PostDetailsActivity
        // before that activity is opened with it.
        Intent intent = nextStarted();
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return open(PostDetailsActivity.class, intent);
    }

    private static RecyclerView comments(PostDetailsActivity details) {
        // The details screen's comment thread is found by id on the activity's whole view tree.
        return details.findViewById(R.id.recyclerView);
    }

    private static <T extends Fragment> T commentBlock(PostDetailsActivity details, Class<T> type) {
        RecyclerView comments = comments(details);
        // Each check lays the comment list out through rows() and then looks for the fragment held
        // in flAddComment inside the details fragment; which class it is depends on the session,
        // AddCommentFragment for a signed-in user and LoginBlockFragment for a guest.
        Host.idleUntil(() -> {
            rows(comments);
            return details.getSupportFragmentManager().findFragmentById(R.id.flPostDetails)
                    .getChildFragmentManager().findFragmentById(R.id.flAddComment) != null;
        }, TIMEOUT);
        Fragment block = details.getSupportFragmentManager().findFragmentById(R.id.flPostDetails)
                .getChildFragmentManager().findFragmentById(R.id.flAddComment);
        // Fails with the block's own description when the holder carries the other class.
        assertTrue("the comment block is " + block, type.isInstance(block));
        return type.cast(block);
    }

    private static void addComment(PostDetailsActivity details, String text) {
        AddCommentFragment block = commentBlock(details, AddCommentFragment.class);
        ((EditText) block.getView().findViewById(R.id.etComment)).setText(text);
        // The send answer arrives asynchronously, so callers wait for the new row or for the
        // refusal dialog afterwards.
        block.getView().findViewById(R.id.btnCommentSend).performClick();
        idle();
    }

    // ---- jobs ----

    @Test
    public void postTabsListTheServersPostsPollTheirCountsAndRefreshOnSwipe() throws Exception {
        // Sign-in must come before main() so the screens load as the first fixture account.
        signInAsJane();
        MainActivity main = main();
        assertEquals("Hot Topics", main.getSupportActionBar().getTitle().toString());
        PostMainFragment posts = (PostMainFragment) main.getSupportFragmentManager().findFragmentByTag("PostListFragment");
        ViewPager pager = posts.getView().findViewById(R.id.viewPager);
        // Three pages are expected, the third titled My Posts, which matches MY being the enum's
        // third value.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("My Posts", pager.getAdapter().getPageTitle(2).toString());

        PostFragment all = tab(main, PostRequestType.ALL);
        // Kept as a view reference; the later poll checks look the row up again because the list
        // may rebind its views.
        View fan = waitForRow(list(all), R.id.tvTitle, "Fan meetup photos");
        assertNotNull(row(list(all), R.id.tvTitle, "My first concert"));
        // An event's post names its event; any other post reads as a private event's.
        assertEquals("Event: Opening Night", text(waitForRow(list(all), R.id.tvTitle, "Front row at the opening"), R.id.tvEventName));
        assertEquals("Event: Private Event", text(fan, R.id.tvEventName));
        // A page shorter than the count asked for is the last: no more pages are asked for.
        assertFalse(all.hasMore());

        // The counts poll every 15 s picks up another user's vote.
        int votes = voteAsMark("blog", 4);
        // Confirms that the row does not yet show the new count, so the later match can only come
        // from the poll.
        assertFalse(String.valueOf(votes).equals(text(fan, R.id.tvLikes)));
        // Advances the paused main-loop clock by 15 s so the scheduled count poll runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(Host.idleUntil(() -> String.valueOf(votes).equals(
                text(row(list(all), R.id.tvTitle, "Fan meetup photos"), R.id.tvLikes)), TIMEOUT));

        // A swipe loads the list again from its start; two in a row list each post once.
        int rowCount = list(all).getAdapter().getItemCount();
        // A fresh vote changes this post's count, which is how the test tells that a refresh
        // really reloaded it.
        int concertVotes = voteAsMark("blog", 2);
        swipe(all.getView().findViewById(R.id.swipeRefreshLayout));
        swipe(all.getView().findViewById(R.id.swipeRefreshLayout));
        // Waits until the reload shows the new count and the main activity's progress indicator is
        // hidden, so the second refresh has also finished before the rows are counted.
        assertTrue(Host.idleUntil(() -> {
            View concert = row(list(all), R.id.tvTitle, "My first concert");
            return concert != null && String.valueOf(concertVotes).equals(text(concert, R.id.tvLikes)) && !main.isProgressVisible();
        }, TIMEOUT));
        assertEquals(rowCount, list(all).getAdapter().getItemCount());

        // My Posts holds only Jane's posts.
        PostFragment mine = tab(main, PostRequestType.MY);
        // Waits for a post of the first account to appear, then checks that a post by another
        // author is absent from this tab.
        waitForRow(list(mine), R.id.tvTitle, "Which song next?");
        assertNotNull(row(list(mine), R.id.tvTitle, "My first concert"));
        assertNull(row(list(mine), R.id.tvTitle, "Trending this week"));
    }

    @Test
    public void likingAPostShowsTheServersAnswer() throws Exception {
        signInAsJane();
        RecyclerView list = list(tab(main(), PostRequestType.ALL));
        // Post 3 is the fixture entry shown with the title "Behind the scenes", and its details
        // path is what the server reports for it.
        likeFollowsTheServer(list, "Behind the scenes", "/api/blog/show/3");
    }

    /**
     * Likes the titled row, then checks its count and heart against the entry the server holds.
     */
    static void likeFollowsTheServer(ViewGroup list, String title, String path) throws IOException {
        // Captures the count first, so a change in the label shows the server has answered the
        // like.
        View row = waitForRow(list, R.id.tvTitle, title);
        String before = text(row, R.id.tvLikes);
        row.findViewById(R.id.ivLike).performClick();
        assertTrue(Host.idleUntil(() -> !before.equals(
                text(row(list, R.id.tvTitle, title), R.id.tvLikes)), TIMEOUT));

        // Fetched with the session's own token so that voted reflects this user's vote and not an
        // anonymous view.
        JsonObject entry = api("GET", path, SessionContext.getInstance().getAccessToken(), null)
                .getAsJsonObject("data");
        View liked = row(list, R.id.tvTitle, title);
        assertEquals(entry.get("votes").getAsString(), text(liked, R.id.tvLikes));
        // The expected heart follows the server's voted flag: the filled icon when voted is true,
        // the outline icon otherwise.
        assertEquals(entry.get("voted").getAsBoolean() ? R.drawable.ic_heart_white_24dp
                : R.drawable.ic_heart_outline_white_24dp, drawable(liked, R.id.ivLike));
    }

    @Test
    public void aTappedPostOpensWithItsComments() throws Exception {
        signInAsJane();
        // The activity title is expected to equal the post title.
        PostDetailsActivity details = openPost("Trending this week");
        assertEquals("Trending this week", details.getTitle().toString());
        View comment = waitForRow(comments(details), R.id.tvComment, "Thanks everyone for joining in!");
        assertEquals("Mark Stone", text(comment, R.id.tvUserName));
        assertNotNull(row(comments(details), R.id.tvComment, "Totally agree, this week was wild!"));
        // The content is trimmed because the displayed text may carry surrounding whitespace.
        assertEquals("What everybody is talking about this week.",
                text(details.getWindow().getDecorView(), R.id.tvContent).trim());
    }

    @Test
    public void commentsArePagedOnScroll() throws Exception {
        // Comments are added by a second account straight through the API, before the first
        // account signs in.
        String mark = token("mark@example.com", "moderate42");
        String oldest = unique("First of many");
        // Spaces become '+' so the text stays a single query parameter value.
        api("POST", "/api/blog/5/addcomment?comment=" + oldest.replace(' ', '+'), mark, null);
        // Twenty newer comments push the oldest one off the first page the screen loads.
        for (int i = 0; i < 20; i++) {
            api("POST", "/api/blog/5/addcomment?comment=More", mark, null);
        }
        signInAsJane();
        PostDetailsActivity details = openPost("Which song next?");
        RecyclerView comments = comments(details);
        waitForRow(comments, R.id.tvComment, "More");
        // The oldest comment must be missing before any scroll, otherwise the paging check would
        // prove nothing.
        assertNull(row(comments, R.id.tvComment, oldest));

        // The list is shrunk to 800 px and then scrolled far past its end, which is what makes it
        // ask for the next page.
        comments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 480, 800);
        comments.scrollBy(0, 100000);
        waitForRow(comments, R.id.tvComment, oldest);
    }

    @Test
    public void anAddedCommentTopsTheThreadAndABlankOneIsRefused() throws Exception {
        signInAsJane();
        PostDetailsActivity details = openPost("Fan meetup photos");
        // The comment count is read anonymously before anything is sent, as a baseline.
        int count = api("GET", "/api/blog/show/4", null, null).getAsJsonObject("data").get("count_comments").getAsInt();

        // A text of only spaces must be refused on the device; the unchanged count shows that
        // nothing reached the server.
        addComment(details, "   ");
        Dialog refusal = waitForDialog(app.getString(R.string.error_comment_title));
        assertTrue(shows(refusal, app.getString(R.string.error_comment_length)));
        press(refusal, DialogInterface.BUTTON_POSITIVE);
        assertEquals(count, api("GET", "/api/blog/show/4", null, null).getAsJsonObject("data").get("count_comments").getAsInt());

        String text = unique("Great photos");
        addComment(details, text);
        View added = waitForRow(comments(details), R.id.tvComment, text);
        // The new comment is expected at adapter position 1, directly after the adapter's first
        // item.
        assertEquals(1, comments(details).getChildAdapterPosition(added));
        assertTrue(api("GET", "/api/blog/show/4", SessionContext.getInstance().getAccessToken(), null)
                .toString().contains(text));
    }

    @Test
    public void ownCommentsAreEditedAndDeletedOthersLikedAndFlagged() throws Exception {
        String theirs = unique("Flag me");
        String mark = token("mark@example.com", "moderate42");
        // Posted by the second account so that the signed-in user sees it as another user's
        // comment.
        api("POST", "/api/blog/2/addcomment?comment=" + theirs.replace(' ', '+'), mark, null);
        signInAsJane();
        PostDetailsActivity details = openPost("My first concert");
        RecyclerView comments = comments(details);

        // Another user's comment: like, then flag it away.
        View other = waitForRow(comments, R.id.tvComment, theirs);
        // The edit and delete group is hidden on comments the viewer did not write.
        assertEquals(View.GONE, other.findViewById(R.id.llAuthorGroup).getVisibility());
        other.findViewById(R.id.ivLike).performClick();
        // The new comment starts with no likes, so a single like shows as "1".
        assertTrue(Host.idleUntil(() -> "1".equals(text(row(comments, R.id.tvComment, theirs), R.id.tvLikes)), TIMEOUT));
        row(comments, R.id.tvComment, theirs).findViewById(R.id.ivFlag).performClick();
        Dialog flags = waitForDialog("Offensive language");
        ((AlertDialog) flags).getListView().performItemClick(null, 1, 1);
        press(flags, DialogInterface.BUTTON_POSITIVE);
        // The flagged comment must leave both the list and the server's copy of the post.
        assertTrue(Host.idleUntil(() -> row(comments, R.id.tvComment, theirs) == null, TIMEOUT));
        assertFalse(api("GET", "/api/blog/show/2", SessionContext.getInstance().getAccessToken(), null)
                .toString().contains(theirs));

        // Her own comment: edit (a blank text is refused), then delete.
        String mine = unique("Typo");
        addComment(details, mine);
        View own = waitForRow(comments, R.id.tvComment, mine);
        // On the viewer's own comment the edit and delete group shows and the flag icon is hidden.
        assertEquals(View.VISIBLE, own.findViewById(R.id.llAuthorGroup).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.ivFlag).getVisibility());

        own.findViewById(R.id.llEdit).performClick();
        Dialog edit = waitForDialog(app.getString(R.string.edit_comment_title));
        // The dialog's first EditText receives a single space, which must be refused like the
        // blank new comment.
        find(edit.getWindow().getDecorView(), EditText.class, view -> true).setText(" ");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // Dismisses the length error so the edit can be tried again.
        press(waitForDialog(app.getString(R.string.error_comment_length)), DialogInterface.BUTTON_POSITIVE);

        // The row is looked up again after idling because the list may have rebound the earlier
        // view.
        idle();
        row(comments, R.id.tvComment, mine).findViewById(R.id.llEdit).performClick();
        edit = waitForDialog(app.getString(R.string.edit_comment_title));
        String fixed = unique("Fixed");
        find(edit.getWindow().getDecorView(), EditText.class, view -> true).setText(fixed);
        press(edit, DialogInterface.BUTTON_POSITIVE);
        View edited = waitForRow(comments, R.id.tvComment, fixed);
        // Read anonymously: the edited text must be stored on the server, not only shown.
        assertTrue(api("GET", "/api/blog/show/2", null, null).toString().contains(fixed));

        // Idling first lets the edit's click turn finish before the delete click.
        idle();
        edited.findViewById(R.id.llDelete).performClick();
        press(waitForDialog(app.getString(R.string.delete_comment_title)), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.idleUntil(() -> row(comments, R.id.tvComment, fixed) == null, TIMEOUT));
        assertFalse(api("GET", "/api/blog/show/2", null, null).toString().contains(fixed));
    }

    @Test
    public void aGuestGetsTheSignInPanelAndBlockInsteadOfCommentActions() throws Exception {
        // Guests are created through the registration endpoint, not through a fixture login.
        signInAsGuest();
        PostDetailsActivity details = openPost("Trending this week");
        RecyclerView comments = comments(details);
        View comment = waitForRow(comments, R.id.tvComment, "Thanks everyone for joining in!");
        String likes = text(comment, R.id.tvLikes);

        // A guest's like and flag clicks each open the sign-in panel whose description names the
        // refused action.
        comment.findViewById(R.id.ivLike).performClick();
        idle();
        assertNotNull(blockPanel(details, R.string.error_permission_likes_desc));
        comment.findViewById(R.id.ivFlag).performClick();
        idle();
        assertNotNull(blockPanel(details, R.string.error_permission_flag_desc));
        // Waits a little longer, then checks that no like reached the server and no flag dialog
        // opened.
        Host.idleFor(300);
        assertEquals(likes, text(row(comments, R.id.tvComment, "Thanks everyone for joining in!"), R.id.tvLikes));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The comment block offers sign-in: the guest's account is completed, then logged out.
        LoginBlockFragment block = commentBlock(details, LoginBlockFragment.class);
        // click() idles around the tap so the sign-up form is the latest dialog afterwards.
        click(block.getView().findViewById(R.id.sign_in));
        Dialog form = ShadowDialog.getLatestDialog();
        // A unique address with its space replaced by '-' keeps each run's account new.
        String email = unique("guest").replace(' ', '-') + "@example.com";
        ((TextView) form.findViewById(R.id.first_name_required_sign)).setText("Gwen");
        ((TextView) form.findViewById(R.id.last_name_required_sign)).setText("Guest");
        ((TextView) form.findViewById(R.id.email_required_sign)).setText(email);
        ((TextView) form.findViewById(R.id.password_required_sign)).setText("secret456");
        ((TextView) form.findViewById(R.id.password_confirmation_required_sign)).setText("secret456");
        click(form.findViewById(R.id.alert_sign));
        Dialog done = waitForDialog(app.getString(R.string.registering_complete_title));
        // Completing sign-up clears the guest mark, and the new credentials can log in.
        assertFalse(App.getInstance().getAppComponent().getSharedPreference().isSimpleUser());
        assertNotNull(token(email, "secret456"));
        press(done, DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog starts the login screen and clears the session token.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(SessionContext.getInstance().getAccessToken());
    }

    @Test
    public void aGuestsLikeOnAPostShowsTheServersRefusal() throws Exception {
        signInAsGuest();
        RecyclerView list = list(tab(main(), PostRequestType.ALL));
        View row = waitForRow(list, R.id.tvTitle, "Trending this week");
        String likes = text(row, R.id.tvLikes);
        row.findViewById(R.id.ivLike).performClick();
        // The server refuses a guest's vote; its message is shown in a dialog and the count stays
        // unchanged.
        press(waitForDialog("Your account may not vote."), DialogInterface.BUTTON_POSITIVE);
        assertEquals(likes, text(row(list, R.id.tvTitle, "Trending this week"), R.id.tvLikes));
    }

    @Test
    public void aPostThatIsGoneShowsTheServersMessage() throws Exception {
        signInAsJane();
        // Extras shaped like a push message point at post 999, which the server does not hold.
        Intent push = new Intent(app, MainActivity.class).putExtra("type", "hottopic").putExtra("id", "999");
        open(MainActivity.class, push);
        PostDetailsActivity details = open(PostDetailsActivity.class, nextStarted());
        // Before the details load the screen shows the title "Hot", and the server's not-found
        // message then comes up in a dialog.
        assertEquals("Hot", details.getTitle().toString());
        press(waitForDialog("The post 999 does not exist."), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theShareActionHandsOutThePostsLink() throws Exception {
        signInAsJane();
        PostDetailsActivity details = openPost("Trending this week");
        waitForRow(comments(details), R.id.tvComment, "Thanks everyone for joining in!");
        // Waiting for a comment first lets the details finish loading, after which the share item
        // is visible.
        assertTrue(((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.MenuShare).isVisible());
        Intent share = sharedIntent(details);
        assertNotNull("nothing to share", share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with this post's link path, /post/1.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/post/1"));
    }
}
