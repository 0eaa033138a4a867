/*
 * Robolectric tests of the Shoe Cam screens against the local server, on a tall screen. Tests sign
 * in through helpers from the trivia tests, open activities directly or through the drawer menu,
 * drive taps, pulls, scrolls and dialogs, and confirm results by reading shoes from the server
 * with call. The helpers at the end walk view trees recursively to count or tap shoe rows and to
 * find the sign-up panel. They also build a details screen from the server's JSON the way a list
 * tap passes a ShoeDto, and create or flag shoes with multipart and JSON requests. The class keeps
 * no fields: state passes only through the server, Preferences and the session. waitFor polls
 * until a condition holds, and checks that something did not happen wait out a fixed time before
 * asserting.
 */
package com.valvanor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.valvanor.activity.AddShoePhotoActivity;
import com.valvanor.activity.BookmarkedShoeListActivity;
import com.valvanor.activity.ImageCropperActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.MyShoeListActivity;
import com.valvanor.activity.ProgressActivity;
import com.valvanor.activity.RegistrationActivity;
import com.valvanor.activity.ShoeDetailsActivity;
import com.valvanor.activity.ShoeFilterActivity;
import com.valvanor.activity.ShoeListActivity;
import com.valvanor.activity.VideoPlayerActivity;
import com.valvanor.host.Host;
import com.valvanor.data.ShoeFilter;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.ui.ShoeItemView;
import com.valvanor.ui.WendyDrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static com.valvanor.HotTopicsTest.swipe;
import static com.valvanor.HotTriviaTest.call;
import static com.valvanor.HotTriviaTest.clickRow;
import static com.valvanor.HotTriviaTest.find;
import static com.valvanor.HotTriviaTest.guest;
import static com.valvanor.HotTriviaTest.shows;
import static com.valvanor.HotTriviaTest.signIn;
import static com.valvanor.HotTriviaTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shoe Cam on its screens against the stub server, on a tall screen so the lists show
 * all their rows. Moderator actions work on new shoes of Jane's that Mark has flagged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShoeCamTest extends AppTest {

    /**
     * Each menu row starts its own list activity; nextStarted takes the intents one at a time, in
     * tap order.
     */
    @Test
    public void menuOpensAllMyAndBookmarkedShoes() throws Exception {
        signIn("jane@example.com", "secret123");
        View menu = menu();
        menu.findViewById(R.id.vAllShoes).performClick();
        assertEquals(ShoeListActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu.findViewById(R.id.vMyShoes).performClick();
        assertEquals(MyShoeListActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu.findViewById(R.id.vBookmarkedShoes).performClick();
        assertEquals(BookmarkedShoeListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A guest tapping My shoes or Bookmarks gets the same sign-up panel with different text, and
     * no activity starts until Sign up is tapped.
     */
    @Test
    public void guestGetsTheSignUpPanelInsteadOfMyShoesAndBookmarks() throws Exception {
        guest();
        View menu = menu();
        menu.findViewById(R.id.vMyShoes).performClick();
        View panel = panel((Activity) menu.getContext(), "Sign up to add shoes of your own.");
        menu.findViewById(R.id.vBookmarkedShoes).performClick();
        // Comparing the two finds shows the panel is reused with new text rather than a second
        // panel being added.
        assertEquals(panel, panel((Activity) menu.getContext(), "Sign up or log in to bookmark."));
        assertNull(shadowOf(app).getNextStartedActivity());
        panel.findViewById(R.id.sign_up).performClick();
        assertEquals(RegistrationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoRowPlaysTheShoeTutorial() throws Exception {
        signIn("jane@example.com", "secret123");
        menu().findViewById(R.id.vShoeVideo).performClick();
        Intent video = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video id is a path ending in the tutorial's file name.
        assertTrue(video.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID).endsWith("/Shoe+Cam.mp4"));
    }

    @Test
    public void allShoesFollowTheFilterThatRestoresItsSavedTypeAndBrand() throws Exception {
        signIn("jane@example.com", "secret123");
        ShoeListActivity list = open(ShoeListActivity.class, new Intent(app, ShoeListActivity.class));
        // Two pulls in a row list each shoe once, as one pull does.
        RecyclerView.Adapter<?> rows = ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // Two pulls in a row, then one more: the row count after each must match, so no page was
        // appended twice.
        swipe(list.findViewById(R.id.swipeRefreshLayout));
        swipe(list.findViewById(R.id.swipeRefreshLayout));
        assertTrue(waitFor(() -> !list.isProgressVisible()));
        int once = rows.getItemCount();
        swipe(list.findViewById(R.id.swipeRefreshLayout));
        assertTrue(waitFor(() -> !list.isProgressVisible()));
        assertEquals(once, rows.getItemCount());
        // shoes counts shown shoe rows; at least three load before filtering.
        assertTrue(waitFor(() -> shoes(list.findViewById(R.id.recyclerView)) >= 3));
        // A row's picture comes from the server.
        assertTrue(waitFor(() -> ((ImageView) list.findViewById(R.id.ivShoe)).getDrawable() != null));
        // A filter stored in Preferences before the filter screen opens is what that screen must
        // restore.
        ShoeFilter saved = new ShoeFilter();
        saved.setType(2);
        saved.setBrand(2);
        Preferences.setShoeFilter(app, saved);

        shadowOf(list).clickMenuItem(R.id.MenuFilter);
        Intent filterIntent = nextStarted();
        ShoeFilterActivity filter = open(ShoeFilterActivity.class, filterIntent);
        // The labels for the saved type and brand appear once the screen has loaded its lists and
        // applied the stored ids.
        assertTrue(waitFor(() -> shows(filter, "Boots") && shows(filter, "Stride")));
        // The add action saves the filter to Preferences and finishes with RESULT_OK; the saved
        // ids stay 2 and 2.
        shadowOf(filter).clickMenuItem(R.id.MenuAdd);
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(Integer.valueOf(2), Preferences.getShoeFilter(app).getType());
        assertEquals(Integer.valueOf(2), Preferences.getShoeFilter(app).getBrand());

        // Handing the result back to the list makes it reload under the filter, which leaves a
        // single shoe.
        shadowOf(list).receiveResult(filterIntent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> shoes(list.findViewById(R.id.recyclerView)) == 1));
        click(list.findViewById(R.id.recyclerView));
        // The tapped row passes its ShoeDto to the details screen as an extra.
        ShoeDto shoe = (ShoeDto) nextStarted().getSerializableExtra(ShoeDetailsActivity.EXTRA_SHOE);
        assertEquals("Winter boots", shoe.getTitle());
    }

    @Test
    public void myShoesShowTheEmptyStateOrTheShoesWithTheirStatus() throws Exception {
        // The moderator account owns no shoes, so My shoes shows the empty layout.
        signIn("mark@example.com", "moderate42");
        MyShoeListActivity none = open(MyShoeListActivity.class, new Intent(app, MyShoeListActivity.class));
        assertTrue(waitFor(() -> none.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));

        signIn("jane@example.com", "secret123");
        MyShoeListActivity mine = open(MyShoeListActivity.class, new Intent(app, MyShoeListActivity.class));
        // The author's list shows each shoe's description and its status, such as flagged or
        // approved.
        assertTrue(waitFor(() -> shows(mine, "My favourite running shoes.") && shows(mine, "For the gala.")));
        assertTrue(shows(mine, "flagged") && shows(mine, "approved"));
        clickRow(find(mine, "For the gala."));
        assertEquals("Party heels", ((ShoeDto) nextStarted().getSerializableExtra(ShoeDetailsActivity.EXTRA_SHOE)).getTitle());
    }

    @Test
    public void shoeAddedThroughPhotoAndCropAppearsInMyShoes() throws Exception {
        signIn("jane@example.com", "secret123");
        // Built with a controller so the list can be run through a lifecycle cycle at the end.
        ActivityController<MyShoeListActivity> myShoes = Robolectric.buildActivity(MyShoeListActivity.class,
                new Intent(app, MyShoeListActivity.class)).setup();
        assertTrue(waitFor(() -> shows(myShoes.get(), "My favourite running shoes.")));
        PackageManager packageManager = app.getPackageManager();
        // A camera feature and a resolvable capture intent make Take photo start the camera
        // directly.
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(packageManager).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        shadowOf(myShoes.get()).clickMenuItem(R.id.MenuCreate);
        Intent addIntent = nextStarted();
        AddShoePhotoActivity add = open(AddShoePhotoActivity.class, addIntent);
        add.findViewById(R.id.flTakePhoto).performClick();
        Intent photo = nextStarted();
        // The output URI names the file the app expects the camera to fill; only its last path
        // segment is used.
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir may return null, in which case the photo goes to the internal files
        // dir instead.
        try (OutputStream out = new FileOutputStream(new File(pictures == null ? app.getFilesDir() : pictures, output.getLastPathSegment()))) {
            // An 80 by 60 JPEG stands in for the captured photo so the cropper gets a decodable
            // image.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning from the camera makes the add screen start the cropper, whose intent is the
        // next one started.
        shadowOf(add).receiveResult(photo, Activity.RESULT_OK, null);

        Intent cropIntent = nextStarted();
        ImageCropperActivity cropper = open(ImageCropperActivity.class, cropIntent);
        cropper.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's own result intent is handed back, so the add screen receives the cropped
        // image as it would on a device.
        shadowOf(add).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // Submit needs the brand spinner filled from the server; before that there is nothing to
        // select.
        assertTrue(waitFor(() -> add.findViewById(R.id.spShoeBrand) != null
                && ((Spinner) add.findViewById(R.id.spShoeBrand)).getSelectedItem() != null));
        add.findViewById(R.id.btnSubmit).performClick();
        // An empty description is refused with "Required" before anything is sent.
        assertEquals("Required", ((EditText) add.findViewById(R.id.etDescription)).getError().toString());
        // nanoTime makes the description unique, so the final check cannot match a shoe from an
        // earlier run.
        String description = "Blue canvas shoes " + System.nanoTime();
        ((EditText) add.findViewById(R.id.etDescription)).setText(description);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The list gets the add screen's result, then a resume makes it show the new shoe.
        shadowOf(myShoes.get()).receiveResult(addIntent, Activity.RESULT_OK, null);
        myShoes.pause().stop().restart().resume();
        assertTrue(waitFor(() -> shows(myShoes.get(), description)));
    }

    @Test
    public void bookmarkedShoesListTheBookmarksOnly() throws Exception {
        signIn("jane@example.com", "secret123");
        BookmarkedShoeListActivity bookmarks = open(BookmarkedShoeListActivity.class, new Intent(app, BookmarkedShoeListActivity.class));
        assertTrue(waitFor(() -> shows(bookmarks, "Warm and dry all winter.")));
        // The account's own shoe, which it has not bookmarked, is absent from the bookmarks list.
        assertFalse(shows(bookmarks, "My favourite running shoes."));
    }

    @Test
    public void myShoesAndBookmarksLoadTheNextPageOnScroll() throws Exception {
        // A fresh account starts with no shoes or bookmarks, so both lists hold only what this
        // test adds.
        String email = "pages" + System.nanoTime() + "@example.com";
        // Registered without a token and without an image part.
        call("POST", "/api/registration", null, multipart(false, "email", email, "password", "pages123",
                "password_confirmation", "pages123", "first_name", "Page", "last_name", "Turner"));
        String token = signIn(email, "pages123");
        // Twenty-one shoes, each also bookmarked: one full page of 20 plus one row on the second
        // page.
        for (int i = 0; i < 21; i++) {
            call("POST", "/api/shoes/bookmarks/add", token, ("{\"shoe_id\":" + newShoe(token) + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(21, rowsAfterScrolling(open(MyShoeListActivity.class, new Intent(app, MyShoeListActivity.class))));
        assertEquals(21, rowsAfterScrolling(open(BookmarkedShoeListActivity.class, new Intent(app, BookmarkedShoeListActivity.class))));
    }

    @Test
    public void detailsShowTheShoePollCommentsWhileShownAndToggleTheBookmark() throws Exception {
        String token = signIn("mark@example.com", "moderate42");
        // Opened as the moderator; the screen must show the shoe, its author, its brand and its
        // comments.
        ActivityController<ShoeDetailsActivity> controller = details(1, token);
        ShoeDetailsActivity details = controller.get();
        assertTrue(waitFor(() -> shows(details, "Great colour!") && shows(details, "Jane Doe") && shows(details, "Acme")));

        String jane = token("jane@example.com", "secret123");
        String comment = "Polled " + System.nanoTime();
        // A comment added by another account shows up without any user action, so the screen polls
        // for comments while shown.
        call("POST", "/api/shoes/1/addcomment?comment=" + comment.replace(' ', '+'), jane, new byte[0]);
        assertTrue(waitFor(() -> shows(details, comment)));

        // The shoe starts bookmarked for this account, so the first tap removes the bookmark and
        // the second adds it back.
        details.findViewById(R.id.ivBookmark).performClick();
        assertTrue(waitFor(() -> !bookmarked(1, token)));
        // The server has it; the screen takes its answer before the next tap.
        Host.idleFor(1000);
        details.findViewById(R.id.ivBookmark).performClick();
        assertTrue(waitFor(() -> bookmarked(1, token)));

        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Once paused and stopped the screen must stop polling: a comment added now must not
        // change the row count.
        controller.pause().stop();
        int shown = list.getAdapter().getItemCount();
        call("POST", "/api/shoes/1/addcomment?comment=Unseen", jane, new byte[0]);
        // The condition is never true, so this waits out the full timeout and gives any poll time
        // to run.
        waitFor(() -> false);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void rateAsksForConfirmationThenSendsTheRate() throws Exception {
        String token = signIn("mark@example.com", "moderate42");
        ShoeDetailsActivity details = details(2, token).get();
        assertTrue(waitFor(() -> shows(details, "Sam Social")));
        RatingBar rate = details.findViewById(R.id.rbMyShoeRating);
        rate.setRating(4);
        // The listener is called directly with fromUser set, as a touch would; that opens the
        // confirmation dialog.
        rate.getOnRatingBarChangeListener().onRatingChanged(rate, 4, true);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You picked 4 stars.", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, the server marks the shoe rated with 4 as this user's rate, and the
        // bar turns into an indicator so it can no longer be changed.
        assertTrue(waitFor(() -> shoe(2, token).get("is_rated").getAsBoolean()));
        assertEquals(4, shoe(2, token).getAsJsonObject("is_rated_me").get("rate").getAsInt());
        assertTrue(rate.isIndicator());
    }

    @Test
    public void flagSendsTheChosenReasonAndOnlyAModeratorMayCallItOk() throws Exception {
        String mark = token("mark@example.com", "moderate42");
        int id = 2; // Sam's approved boots; the moderator's OK at the end approves them again.
        String jane = signIn("jane@example.com", "secret123");
        ShoeDetailsActivity details = details(id, jane).get();
        // The flag icon is shown and enabled for a shoe the user can flag; the test waits for
        // both.
        View flag = details.findViewById(R.id.shoe_details_flag_image_view);
        assertTrue(waitFor(() -> flag.isShown() && flag.isEnabled()));
        flag.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list item 1 with id 1; the server records flag_type_id 1 for it.
        reasons.getListView().performItemClick(null, 1, 1);
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The icon is disabled once the flag has gone through.
        assertTrue(waitFor(() -> !flag.isEnabled()));
        JsonObject flagged = shoe(id, jane);
        assertEquals("flagged", flagged.get("status").getAsString());
        assertEquals(1, flagged.getAsJsonObject("flag").get("flag_type_id").getAsInt());

        // A regular user sees the flagged status but no moderator actions; the moderator sees them
        // and clears the flag with its OK.
        ShoeDetailsActivity asUser = details(id, jane).get();
        assertTrue(waitFor(() -> shows(asUser, "flagged")));
        assertEquals(View.GONE, asUser.findViewById(R.id.moderator_actions).getVisibility());
        signIn("mark@example.com", "moderate42");
        ShoeDetailsActivity asModerator = details(id, mark).get();
        View actions = asModerator.findViewById(R.id.moderator_actions);
        assertEquals(View.VISIBLE, actions.getVisibility());
        asModerator.findViewById(R.id.shoe_its_ok).performClick();
        // The actions hide once the shoe is approved again.
        assertTrue(waitFor(() -> actions.getVisibility() == View.GONE));
        assertEquals("approved", shoe(id, mark).get("status").getAsString());
    }

    @Test
    public void moderatorEditsAFlaggedShoeAndSavesItUnflagged() throws Exception {
        String mark = signIn("mark@example.com", "moderate42");
        ActivityController<ShoeDetailsActivity> controller = details(flaggedShoe(mark), mark);
        // Turned while editing, the screen is made anew from what it saved.
        controller.get().findViewById(R.id.shoe_edit).performClick();
        // Running pending transactions adds the edit fragment before the recreate, so its state is
        // part of what is saved.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        ShoeDetailsActivity details = controller.recreate().get();
        // The id comes from the intent, which the recreated activity still holds.
        int id = shoeId(details);
        details.findViewById(R.id.shoe_edit).performClick();
        // Submit before the types and brands have come does nothing.
        details.getSupportFragmentManager().executePendingTransactions();
        View submit = details.findViewById(R.id.btnSubmit);
        ((DebouncingOnClickListener) shadowOf(submit).getOnClickListener()).doClick(submit);
        // Still enabled and no submit happened, since the types and brands have not arrived yet.
        assertTrue(submit.isEnabled());
        assertTrue(waitFor(() -> shows(details, "Sneakers") && shows(details, "Acme")));
        ((EditText) details.findViewById(R.id.etDescription)).setText("Edited by the moderator");
        details.findViewById(R.id.btnSubmit).performClick();
        // A save by the moderator finishes the screen, and the server holds the shoe as approved
        // with the new description.
        assertTrue(waitFor(details::isFinishing));
        JsonObject shoe = shoe(id, mark);
        assertEquals("approved", shoe.get("status").getAsString());
        assertEquals("Edited by the moderator", shoe.get("description").getAsString());
    }

    @Test
    public void moderatorDeclinesAFlaggedShoeWithAReasonOfTheirOwn() throws Exception {
        String mark = signIn("mark@example.com", "moderate42");
        ShoeDetailsActivity details = details(flaggedShoe(mark), mark).get();
        int id = shoeId(details);
        details.findViewById(R.id.shoe_decline).performClick();
        // The decline form is ready once its reasons, including Other, have loaded and its button
        // is enabled.
        assertTrue(waitFor(() -> shows(details, "Other") && details.findViewById(R.id.save_and_decline_button).isEnabled()));
        ((EditText) details.findViewById(R.id.decline_accompanying_text)).setText("Too blurry to judge");
        details.findViewById(R.id.save_and_decline_button).performClick();
        assertTrue(waitFor(details::isFinishing));
        JsonObject shoe = shoe(id, mark);
        assertEquals("declined", shoe.get("status").getAsString());
        assertEquals("Too blurry to judge", shoe.get("decline_description").getAsString());
    }

    /** Opens the main screen and picks Shoe Cam in the drawer; the view of its menu. */
    private View menu() {
        // performIdentifierAction runs the drawer item as a tap would.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.MenuShoeCam, 0);
        // The menu fragment is added asynchronously, so the test waits until it and its view
        // exist.
        assertTrue(waitFor(() -> menu(main) != null));
        // Clearing the started activities leaves only those that later menu taps start.
        shadowOf(app).clearNextStartedActivities();
        return menu(main);
    }

    private static View menu(MainActivity main) {
        // Null until the fragment with this tag has been added; its view is null until the
        // fragment has created it.
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("ShoeCategoryListFragment");
        return menu == null ? null : menu.getView();
    }

    /** The sign-up panel with this text, once its drawer is open. */
    private static View panel(Activity activity, String text) {
        // A one-element array lets the lambda store the found panel, since lambdas can only
        // capture effectively final locals.
        View[] panel = new View[1];
        assertTrue(waitFor(() -> (panel[0] = openPanel(activity.getWindow().getDecorView(), text)) != null));
        return panel[0];
    }

    /**
     * Depth-first search: a WendyDrawerLayout matches only when its description text equals the
     * given text and its drawer is open, and its children are never searched. A view that is not a
     * ViewGroup ends the loop at once.
     */
    private static View openPanel(View view, String text) {
        if (view instanceof WendyDrawerLayout) {
            return text.equals(((TextView) view.findViewById(R.id.description)).getText().toString()) && open(view) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View panel = openPanel(((ViewGroup) view).getChildAt(i), text);
            if (panel != null) {
                return panel;
            }
        }
        return null;
    }

    /** Whether the drawer that holds the view is open; Robolectric draws nothing, so the slide is run here. */
    private static boolean open(View view) {
        // Climbs until the view is a direct child of a DrawerLayout, which is the drawer that
        // isDrawerOpen takes.
        View drawer = view;
        while (!(drawer.getParent() instanceof DrawerLayout)) {
            drawer = (View) drawer.getParent();
        }
        ((DrawerLayout) drawer.getParent()).computeScroll();
        return ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer);
    }

    /**
     * The rows of the screen's list once a first page came, two pulls in a row listed it once, and
     * the list was scrolled to its end.
     */
    private static int rowsAfterScrolling(Activity screen) throws Exception {
        // The list shows once the first page has come (before that, the screen may show its empty state).
        assertTrue(waitFor(() -> screen.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 20));
        // Two pulls, then the progress must be gone with still exactly 20 rows, so a refresh never
        // appends a page.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        swipe(screen.findViewById(R.id.swipeRefreshLayout));
        swipe(screen.findViewById(R.id.swipeRefreshLayout));
        assertTrue(waitFor(() -> !((ProgressActivity) screen).isProgressVisible()));
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which makes the screen load the next
        // page.
        list.scrollBy(0, 100000);
        // The wait may time out; the count is returned either way so the caller's assertion
        // reports the actual number.
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        return list.getAdapter().getItemCount();
    }

    /** The shown shoes of the all-shoes list. */
    private static int shoes(View view) {
        // Only shown rows count, and the walk continues into every child.
        int count = view instanceof ShoeItemView && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shoes(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** Taps the first shown shoe. */
    private static boolean click(View view) {
        // Returns performClick's result; the search stops at the first shown shoe row that accepts
        // the click.
        if (view instanceof ShoeItemView && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shoe's details screen, opened as a list tap opens it. */
    private ActivityController<ShoeDetailsActivity> details(int id, String token) throws IOException {
        // The server's JSON is parsed with the app's own Gson into a ShoeDto, the same type a list
        // tap puts in the extra.
        ShoeDto shoe = ValvaNorNetworkService.getGson().fromJson(shoe(id, token), ShoeDto.class);
        return Robolectric.buildActivity(ShoeDetailsActivity.class,
                new Intent(app, ShoeDetailsActivity.class).putExtra(ShoeDetailsActivity.EXTRA_SHOE, shoe)).setup();
    }

    private static int shoeId(ShoeDetailsActivity details) {
        // Reads the id from the intent's shoe extra.
        return ((ShoeDto) details.getIntent().getSerializableExtra(ShoeDetailsActivity.EXTRA_SHOE)).getId();
    }

    /**
     * IOException is wrapped in AssertionError so this can run inside the conditions given to
     * waitFor, which cannot throw checked exceptions.
     */
    private static JsonObject shoe(int id, String token) {
        try {
            return call("GET", "/api/shoes/" + id, token, null).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server answers whether the token's user has bookmarked the shoe.
     */
    private static boolean bookmarked(int id, String token) {
        return shoe(id, token).get("bookmarked").getAsBoolean();
    }

    /** A new shoe of Jane's that the moderator has flagged. */
    private static int flaggedShoe(String moderator) throws IOException {
        // The author creates the shoe, then the moderator flags it with flag_id 1.
        int id = newShoe(token("jane@example.com", "secret123"));
        call("POST", "/api/shoes/" + id + "/flag", moderator, ("{\"id\":" + id + ",\"flag_id\":1}").getBytes(StandardCharsets.UTF_8));
        return id;
    }

    /** Adds a shoe (Sneakers by Acme) at the stub server as the token's user. */
    private static int newShoe(String token) throws IOException {
        // Creates a shoe with type 1 and brand 1 plus an image part; the new shoe's id comes from
        // the answer.
        return call("POST", "/api/shoes", token, multipart(true, "description", "Shoe of a test", "type_id", "1", "brand_id", "1"))
                .getAsJsonObject().get("id").getAsInt();
    }

    /** A multipart body of the text fields (name, value, ...) and, with image set, a picture. */
    private static byte[] multipart(boolean image, String... fields) throws IOException {
        // Fields come in name and value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when fields[i + 1] is read.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--part\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The image part carries a fixed handful of bytes, followed by the CRLF that closes the
        // part.
        if (image) {
            body.write(("--part\r\nContent-Disposition: form-data; name=\"image\"; filename=\"shoe.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9, '\r', '\n'});
        }
        // The closing "--part--" delimiter ends the body.
        body.write("--part--\r\n".getBytes(StandardCharsets.UTF_8));
        return body.toByteArray();
    }
}
