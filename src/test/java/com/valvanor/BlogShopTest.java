/*
 * Drives the blog, shop and special-offer screens reached from the main screen's drawer, against
 * the stub server. Tests sign in through HotTopicsTest's helpers, open MainActivity, pick a drawer
 * item, and then find the tab, list or category view to act on. A tap that starts another activity
 * is checked with nextStarted, and the intent is then opened by hand with open, since Robolectric
 * only records started activities. Lists fill in from server answers after setup, so checks mostly
 * poll with Host.idleUntil. A few then idle a little longer to show that nothing more arrives.
 */
package com.valvanor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.activity.BlogDetailsActivity;
import com.valvanor.activity.BlogMainFragment;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.ShopDetailsActivity;
import com.valvanor.activity.ShopListActivity;
import com.valvanor.fragment.AddCommentFragment;
import com.valvanor.fragment.BlogListFragment;
import com.valvanor.fragment.LoginBlockFragment;
import com.valvanor.fragment.ShopListFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.request.BlogFilterRequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.valvanor.HotTopicsTest.api;
import static com.valvanor.HotTopicsTest.click;
import static com.valvanor.HotTopicsTest.find;
import static com.valvanor.HotTopicsTest.idle;
import static com.valvanor.HotTopicsTest.likeFollowsTheServer;
import static com.valvanor.HotTopicsTest.press;
import static com.valvanor.HotTopicsTest.row;
import static com.valvanor.HotTopicsTest.rows;
import static com.valvanor.HotTopicsTest.sharedIntent;
import static com.valvanor.HotTopicsTest.signInAsGuest;
import static com.valvanor.HotTopicsTest.signInAsJane;
import static com.valvanor.HotTopicsTest.swipe;
import static com.valvanor.HotTopicsTest.text;
import static com.valvanor.HotTopicsTest.unique;
import static com.valvanor.HotTopicsTest.voteAsMark;
import static com.valvanor.HotTopicsTest.waitForDialog;
import static com.valvanor.HotTopicsTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Our Blog, Shopping and Special Offers, reached from the main screen's drawer, against
 * the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogShopTest extends AppTest {

    /** The main screen with the drawer item picked. */
    private MainActivity drawer(int item) {
        // Each call opens a new MainActivity. performIdentifierAction fires the menu item as if it
        // were tapped in the drawer.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return main;
    }

    /**
     * The pager's page index is taken to be the filter type's ordinal, and each child fragment
     * keeps its type's ordinal in its arguments. The loop returns the fragment whose argument
     * matches the wanted type, not just whichever fragment came first.
     */
    private BlogListFragment blogTab(BlogFilterRequestType type) {
        MainActivity main = drawer(R.id.MenuOurBlog);
        assertEquals("Our Blogs", main.getSupportActionBar().getTitle().toString());
        BlogMainFragment blogs = (BlogMainFragment) main.getSupportFragmentManager().findFragmentByTag("BlogMainFragment");
        ((ViewPager) blogs.getView().findViewById(R.id.viewPager)).setCurrentItem(type.ordinal());
        idle();
        for (Fragment tab : blogs.getChildFragmentManager().getFragments()) {
            if (tab.getArguments().getInt(BlogListFragment.EXTRA_BLOG_FILTER_REQUEST_TYPE) == type.ordinal()) {
                return (BlogListFragment) tab;
            }
        }
        // Reached when no child fragment of the blog pager carries the wanted type, for instance
        // when that page was never created.
        throw new AssertionError("no tab " + type);
    }

    private static ListView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.listView);
    }

    /**
     * performItemClick needs an adapter position and an id. Both come from the row view itself, so
     * any row that is currently laid out can be tapped.
     */
    private static void tap(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Taps the titled row in the CURRENT tab, checks that BlogDetailsActivity was started, and
     * opens it with the same intent.
     */
    private BlogDetailsActivity openBlog(String title) {
        ListView list = list(blogTab(BlogFilterRequestType.CURRENT));
        tap(list, waitForRow(list, R.id.tvTitle, title));
        Intent intent = nextStarted();
        assertEquals(BlogDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return open(BlogDetailsActivity.class, intent);
    }

    /** The shop category list of the drawer item (Shopping or Special Offers) under its title. */
    private RecyclerView categories(int item, String title) {
        MainActivity main = drawer(item);
        assertEquals(title, main.getSupportActionBar().getTitle().toString());
        // The category list lives in the main screen's own layout, not in a fragment that the
        // caller has to look up.
        return main.findViewById(R.id.rvShopCategory);
    }

    /**
     * This always goes through Shopping, never through Special Offers.
     */
    private ShopListActivity openCategory(String title) {
        waitForRow(categories(R.id.MenuOurShop, "Shopping"), R.id.tvTitle, title).performClick();
        Intent intent = nextStarted();
        assertEquals(ShopListActivity.class.getName(), intent.getComponent().getClassName());
        return open(ShopListActivity.class, intent);
    }

    /**
     * The shop list is inside the ShopListFragment placed in R.id.container.
     */
    private static ListView shops(ShopListActivity activity) {
        return ((ShopListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container))
                .getView().findViewById(R.id.listView);
    }

    /**
     * Which fragment fills R.id.flAddComment depends on the account: the tests expect
     * AddCommentFragment when signed in and LoginBlockFragment for a guest. If no block has
     * appeared after TIMEOUT, the instance check fails with the fragment found, possibly null.
     */
    private static <T extends Fragment> T commentBlock(FragmentActivity details, Class<T> type) {
        RecyclerView list = details.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> {
            rows(list);
            return details.getSupportFragmentManager().findFragmentById(R.id.flAddComment) != null;
        }, TIMEOUT);
        Fragment block = details.getSupportFragmentManager().findFragmentById(R.id.flAddComment);
        assertTrue("the comment block is " + block, type.isInstance(block));
        return type.cast(block);
    }

    // ---- Our Blog ----

    @Test
    public void blogTabsListEntriesRefreshOnSwipeAndStopPagingAtAnEmptyPage() throws Exception {
        signInAsJane();
        BlogListFragment tab = blogTab(BlogFilterRequestType.CURRENT);
        ListView newest = list(tab);
        waitForRow(newest, R.id.tvTitle, "Welcome to our new studio");
        // The newest entry leads the CURRENT tab, while the entry waited for above sits lower
        // down.
        assertEquals("Season schedule announced", text(rows(newest).get(0), R.id.tvTitle));

        // Reaching the end asks for the next page; the empty one ends paging, nothing repeats.
        assertTrue(Host.idleUntil(() -> {
            rows(newest);
            return !tab.hasMore();
        }, TIMEOUT));
        // The extra 200 ms gives any repeated page request time to land before the rows are
        // counted.
        Host.idleFor(200);
        rows(newest);
        // Three rows: the tab's entries with no page appended twice.
        assertEquals(3, newest.getAdapter().getCount());

        // Two swipes in a row list each entry once.
        int votes = voteAsMark("ourblog", 1);
        swipe(tab.getView().findViewById(R.id.swipeRefreshLayout));
        swipe(tab.getView().findViewById(R.id.swipeRefreshLayout));
        // The likes text reaching that count shows that a refresh landed. The 500 ms that follow
        // let the other swipe's answer in too before the count is checked again.
        assertTrue(Host.idleUntil(() -> {
            View row = row(newest, R.id.tvTitle, "Welcome to our new studio");
            return row != null && String.valueOf(votes).equals(text(row, R.id.tvLikes));
        }, TIMEOUT));
        Host.idleFor(500);
        assertEquals(3, newest.getAdapter().getCount());

        // The HOT tab orders the entries differently: another entry leads it.
        ListView popular = list(blogTab(BlogFilterRequestType.HOT));
        waitForRow(popular, R.id.tvTitle, "Welcome to our new studio");
        assertEquals("Five things you didn't know about the show", text(rows(popular).get(0), R.id.tvTitle));
    }

    @Test
    public void likingABlogEntryShowsTheServersAnswer() throws Exception {
        signInAsJane();
        ListView list = list(blogTab(BlogFilterRequestType.CURRENT));
        // The row's like is checked against the server's copy of blog entry 3.
        likeFollowsTheServer(list, "Season schedule announced", "/api/ourblog/3");
    }

    @Test
    public void aTappedBlogEntryOpensWithItsCommentsWhichTakeNewOnes() throws Exception {
        signInAsJane();
        BlogDetailsActivity details = openBlog("Welcome to our new studio");
        assertEquals("Welcome to our new studio", details.getTitle().toString());
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        View own = waitForRow(comments, R.id.tvComment, "Love the new studio!");
        // The comment found above shows its author group, the part that holds the delete control
        // used below.
        assertEquals(View.VISIBLE, own.findViewById(R.id.llAuthorGroup).getVisibility());
        assertEquals("A first look at the place the show now comes from.",
                text(details.getWindow().getDecorView(), R.id.tvContent).trim());
        // The shared text ends with the entry's web path, which carries id 1.
        assertTrue(sharedIntent(details).getStringExtra(Intent.EXTRA_TEXT).endsWith("/ourblog/1"));

        // The stub server keeps its state across tests, so a unique text keeps this comment apart
        // from any left earlier.
        String text = unique("See you there");
        AddCommentFragment block = commentBlock(details, AddCommentFragment.class);
        ((EditText) block.getView().findViewById(R.id.etComment)).setText(text);
        click(block.getView().findViewById(R.id.btnCommentSend));
        View added = waitForRow(comments, R.id.tvComment, text);
        // The new comment lands at adapter position 1, not at the end of the list.
        assertEquals(1, comments.getChildAdapterPosition(added));
        // Reading the entry back over the API shows the comment was stored, not only drawn.
        assertTrue(api("GET", "/api/ourblog/1", null, null).toString().contains(text));

        click(added.findViewById(R.id.llDelete));
        // Deleting asks first. The positive button of the dialog with that title confirms, and
        // then both the row and the server's copy go away.
        press(waitForDialog(app.getString(R.string.delete_comment_title)), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.idleUntil(() -> row(comments, R.id.tvComment, text) == null, TIMEOUT));
        assertFalse(api("GET", "/api/ourblog/1", null, null).toString().contains(text));
    }

    @Test
    public void aGuestOnABlogEntryCompletesTheAccountFromTheCommentBlock() throws Exception {
        signInAsGuest();
        BlogDetailsActivity details = openBlog("Season schedule announced");
        // A guest gets the sign-in block instead of the comment form, and its button opens the
        // registration dialog.
        click(commentBlock(details, LoginBlockFragment.class).getView().findViewById(R.id.sign_in));
        Dialog form = ShadowDialog.getLatestDialog();
        // Spaces from unique become dashes so the e-mail address has none.
        String email = unique("reader").replace(' ', '-') + "@example.com";
        ((TextView) form.findViewById(R.id.first_name_required_sign)).setText("Rita");
        ((TextView) form.findViewById(R.id.last_name_required_sign)).setText("Reader");
        ((TextView) form.findViewById(R.id.email_required_sign)).setText(email);
        ((TextView) form.findViewById(R.id.password_required_sign)).setText("secret789");
        ((TextView) form.findViewById(R.id.password_confirmation_required_sign)).setText("secret789");
        click(form.findViewById(R.id.alert_sign));
        // After registering, the completion dialog shows the new address, and its positive button
        // leads on to LoginActivity.
        Dialog done = waitForDialog(app.getString(R.string.registering_complete_title));
        assertNotNull(find(done.getWindow().getDecorView(), TextView.class, view -> view.getText().toString().contains(email)));
        press(done, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Signing in at the stub server with the new credentials shows the account exists.
        assertNotNull(token(email, "secret789"));
    }

    // ---- Shopping and Special Offers ----

    @Test
    public void shoppingListsCategoriesWhoseShopsArePolledWhileShown() throws Exception {
        signInAsJane();
        RecyclerView categories = categories(R.id.MenuOurShop, "Shopping");
        waitForRow(categories, R.id.tvTitle, "Music");
        // Offer categories are left out of Shopping.
        assertNull(row(categories, R.id.tvTitle, "Autumn Sale"));

        ShopListActivity shopsOfApparel = openCategory("Apparel");
        assertEquals("Apparel", shopsOfApparel.getTitle().toString());
        ListView shops = shops(shopsOfApparel);
        View tees = waitForRow(shops, R.id.tvTitle, "Vintage Tees");
        assertNotNull(row(shops, R.id.tvTitle, "Official Store"));
        // Shops of other categories aren't listed.
        assertNull(row(shops, R.id.tvTitle, "Vinyl Corner"));

        // Right after the vote, the row still shows the old count, since the list hasn't fetched
        // anything since.
        int votes = voteAsMark("shops", 2);
        assertFalse(String.valueOf(votes).equals(text(tees, R.id.tvLikes)));
        // Jumping the main looper 15 seconds ahead lets the list's scheduled poll run. The row is
        // looked up again in the wait, since the list may have rebuilt its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(Host.idleUntil(() -> String.valueOf(votes).equals(
                text(row(shops, R.id.tvTitle, "Vintage Tees"), R.id.tvLikes)), TIMEOUT));
    }

    @Test
    public void specialOffersListTheOfferCategories() throws Exception {
        signInAsJane();
        RecyclerView offers = categories(R.id.MenuSpecialOffers, "Special Offers");
        waitForRow(offers, R.id.tvTitle, "Autumn Sale");
        assertNotNull(row(offers, R.id.tvTitle, "Fan Club Discount"));
        // Regular shop categories are left out of Special Offers.
        assertNull(row(offers, R.id.tvTitle, "Apparel"));
    }

    @Test
    public void likingAShopShowsTheServersAnswer() throws Exception {
        signInAsJane();
        // Vinyl Corner, shop 3 on the server, is in the Music category.
        ListView shops = shops(openCategory("Music"));
        likeFollowsTheServer(shops, "Vinyl Corner", "/api/shops/3");
    }

    @Test
    public void aTappedShopOpensWithItsItemsAndComments() throws Exception {
        signInAsJane();
        ListView shops = shops(openCategory("Apparel"));
        tap(shops, waitForRow(shops, R.id.tvTitle, "Official Store"));
        Intent intent = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ShopDetailsActivity details = open(ShopDetailsActivity.class, intent);
        assertEquals("Official Store", details.getTitle().toString());
        waitForRow(details.findViewById(R.id.recyclerView), R.id.tvComment, "Ordered the hoodie, fits great.");
        // The items are in the layout R.id.llShopItems, not in the comment recycler, so the row is
        // searched for there.
        View hoodie = row(details.findViewById(R.id.llShopItems), R.id.tvTitle, "Tour Hoodie");
        // The price is shown with a dollar sign and two decimals.
        assertEquals("$49.99", text(hoodie, R.id.tvPrice));
        // A signed-in account gets the add-comment block here as well.
        assertNotNull(commentBlock(details, AddCommentFragment.class));
    }
}
