/*
 * Drives the Events section against the stub server's seed data. It covers the drawer item's three
 * tabs, likes and polling, the calendar, the details screen and the screens its rows open, ticket
 * orders, the order list, comments, hot posts, the photo gallery, videos and chat. Tests sign in
 * with SuddenlyVideoTest.signIn. Most screens are opened directly with an EventDto that holds only
 * an id, which the screen then loads in full. Since the stub server starts once and keeps its
 * state, tests that change data read the state first or use unique text. The tall screen set in
 * @Config lets long screens lay out more of their rows at once.
 */
package com.valvanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.valvanor.activity.CreateOrderActivity;
import com.valvanor.activity.EventCalendarActivity;
import com.valvanor.activity.EventChatActivity;
import com.valvanor.activity.EventCommentsActivity;
import com.valvanor.activity.EventDetailsActivity;
import com.valvanor.activity.EventPhotoGalleryActivity;
import com.valvanor.activity.EventPhotoViewActivity;
import com.valvanor.activity.EventPostListActivity;
import com.valvanor.activity.EventVideoListActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.OrderListActivity;
import com.valvanor.fragment.PhotoListFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PhotoDto;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.PhotoRequestType;
import com.valvanor.rest.request.VideoRequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.valvanor.SuddenlyVideoTest.comments;
import static com.valvanor.SuddenlyVideoTest.drawer;
import static com.valvanor.SuddenlyVideoTest.field;
import static com.valvanor.SuddenlyVideoTest.find;
import static com.valvanor.SuddenlyVideoTest.likes;
import static com.valvanor.SuddenlyVideoTest.post;
import static com.valvanor.SuddenlyVideoTest.resource;
import static com.valvanor.SuddenlyVideoTest.row;
import static com.valvanor.SuddenlyVideoTest.signIn;
import static com.valvanor.SuddenlyVideoTest.texts;
import static com.valvanor.SuddenlyVideoTest.titles;
import static com.valvanor.rest.request.EventRequestType.ALL;
import static com.valvanor.rest.request.EventRequestType.FAVORITE;
import static com.valvanor.rest.request.EventRequestType.MY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventsTest extends AppTest {

    /** Seed events: one past, two on sale in June 2030 and one not on sale yet. */
    private static final int OPENING = 1;
    /**
     * The ids are compared with EventDto.getId in intents and also go into API paths, as in the
     * vote request that uses GALA.
     */
    private static final int CHICAGO = 2;
    private static final int MEETUP = 3;
    private static final int GALA = 4;

    @Test
    public void theEventsItemShowsTheCurrentFavoriteAndMyEventsTabs() throws Exception {
        // Every test here signs in first, since the lists, orders and likes depend on the account.
        signIn("jane@example.com", "secret123");
        MainActivity main = drawer(R.id.MenuEvents);
        assertEquals("Events", main.getSupportActionBar().getTitle().toString());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("Current", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorite", tabs.getTabAt(1).getText().toString());
        assertEquals("My Events", tabs.getTabAt(2).getText().toString());
        // All four seed events are listed, in the order the next assertion fixes, with the past
        // event last.
        assertTrue(Host.idleUntil(() -> titles(list(main, ALL)).size() == 4, TIMEOUT));
        assertEquals(Arrays.asList("Autumn Gala", "Fan Meetup", "Summer Tour: Chicago", "Opening Night"),
                titles(list(main, ALL)));
        // A pull to refresh starts the list over; two in a row list each event once.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(main, ALL).getParent();
        HotTopicsTest.swipe(swipe);
        assertEquals(0, titles(list(main, ALL)).size());
        HotTopicsTest.swipe(swipe);
        assertTrue(Host.idleUntil(() -> titles(list(main, ALL)).size() == 4, TIMEOUT));
        // Another half second lets any late answer from the first swipe land. The count staying at
        // 4 shows it did not append a second copy.
        Host.idleFor(500);
        assertEquals(4, titles(list(main, ALL)).size());

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 is My Events. It holds the Chicago event, where this account has an order, and
        // not the gala.
        assertTrue(Host.idleUntil(() -> titles(list(main, MY)).contains("Summer Tour: Chicago"), TIMEOUT));
        assertFalse(titles(list(main, MY)).contains("Autumn Gala"));
    }

    @Test
    public void aLikeReachesEveryListAndThePollBringsOthersVotes() throws Exception {
        signIn("jane@example.com", "secret123");
        MainActivity main = drawer(R.id.MenuEvents);
        // The FAVORITE page's list is waited for too, because it is read after the like.
        assertTrue(Host.idleUntil(() -> row(list(main, ALL), "Fan Meetup") != null && list(main, FAVORITE) != null, TIMEOUT));
        ListView current = list(main, ALL);
        // The like toggles, and the state left by earlier tests decides whether it adds or takes
        // away a vote. So the heart drawable afterwards tells which way it went.
        int likes = likes(row(current, "Fan Meetup"));
        row(current, "Fan Meetup").findViewById(R.id.ivLike).performClick();
        assertTrue(Host.idleUntil(() -> likes(row(current, "Fan Meetup")) != likes, TIMEOUT));
        boolean voted = resource(row(current, "Fan Meetup").findViewById(R.id.ivLike)) == R.drawable.ic_heart_white_24dp;
        // For example, 5 likes before and a white heart after means 6 are expected, otherwise 4.
        assertEquals(likes + (voted ? 1 : -1), likes(row(current, "Fan Meetup")));
        // The event is in Favorite exactly when the like left it voted.
        assertTrue(Host.idleUntil(() -> titles(list(main, FAVORITE)).contains("Fan Meetup") == voted, TIMEOUT));

        // Somebody else's vote shows up with the next poll.
        int votes = post("/api/event/vote?id=" + GALA, token("mark@example.com", "moderate42"), null).get("votes").getAsInt();
        // The vote went straight to the server under another account's token. Five seconds of
        // looper time let the list's poll fetch the new count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Host.idleUntil(() -> likes(row(current, "Autumn Gala")) == votes, TIMEOUT));
    }

    @Test
    public void theCalendarListsTheSelectedDaysEvents() throws Exception {
        signIn("jane@example.com", "secret123");
        MainActivity main = drawer(R.id.MenuEvents);
        assertTrue(Host.idleUntil(() -> list(main, ALL) != null, TIMEOUT));
        // The calendar menu item passes the current tab's request type on to
        // EventCalendarActivity.
        shadowOf(main).clickMenuItem(R.id.MenuCalendar);
        Intent intent = nextStarted();
        assertEquals(ALL.ordinal(), intent.getIntExtra(EventCalendarActivity.EXTRA_EVENT_REQUEST_TYPE, -1));
        EventCalendarActivity calendar = open(EventCalendarActivity.class, intent);
        assertEquals("Current", calendar.getTitle().toString());
        // The first load must end before the month is moved, or the wait below could see the old
        // load.
        assertTrue(Host.idleUntil(() -> !calendar.isLoading(), TIMEOUT));

        MaterialCalendarView month = calendar.findViewById(R.id.calendar);
        // CalendarDay months count from zero here, so 5 is June, which the empty text for June 01
        // 2030 confirms.
        month.setCurrentDate(CalendarDay.from(2030, 5, 1));
        TextView empty = calendar.findViewById(R.id.empty);
        // Moving to June starts a new load. With no day picked the list is empty, and the empty
        // text names the first day of the month.
        assertTrue(Host.idleUntil(() -> !calendar.isLoading()
                && empty.getText().toString().equals(calendar.getString(R.string.no_events_found, "June 01 2030")), TIMEOUT));
        ListView list = calendar.findViewById(R.id.list);
        assertEquals(0, list.getCount());

        // Picking a day filters what June's load already brought in, so the counts are checked at
        // once with no idling.
        day(month, CalendarDay.from(2030, 5, 14)).performClick();
        assertEquals(1, list.getCount());
        assertEquals("Summer Tour: Chicago", ((EventDto) list.getItemAtPosition(0)).getTitle());
        day(month, CalendarDay.from(2030, 5, 20)).performClick();
        assertEquals(1, list.getCount());
        assertEquals("Fan Meetup", ((EventDto) list.getItemAtPosition(0)).getTitle());

        // Idling lays the list out so that its first child exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent details = nextStarted();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row carries MEETUP, the event on the 20th.
        assertEquals(MEETUP, ((EventDto) details.getSerializableExtra(EventDetailsActivity.EXTRA_EVENT)).getId());
    }

    @Test
    public void anEventPushOpensTheDetailsWhichLoadTheEvent() throws Exception {
        signIn("jane@example.com", "secret123");
        // The extras type=event and id=2 make MainActivity start the details of event 2 instead of
        // staying on its own content.
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", "event").putExtra("id", "2"));
        Intent intent = nextStarted();
        assertEquals(EventDetailsActivity.class.getName(), intent.getComponent().getClassName());
        EventDetailsActivity details = open(EventDetailsActivity.class, intent);
        // The details start out with just the id from the intent and fill in once the event has
        // loaded.
        assertTrue(Host.idleUntil(() -> text(details, R.id.tvTitle).equals("Summer Tour: Chicago"), TIMEOUT));
        assertEquals("Summer Tour: Chicago", details.getTitle().toString());
        assertEquals("Lakeside Arena, Chicago", text(details, R.id.tvEventLocation));
        assertTrue(text(details, R.id.tvContent).contains("The summer tour stops in Chicago."));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvStartDate).getVisibility());
        // The share menu hands the event's text on as one text.
        Intent share = HotTopicsTest.sharedIntent(details);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("The summer tour stops in Chicago."));
        // Jane holds one order: she may buy more, and the orders row counts it.
        assertEquals(details.getString(R.string.buy_more_ticket, "$45"), text(details, R.id.btnBuy));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlOrders).getVisibility());
        assertEquals("1", ((TextView) details.findViewById(R.id.rlOrders).findViewById(R.id.tvBadge)).getText().toString());

        // The heart drawable changing shows the like's answer arrived, whichever way it toggled.
        ImageView like = details.findViewById(R.id.ivLike);
        int heart = resource(like);
        like.performClick();
        assertTrue(Host.idleUntil(() -> resource(like) != heart, TIMEOUT));
    }

    @Test
    public void theDetailsRowsOpenTheEventsScreensAndTheChatOnlyForTicketHolders() throws Exception {
        signIn("jane@example.com", "secret123");
        EventDetailsActivity details = details(CHICAGO);
        // Each pair is a row's view id and the activity it must start. Every one passes the same
        // event on under the key EXTRA_EVENT.
        Object[][] rows = {{R.id.rlOrders, OrderListActivity.class}, {R.id.rlMessages, EventCommentsActivity.class},
                {R.id.rlHotPosts, EventPostListActivity.class}, {R.id.rlGallery, EventPhotoGalleryActivity.class},
                {R.id.rlChat, EventChatActivity.class}};
        // Each click's intent is taken off the started queue before the next click, so each check
        // sees its own row's intent.
        for (Object[] row : rows) {
            details.findViewById((Integer) row[0]).performClick();
            Intent intent = nextStarted();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(CHICAGO, ((EventDto) intent.getSerializableExtra("EXTRA_EVENT")).getId());
        }

        // No tickets for an event not on sale: the server's notice, no buying, and no chat.
        EventDetailsActivity gala = details(GALA);
        // The notice text comes from the server's answer for the gala.
        assertEquals(View.VISIBLE, gala.findViewById(R.id.tvEventDisabled).getVisibility());
        assertEquals("Coming soon", text(gala, R.id.tvEventDisabled));
        assertEquals(View.GONE, gala.findViewById(R.id.btnBuy).getVisibility());
        // The chat row refuses with a toast, and no activity is started.
        gala.findViewById(R.id.rlChat).performClick();
        assertEquals(app.getString(R.string.private_zone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void buyingTicketsRecordsTheOrderAndTheDetailsCountIt() throws Exception {
        // This test uses the second account. Its orders may include ones from earlier tests on the
        // shared server, so the count is read first.
        signIn("mark@example.com", "moderate42");
        EventDetailsActivity details = details(MEETUP);
        View orders = details.findViewById(R.id.rlOrders);
        // A hidden orders row means no orders yet, so the count starts at 0.
        int before = orders.getVisibility() == View.VISIBLE ? Integer.parseInt(text(details, R.id.tvBadge)) : 0;
        details.findViewById(R.id.btnBuy).performClick();
        // Buying starts CreateOrderActivity for a result. The request code is what the details
        // screen matches when the result comes back.
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(EventDetailsActivity.CREATE_ORDER_REQUEST_CODE, started.requestCode);

        CreateOrderActivity order = open(CreateOrderActivity.class, started.intent);
        // The form's button names the meetup's ticket price.
        assertEquals(details.getString(R.string.buy_ticket, "$10"), text(order, R.id.btnBuy));
        // Twelve values in the order of fill's field ids: ticket count, first and last name, card
        // number, CVV, expiry month and year, then address, city, state, zip and country.
        fill(order, "2", "Mark", "Stone", "4111 1111 1111 1111", "123", "12", "2099", "5 Elm Road", "Chicago", "IL", "60601", "US");
        order.findViewById(R.id.btnBuy).performClick();
        // A successful order finishes the form with RESULT_OK.
        assertTrue(Host.idleUntil(order::isFinishing, TIMEOUT));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());

        // Robolectric does not pass the result back by itself. receiveResult hands it to the
        // details screen, which then shows one more order on the badge.
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(Host.idleUntil(() -> orders.getVisibility() == View.VISIBLE
                && text(details, R.id.tvBadge).equals(String.valueOf(before + 1)), TIMEOUT));
    }

    @Test
    public void anOrderWithAnEmptyFieldOrRefusedByTheServerKeepsTheForm() throws Exception {
        signIn("jane@example.com", "secret123");
        CreateOrderActivity order = open(CreateOrderActivity.class, new Intent(app, CreateOrderActivity.class)
                .putExtra(CreateOrderActivity.EXTRA_EVENT, new EventDto(MEETUP)));
        // Submitting the empty form marks fields as required. Only the card number is checked
        // here.
        order.findViewById(R.id.btnBuy).performClick();
        assertEquals(app.getString(R.string.required), ((EditText) order.findViewById(R.id.etCardNumber)).getError().toString());

        // The card's expiry, month 1 of 2001, is past. The server refuses with its own message,
        // shown in an alert, and the form stays open.
        fill(order, "1", "Jane", "Doe", "4111111111111111", "123", "1", "2001", "1 Main Street", "Springfield", "IL", "62701", "US");
        order.findViewById(R.id.btnBuy).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), TIMEOUT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The card has expired.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(order.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void myOrdersListsTheEventsOrders() throws Exception {
        signIn("jane@example.com", "secret123");
        OrderListActivity screen = open(OrderListActivity.class, new Intent(app, OrderListActivity.class)
                .putExtra(OrderListActivity.EXTRA_EVENT, new EventDto(CHICAGO)));
        assertEquals(app.getString(R.string.my_orders), screen.getTitle().toString());
        assertTrue(Host.idleUntil(() -> texts(screen).contains("Secret code: 9F8E7D6C"), TIMEOUT));
        // The seeded order's seat count, 2, is formatted into the order_seats string.
        assertTrue(texts(screen).contains(app.getString(R.string.order_seats, 2)));
    }

    @Test
    public void theCommentsShowAndAddTheEventsComments() throws Exception {
        signIn("jane@example.com", "secret123");
        EventCommentsActivity screen = open(EventCommentsActivity.class, new Intent(app, EventCommentsActivity.class)
                .putExtra(EventCommentsActivity.EXTRA_EVENT, new EventDto(CHICAGO)));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(Host.idleUntil(() -> comments(list).contains("Got my tickets!"), TIMEOUT));
        assertTrue(comments(list).contains("Is there parking at the arena?"));
        assertEquals("Summer Tour: Chicago", screen.getTitle().toString());

        // nanoTime keeps the text apart from comments already on the shared server.
        String text = "Parking is behind the arena " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.etComment)).setText(text);
        screen.findViewById(R.id.btnCommentSend).performClick();
        // The newest comment comes first in the list.
        assertTrue(Host.idleUntil(() -> comments(list).get(0).equals(text), TIMEOUT));
    }

    @Test
    public void theHotPostsListTheEventsPostsAndARefreshStops() throws Exception {
        signIn("jane@example.com", "secret123");
        EventPostListActivity screen = open(EventPostListActivity.class, new Intent(app, EventPostListActivity.class)
                .putExtra(EventPostListActivity.EXTRA_EVENT, new EventDto(OPENING)));
        assertEquals(app.getString(R.string.hot_posts), screen.getTitle().toString());
        assertTrue(Host.idleUntil(() -> texts(screen).contains("Front row at the opening")
                && texts(screen).contains("Opening night setlist"), TIMEOUT));

        SwipeRefreshLayout swipe = find(screen.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // There is no swipe gesture here: the spinner is switched on, and the layout's mListener
        // field is read by reflection and called, as a pull would do.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, swipe, "mListener")).onRefresh();
        // The screen has to turn the spinner off when the reload ends, and the posts are still
        // listed afterwards.
        assertTrue(Host.idleUntil(() -> !swipe.isRefreshing(), TIMEOUT));
        assertTrue(texts(screen).contains("Opening night setlist"));
    }

    @Test
    public void theGalleryOpensAPhotoToPageAndLike() throws Exception {
        signIn("jane@example.com", "secret123");
        EventPhotoGalleryActivity gallery = open(EventPhotoGalleryActivity.class, new Intent(app, EventPhotoGalleryActivity.class)
                .putExtra(EventPhotoGalleryActivity.EXTRA_EVENT, new EventDto(OPENING)));
        TabLayout tabs = gallery.findViewById(R.id.tabLayout);
        assertEquals("Newest", tabs.getTabAt(0).getText().toString());
        assertEquals("Popular", tabs.getTabAt(1).getText().toString());
        // The Newest tab's grid is the PhotoListFragment page whose argument is ALL's ordinal.
        RecyclerView newest = grid(gallery.getSupportFragmentManager(), PhotoRequestType.ALL);
        // Three child views mean the opening event's three photos are laid out.
        assertTrue(Host.idleUntil(() -> newest.getChildCount() == 3, TIMEOUT));
        newest.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(EventPhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        // The whole photo list goes to the viewer, not only the tapped photo.
        assertEquals(3, ((List<?>) intent.getSerializableExtra(EventPhotoViewActivity.EXTRA_PHOTO_LIST)).size());

        EventPhotoViewActivity viewer = open(EventPhotoViewActivity.class, intent);
        // The title shows position over total, 1-based: 1/3 for the first photo, 2/3 after paging
        // once.
        assertEquals("1/3", viewer.getTitle().toString());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        assertEquals("2/3", viewer.getTitle().toString());
        ImageView like = viewer.findViewById(R.id.ivLike);
        int heart = resource(like);
        // The like is sent for the photo at position 1.
        like.performClick();
        // Swiped on before the answer: the answer marks the liked photo, not the one shown.
        pager.setCurrentItem(0);
        // The heart shown for photo 0 is read before the answer arrives. It must not change when
        // the answer for photo 1 lands.
        int shown = resource(like);
        assertTrue(Host.idleUntil(() -> !viewer.isProgressVisible(), TIMEOUT));
        assertEquals(shown, resource(like));
        pager.setCurrentItem(1);
        // Back on photo 1, the heart differs from before the like.
        assertNotEquals(heart, resource(like));

        // The most liked photo leads the Popular tab.
        RecyclerView popular = grid(gallery.getSupportFragmentManager(), PhotoRequestType.POPULAR);
        assertTrue(Host.idleUntil(() -> popular.getChildCount() == 3, TIMEOUT));
        popular.getChildAt(0).performClick();
        // The first photo that Popular hands to the viewer has id 2.
        assertEquals(2, ((PhotoDto) ((List<?>) nextStarted().getSerializableExtra(EventPhotoViewActivity.EXTRA_PHOTO_LIST)).get(0)).getId());
    }

    @Test
    public void theVideosRowListsTheEventsVideos() throws Exception {
        signIn("jane@example.com", "secret123");
        EventDetailsActivity details = details(OPENING);
        details.findViewById(R.id.rlVideo).performClick();
        Intent intent = nextStarted();
        // The videos row passes the EVENT request type and the event's id as plain extras, not an
        // EventDto.
        assertEquals(VideoRequestType.EVENT.ordinal(), intent.getIntExtra(EventVideoListActivity.EXTRA_VIDEO_REQUEST_TYPE, -1));
        assertEquals(OPENING, intent.getIntExtra(EventVideoListActivity.EXTRA_ENTITY_ID, 0));

        EventVideoListActivity videos = open(EventVideoListActivity.class, intent);
        assertEquals("Opening Night", videos.getTitle().toString());
        assertTrue(Host.idleUntil(() -> texts(videos).contains("Opening night highlights"), TIMEOUT));
        // Each video row names its event through the event_name string.
        assertTrue(texts(videos).contains(app.getString(R.string.event_name, "Opening Night")));
    }

    @Test
    public void theChatShowsAndSendsMessages() throws Exception {
        signIn("jane@example.com", "secret123");
        EventChatActivity chat = open(EventChatActivity.class, new Intent(app, EventChatActivity.class)
                .putExtra(EventChatActivity.EXTRA_EVENT, new EventDto(CHICAGO)));
        View messages = chat.findViewById(R.id.rlMessages);
        assertTrue(Host.idleUntil(() -> texts(messages).contains("Who else is going?")
                && texts(messages).contains("See you all in Chicago!"), TIMEOUT));

        String text = "Meet at gate 3 " + System.nanoTime();
        EditText message = chat.findViewById(R.id.etMessage);
        message.setText(text);
        // IME_ACTION_SEND sends the message the way the keyboard's send key would, and the field
        // is then cleared.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Host.idleUntil(() -> texts(messages).contains(text), TIMEOUT));
        assertEquals("", message.getText().toString());
    }

    // ---- helpers

    private EventDetailsActivity details(int id) {
        // Opens the details of an event built from its id alone. It returns only after the title
        // has loaded, so callers see a filled screen.
        EventDetailsActivity details = open(EventDetailsActivity.class, new Intent(app, EventDetailsActivity.class)
                .putExtra(EventDetailsActivity.EXTRA_EVENT, new EventDto(id)));
        assertTrue(Host.idleUntil(() -> !text(details, R.id.tvTitle).isEmpty(), TIMEOUT));
        return details;
    }

    /**
     * The Events fragment is found by its tag, and SuddenlyVideoTest.list picks the page whose
     * EXTRA_EVENT_REQUEST_TYPE argument is the type's ordinal. It can come back null before that
     * page exists, which is why some waits above check it.
     */
    private static ListView list(MainActivity main, EventRequestType type) {
        return SuddenlyVideoTest.list(main.getSupportFragmentManager().findFragmentByTag("EventMainFragment"),
                "EXTRA_EVENT_REQUEST_TYPE", type.ordinal());
    }

    /**
     * Returns null when no page of the wanted type exists yet.
     */
    private static RecyclerView grid(FragmentManager fragments, PhotoRequestType type) {
        for (Fragment page : fragments.getFragments()) {
            if (page instanceof PhotoListFragment && page.getArguments().getInt(PhotoListFragment.EXTRA_PHOTO_REQUEST_TYPE) == type.ordinal()) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The calendar's view of the day (its class is the library's own). */
    private static View day(View view, CalendarDay day) throws Exception {
        // Day views are recognised by the simple name of their class, and their date is read by
        // calling getDate through reflection.
        if (view.getClass().getSimpleName().equals("DayView")) {
            Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (day.equals(date.invoke(view))) {
                return view;
            }
        }
        // A depth-first search. For a view that isn't a ViewGroup, the loop condition fails at
        // once and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = day(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * values needs at least twelve entries, one per field in this order. Fewer throw an
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(CreateOrderActivity order, String... values) {
        int[] fields = {R.id.etTicketCount, R.id.etFirstName, R.id.etLastName, R.id.etCardNumber, R.id.etCvv,
                R.id.etExpirationMonth, R.id.etExpirationYear, R.id.etAddress, R.id.etCity, R.id.etState, R.id.etZip,
                R.id.etCountry};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) order.findViewById(fields[i])).setText(values[i]);
        }
    }

    /**
     * Throws a ClassCastException when the view isn't a TextView, and a NullPointerException when
     * the id is not found.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
