package com.valvanor;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.SplashActivity;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.util.CommonUtils;
import com.valvanor.wendylive.player.business.chat.ChatMsgModel;
import com.valvanor.wendylive.player.business.chat.CommentMsgModel;
import com.valvanor.wendylive.player.business.chat.MsgModel;
import com.valvanor.wendylive.player.business.stremalist.StreamListItem;
import com.valvanor.wendylive.player.business.stremalist.StreamState;
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity;
import com.valvanor.wendylive.player.ui.screen.streamlist.StreamListScreenFragment;
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenFragment;
import com.valvanor.wendylive.player.ui.screen.streamroom.VideoRoomScreenFragment;
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.ChatWidget;

import org.json.JSONObject;
import org.junit.After;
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
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWendyTest extends AppTest {

    /**
     * Second socket client opened by connectPeer; it stays null in tests that never connect, which
     * is why closePeer checks it.
     */
    private Socket peer;
    /**
     * Filled on the socket's own threads by the listeners from connectPeer, each event tagged with
     * an "event" key naming its type, and drained on the test thread by peerEvent. Events nobody
     * consumes stay queued until cleared.
     */
    private final BlockingQueue<JSONObject> peerEvents = new LinkedBlockingQueue<>();

    /**
     * Runs after every test so a connected peer does not stay in the chat room into the next test.
     */
    @After
    public void closePeer() {
        if (peer != null) {
            peer.disconnect();
        }
    }

    @Test
    public void streamListShowsItsTabsLiveItemFirstAndRefreshes() throws Exception {
        String jane = token("jane@example.com", "secret123");
        StreamListScreenFragment list = liveWendy(jane, false);
        List<StreamListItem> coming = list.getAdapter().getItems();
        // The upcoming tab begins with an entry whose id is -1 rather than a stream; streams 1 and
        // 2 follow by state, and stream 3 must not be in this tab.
        assertEquals(-1, coming.get(0).getId());
        assertEquals(StreamState.LIVE, item(coming, 1).getState());
        assertEquals(StreamState.FUTURE, item(coming, 2).getState());
        assertNull(item(coming, 3));

        // The past tab loads asynchronously: the wait ends once stream 3 appears, and its first
        // entry is stream 4, with no -1 entry ahead of it.
        tab(list, R.id.stream_tab_past);
        assertTrue(Host.idleUntil(() -> item(list.getAdapter().getItems(), 3) != null, TIMEOUT));
        assertEquals(StreamState.PAST, item(list.getAdapter().getItems(), 4).getState());
        assertEquals(4, list.getAdapter().getItems().get(0).getId());

        // Before the vote, the favourites of this account hold stream 3 but not stream 4.
        tab(list, R.id.stream_tab_favorite);
        assertTrue(Host.idleUntil(() -> item(list.getAdapter().getItems(), 4) == null
                && item(list.getAdapter().getItems(), 3) != null, TIMEOUT));
        // Votes for stream 4 straight on the server, which makes it a favourite; the finally block
        // votes again so the server is left as found even when an assertion fails.
        call("POST", "/api/stream/past/vote", jane, "{\"id\":4}");
        try {
            SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swipeRefresh);
            // SwipeRefreshLayout keeps its listener in a private field, so it is read by
            // reflection and onRefresh is called directly instead of simulating a pull gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // Stream 4 can only show up here if the refresh reloaded the tab from the server.
            assertTrue(Host.idleUntil(() -> item(list.getAdapter().getItems(), 4) != null, TIMEOUT));
        } finally {
            call("POST", "/api/stream/past/vote", jane, "{\"id\":4}");
        }
    }

    @Test
    public void aTabChosenBeforeThePresenterSubscribesStillLoads() throws Exception {
        StreamListScreenFragment list = liveWendy(token("jane@example.com", "secret123"), false);
        // Detaching the presenter and emptying the adapter means the past tab is picked while
        // nothing listens; after reattaching, stream 3, a past stream, must still arrive.
        list.getPresenter().detachView();
        list.getAdapter().setItems(new ArrayList<>());
        tab(list, R.id.stream_tab_past);
        list.getPresenter().attachView(list);
        assertTrue(Host.idleUntil(() -> item(list.getAdapter().getItems(), 3) != null, TIMEOUT));
    }

    @Test
    public void votingForAPastStreamTogglesItsFavourite() throws Exception {
        StreamListScreenFragment list = liveWendy(token("mark@example.com", "moderate42"), false);
        tab(list, R.id.stream_tab_past);
        assertTrue(Host.idleUntil(() -> row(list, 4) != null, TIMEOUT));
        StreamListItem stream = item(list.getAdapter().getItems(), 4);
        // Count and flag are read before the click to derive the expectation: a favourite with 5
        // votes must drop to 4 and show ic_like_free, otherwise it rises to 6 and shows
        // ic_like_full.
        int votes = stream.getFavorite();
        boolean favourite = stream.isFavorite();
        View row = row(list, 4);
        TextView count = row.findViewById(R.id.stream_list_favorites);
        ImageView vote = row.findViewById(R.id.stream_list_vote);

        vote.performClick();
        assertTrue(Host.idleUntil(() -> count.getText().toString().equals(String.valueOf(votes + (favourite ? -1 : 1))), TIMEOUT));
        assertEquals(!favourite, stream.isFavorite());
        assertEquals(favourite ? R.drawable.ic_like_free : R.drawable.ic_like_full, shadowOf(vote.getDrawable()).getCreatedFromResId());

        // Drains queued main-looper work so the second click is not handled while the first vote's
        // work is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        vote.performClick();
        // The second click must bring back the original count and flag, which also leaves the
        // server as found.
        assertTrue(Host.idleUntil(() -> count.getText().toString().equals(String.valueOf(votes)), TIMEOUT));
        assertEquals(favourite, stream.isFavorite());
    }

    @Test
    public void aGuestsVoteIsRefusedWithTheSignInPanelAndTheirFavouritesStayEmpty() throws Exception {
        // A fresh guest token from simple registration, signed in with the simple-user flag set.
        StreamListScreenFragment list = liveWendy(guest(), true);
        tab(list, R.id.stream_tab_past);
        assertTrue(Host.idleUntil(() -> row(list, 3) != null, TIMEOUT));
        int votes = item(list.getAdapter().getItems(), 3).getFavorite();
        row(list, 3).findViewById(R.id.stream_list_vote).performClick();
        String asked = app.getString(R.string.error_permission_favorite_desc);
        // The refused vote must open a drawer holding the favourite-permission text, and the vote
        // count must stay as it was.
        assertTrue(Host.idleUntil(() -> openDrawerWith(list.getActivity().getWindow().getDecorView(), asked), TIMEOUT));
        assertEquals(votes, item(list.getAdapter().getItems(), 3).getFavorite());

        tab(list, R.id.stream_tab_favorite);
        // A new guest has no favourites, so the list empties and the empty view with the
        // favourite-tab text shows.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItems().isEmpty(), TIMEOUT));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.empty_views).getVisibility());
        assertEquals(app.getString(R.string.stream_tab_favorite_empty),
                ((TextView) list.getView().findViewById(R.id.stream_tab_empty)).getText().toString());
    }

    @Test
    public void aRowOpensTheLiveOrTheRecordedRoom() throws Exception {
        StreamListScreenFragment list = liveWendy(token("jane@example.com", "secret123"), false);
        assertTrue(Host.idleUntil(() -> row(list, 2) != null, TIMEOUT));
        // Stream 2 is a future stream: clicking it starts nothing, which getNextStartedActivity
        // reports as null while also consuming any intent.
        row(list, 2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        row(list, 1).performClick();
        // Clicking the live stream starts PlayerVideoActivity, and the fragment it shows in
        // R.id.content is the live room.
        Intent live = nextStarted();
        assertEquals(PlayerVideoActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(screen(open(PlayerVideoActivity.class, live)) instanceof StreamRoomScreenFragment);

        tab(list, R.id.stream_tab_past);
        assertTrue(Host.idleUntil(() -> row(list, 3) != null, TIMEOUT));
        // Idling before the click lets the tab switch settle so the click reaches the new row.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 3).performClick();
        Intent past = nextStarted();
        // The item travels in the "StreamItem" serializable extra; with state PAST the player
        // shows the recorded-room fragment instead.
        assertEquals(StreamState.PAST, ((StreamListItem) past.getSerializableExtra("StreamItem")).getState());
        assertTrue(screen(open(PlayerVideoActivity.class, past)) instanceof VideoRoomScreenFragment);
    }

    @Test
    public void liveRoomShowsInfoAndViewersSharesPlaysAndLeavesTheChatWhenClosed() throws Exception {
        signIn(token("jane@example.com", "secret123"), false);
        // The controller is kept, unlike open, so the room can be paused, stopped and destroyed at
        // the end.
        ActivityController<PlayerVideoActivity> controller = Robolectric.buildActivity(PlayerVideoActivity.class,
                PlayerVideoActivity.open(app, stream(1, StreamState.LIVE))).setup();
        PlayerVideoActivity room = controller.get();
        TextView title = room.findViewById(R.id.stream_list_title);
        TextView viewers = room.findViewById(R.id.stream_info_viewer_count);
        // Title and viewer count come from the server, so the check waits until both are loaded.
        assertTrue(Host.idleUntil(() -> title.getText().toString().equals("Live from the studio")
                && viewers.getVisibility() == View.VISIBLE, TIMEOUT));
        assertEquals("Rehearsal, live.", ((TextView) room.findViewById(R.id.stream_info_description)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.stream_info_live_now).getVisibility());

        // The peer's join reply carries the server's viewer count in data.count after it joined;
        // the room's label must catch up to that number.
        String withPeer = String.valueOf(connectPeer().getJSONObject("data").getInt("count"));
        assertTrue(Host.idleUntil(() -> viewers.getText().toString().equals(withPeer), TIMEOUT));

        room.findViewById(R.id.stream_info_share).performClick();
        Intent chooser = nextStarted();
        // Share starts a chooser; the real ACTION_SEND intent is nested in EXTRA_INTENT, and its
        // text is the host string, "/live/" and the stream id, here 1.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.host) + "/live/1", share.getStringExtra(Intent.EXTRA_TEXT));

        ImageView play = room.findViewById(R.id.player_widget_play);
        play.performClick();
        // Play swaps the button drawable to ic_pause_circle and hides the preview image; a second
        // click swaps it back to ic_play_circle.
        assertTrue(Host.idleUntil(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_circle, TIMEOUT));
        assertEquals(View.GONE, room.findViewById(R.id.player_preview_image).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        play.performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.ic_play_circle, TIMEOUT));

        // Old events are cleared so only what the room sends while being torn down is matched: a
        // setUserInfo naming the signed-in user.
        peerEvents.clear();
        controller.pause().stop().destroy();
        peerEvent("setUserInfo", event -> "Jane Doe".equals(event.optJSONObject("user").optJSONObject("info").optString("name")));
    }

    @Test
    public void liveChatSendsCommentsAndShowsOthers() throws Exception {
        signIn(token("jane@example.com", "secret123"), false);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(1, StreamState.LIVE)));
        connectPeer();
        ChatWidget chat = room.findViewById(R.id.chat_widget);
        EditText input = room.findViewById(R.id.chat_input_text);
        // nanoTime keeps the text unique, so messages left on the server by earlier runs cannot
        // match.
        String text = "Hello from Jane " + System.nanoTime();
        input.setText(text);
        room.findViewById(R.id.chat_input_send).performClick();
        // The peer must receive the comment with the signed-in user's name, the input must be
        // cleared, and the message must show as the user's own.
        JSONObject sent = peerEvent("comment", event -> text.equals(event.optJSONObject("data").optString("text")));
        assertEquals("Jane Doe", sent.getJSONObject("user").getJSONObject("info").getString("name"));
        assertEquals("", input.getText().toString());
        assertTrue(Host.idleUntil(() -> message(chat, text) != null, TIMEOUT));
        assertTrue(message(chat, text).isMe());

        String reply = "Hi Jane " + System.nanoTime();
        // A comment from the peer must appear under the name the peer set in connectPeer and not
        // be marked as the user's own.
        peer.emit("comment", new JSONObject().put("text", reply).toString());
        assertTrue(Host.idleUntil(() -> message(chat, reply) != null, TIMEOUT));
        assertEquals("Mark", message(chat, reply).getUserName());
        assertFalse(message(chat, reply).isMe());
    }

    @Test
    public void reactionsGoOutAndFloatIn() throws Exception {
        signIn(token("jane@example.com", "secret123"), false);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(1, StreamState.LIVE)));
        connectPeer();
        View bar = room.findViewById(R.id.chat_inputbar_likes);
        room.findViewById(R.id.chat_input_reaction).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        View second = room.findViewById(R.id.chat_reaction_2);
        // Reaction views get their tags once reactions load; a tag of "2" on the second view means
        // it is ready to click.
        assertTrue(Host.idleUntil(() -> "2".equals(second.getTag()), TIMEOUT));
        second.performClick();
        // Clicking the second reaction must reach the peer as an upvote with emojiId "2".
        peerEvent("upvote", event -> "2".equals(event.optJSONObject("data").optString("emojiId")));

        ViewGroup floating = room.findViewById(R.id.player_livereaction);
        List<View> floated = new ArrayList<>();
        // Records every child added to the floating-reaction container, since the floating view
        // may be removed again before the check runs.
        floating.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                floated.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        peer.emit("upvote", new JSONObject().put("emojiId", "3").toString());
        // An upvote from the peer must add an ImageView to the container.
        assertTrue(Host.idleUntil(() -> !floated.isEmpty(), TIMEOUT));
        assertTrue(floated.get(0) instanceof ImageView);
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the reaction button hides the bar again.
        room.findViewById(R.id.chat_input_reaction).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aGuestCannotWriteInTheLiveChatAndIsAskedToSignIn() throws Exception {
        signIn(guest(), true);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(1, StreamState.LIVE)));
        EditText input = room.findViewById(R.id.chat_input_text);
        // For a guest the send button is gone and the input shows the disabled hint.
        assertEquals(View.GONE, room.findViewById(R.id.chat_input_send).getVisibility());
        assertEquals(app.getString(R.string.chat_inputbar_msg_hint_disabled), input.getHint().toString());
        // A single ACTION_DOWN at (1, 1) is dispatched; the test expects that touch alone to open
        // the drawer with the comments-permission text.
        input.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        String asked = app.getString(R.string.error_permission_leave_comments_desc);
        assertTrue(Host.idleUntil(() -> openDrawerWith(room.findViewById(R.id.drawer_layout), asked), TIMEOUT));
    }

    @Test
    public void recordedRoomShowsItsCommentsAndTakesAndEditsOwnOnes() throws Exception {
        signIn(token("jane@example.com", "secret123"), false);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(4, StreamState.PAST)));
        ChatWidget chat = room.findViewById(R.id.chat_widget);
        // Stream 4's recorded comments are loaded from the server and include one by another user.
        assertTrue(Host.idleUntil(() -> comment(chat, "That crowd!") != null, TIMEOUT));
        assertEquals("Tour diary #2", ((TextView) room.findViewById(R.id.stream_list_title)).getText().toString());
        assertEquals("Sam Social", comment(chat, "That crowd!").getUserName());

        String text = "Great show " + System.nanoTime();
        ((EditText) room.findViewById(R.id.chat_input_text)).setText(text);
        room.findViewById(R.id.chat_input_send).performClick();
        // A new comment must appear first in the adapter; the cast relies on every item in the
        // recorded room being a CommentMsgModel.
        assertTrue(Host.idleUntil(() -> !chat.getChatAdapter().getItems().isEmpty()
                && text.equals(((CommentMsgModel) chat.getChatAdapter().getItems().get(0)).getText()), TIMEOUT));
        CommentMsgModel mine = comment(chat, text);
        assertTrue(mine.isMe());

        assertTrue(Host.idleUntil(() -> commentRow(chat, mine.getId()) != null, TIMEOUT));
        // llEdit opens a MaterialDialog with a text input, and its positive button saves the new
        // text.
        commentRow(chat, mine.getId()).findViewById(R.id.llEdit).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, TIMEOUT));
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        edit.getInputEditText().setText(text + " (edited)");
        edit.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> (text + " (edited)").equals(((TextView) commentRow(chat, mine.getId())
                .findViewById(R.id.tvComment)).getText().toString()), TIMEOUT));
        // Anonymous server data must hold the edited text, so the edit was stored and not only
        // shown.
        assertTrue(serverComments(4, null).toString().contains(text + " (edited)"));
    }

    @Test
    public void recordedRoomLikesAndFlagsOthersComments() throws Exception {
        String text = "Mark was here " + System.nanoTime();
        String jane = token("jane@example.com", "secret123");
        // The second account posts a comment before sign-in, so the room loads it with no likes.
        call("POST", "/api/stream/past/4/addcomment", token("mark@example.com", "moderate42"), "{\"comment\":\"" + text + "\"}");
        signIn(jane, false);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(4, StreamState.PAST)));
        ChatWidget chat = room.findViewById(R.id.chat_widget);
        assertTrue(Host.idleUntil(() -> comment(chat, text) != null && commentRow(chat, comment(chat, text).getId()) != null, TIMEOUT));
        int id = comment(chat, text).getId();

        commentRow(chat, id).findViewById(R.id.ivLike).performClick();
        // A comment with no likes must read "1" after the like and be marked voted.
        assertTrue(Host.idleUntil(() -> "1".equals(((TextView) commentRow(chat, id).findViewById(R.id.tvLikes)).getText().toString()), TIMEOUT));
        assertTrue(comment(chat, text).getVoted());

        shadowOf(Looper.getMainLooper()).idle();
        commentRow(chat, id).findViewById(R.id.ivFlag).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), TIMEOUT));
        MaterialDialog flags = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The flag dialog's first reason is "Spam"; choosing it and confirming removes the comment
        // from the chat.
        assertEquals("Spam", flags.getItems().get(0).toString());
        flags.setSelectedIndex(0);
        flags.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> comment(chat, text) == null, TIMEOUT));
        // The flagged comment disappears only for the flagging account: its own server view omits
        // it, while the anonymous view still has it.
        assertFalse(serverComments(4, jane).toString().contains(text));
        assertTrue(serverComments(4, null).toString().contains(text));
    }

    @Test
    public void aGuestInTheRecordedRoomIsAskedToSignInAndTheBlockLeadsToSignIn() throws Exception {
        signIn(guest(), true);
        PlayerVideoActivity room = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, stream(4, StreamState.PAST)));
        ChatWidget chat = room.findViewById(R.id.chat_widget);
        assertTrue(Host.idleUntil(() -> comment(chat, "That crowd!") != null
                && commentRow(chat, comment(chat, "That crowd!").getId()) != null, TIMEOUT));
        // The refused like must open the drawer with the likes-permission text and leave the vote
        // count unchanged.
        int votes = comment(chat, "That crowd!").getVotes();
        commentRow(chat, comment(chat, "That crowd!").getId()).findViewById(R.id.ivLike).performClick();
        String asked = app.getString(R.string.error_permission_likes_desc);
        assertTrue(Host.idleUntil(() -> openDrawerWith(room.findViewById(R.id.drawer_layout), asked), TIMEOUT));
        assertEquals(votes, comment(chat, "That crowd!").getVotes());

        // The drawer's sign-in button must start LoginActivity, finish the room and clear the
        // stored access token.
        room.findViewById(R.id.drawer_sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(room.isFinishing());
        assertNull(SessionContext.getInstance().getAccessToken());
    }

    // --- helpers ---

    /** Signs in (a guest as the app's skip does) and lets the start screen load the profile; the main screen's intent. */
    private Intent signIn(String token, boolean guest) {
        // Token, first-time flag and simple-user flag are all set before SplashActivity is built,
        // and the assertion needs the splash screen to go on to MainActivity.
        Preferences.setFirstTimeOpen(app, false);
        SessionContext.getInstance().setAccessToken(token);
        // 1 marks a guest, 0 a registered account.
        App.getInstance().getAppComponent().getSharedPreference().put(CommonUtils.IS_SIMPLE_USER, guest ? 1 : 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Consumes the splash screen's start intent so callers can open MainActivity with it.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Signs in and picks Live Wendy in the main screen's drawer. */
    private StreamListScreenFragment liveWendy(String token, boolean guest) {
        MainActivity activity = open(MainActivity.class, signIn(token, guest));
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // Triggers the drawer menu item as a tap on it would.
        navigation.getMenu().performIdentifierAction(R.id.MenuLiveWendy, 0);
        // Idling lets the fragment transaction commit before R.id.contentView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        StreamListScreenFragment list = (StreamListScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.contentView);
        assertNotNull(list);
        // Waits for stream 1, so callers start from a loaded list.
        assertTrue(Host.idleUntil(() -> item(list.getAdapter().getItems(), 1) != null, TIMEOUT));
        return list;
    }

    private static void tab(StreamListScreenFragment list, int id) {
        // Finishes earlier queued work so the tab click is not handled mid-update.
        shadowOf(Looper.getMainLooper()).idle();
        list.getView().findViewById(id).performClick();
    }

    private static StreamListItem item(List<StreamListItem> items, int id) {
        // Linear search on id, first match wins; null when absent, which tests use to assert a
        // stream is missing from a tab.
        for (StreamListItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** The row of the stream, scrolled to and laid out. */
    private static View row(StreamListScreenFragment list, int id) {
        RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        StreamListItem item = item(list.getAdapter().getItems(), id);
        if (item != null) {
            // Scrolls only when the item is known; if it is missing, no row can match and null
            // comes back.
            recycler.scrollToPosition(list.getAdapter().getItems().indexOf(item));
        }
        // RecyclerView only lays out on a frame, so time is advanced before its children are read.
        frame();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            Object tag = recycler.getChildAt(i).getTag();
            // Rows are matched by their StreamListItem tag because child indexes count from the
            // first visible row, not from adapter position 0.
            if (tag instanceof StreamListItem && ((StreamListItem) tag).getId() == id) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    private static StreamListItem stream(int id, StreamState state) {
        // Only id and state matter to the player here; the other fields are empty, zero or the
        // current date, and the last argument repeats the id.
        return new StreamListItem(id, "", "", 0, 0, new Date(), state, false, id);
    }

    private static Fragment screen(PlayerVideoActivity room) {
        // The fragment in R.id.content tells the live room from the recorded one.
        return room.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static ChatMsgModel message(ChatWidget chat, String text) {
        for (MsgModel model : chat.getChatAdapter().getItems()) {
            // Exact text match; tests make texts unique so only one item can match.
            if (model instanceof ChatMsgModel && ((ChatMsgModel) model).getText().equals(text)) {
                return (ChatMsgModel) model;
            }
        }
        return null;
    }

    private static CommentMsgModel comment(ChatWidget chat, String text) {
        for (MsgModel model : chat.getChatAdapter().getItems()) {
            if (model instanceof CommentMsgModel && ((CommentMsgModel) model).getText().equals(text)) {
                return (CommentMsgModel) model;
            }
        }
        return null;
    }

    private static View commentRow(ChatWidget chat, int id) {
        RecyclerView recycler = chat.findViewById(R.id.recycler_view);
        List<MsgModel> items = chat.getChatAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            // Casts every item, so this works only where the adapter holds comments alone; with
            // duplicate ids the last match is scrolled to.
            if (((CommentMsgModel) items.get(i)).getId() == id) {
                recycler.scrollToPosition(i);
            }
        }
        frame();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            Object tag = recycler.getChildAt(i).getTag();
            if (tag instanceof CommentMsgModel && ((CommentMsgModel) tag).getId() == id) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the next frame come (layout passes wait for it). */
    private static void frame() {
        // Advances 20 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Whether a drawer under the root shows the text and is open once its slide has ended. */
    private static boolean openDrawerWith(View root, String text) {
        // Depth-first search; a TextView with exactly this text makes its ancestors be walked up
        // to the view directly under a DrawerLayout, and that view is the drawer checked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View view = root; view.getParent() instanceof View; view = (View) view.getParent()) {
                if (view.getParent() instanceof DrawerLayout) {
                    DrawerLayout drawer = (DrawerLayout) view.getParent();
                    // Nothing draws here, so the slide is moved on by hand.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    // computeScroll steps the drawer's slide, and the following idle runs the
                    // callbacks that settle its open state.
                    drawer.computeScroll();
                    shadowOf(Looper.getMainLooper()).idle();
                    // A matching TextView outside any DrawerLayout does not return here, and since
                    // it has no children the search reports false for it.
                    return drawer.isDrawerOpen(view);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Stops at the first child subtree that holds an open drawer with the text.
                if (openDrawerWith(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A second chat client, as Mark; the viewer count it joined with. */
    private JSONObject connectPeer() throws Exception {
        peer = IO.socket(app.getString(R.string.socket_url));
        // Listeners go on before connect so no early event is lost; each type name is captured so
        // queued events can be told apart.
        for (String event : new String[] {"comment", "upvote", "setUserInfo"}) {
            peer.on(event, args -> {
                try {
                    // put adds the "event" key to the received object and returns it;
                    // JSONException is wrapped because the listener cannot throw checked
                    // exceptions.
                    peerEvents.add(((JSONObject) args[0]).put("event", event));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        peer.connect();
        // The peer joins under its own name, which later shows on its chat messages.
        peer.emit("setUserInfo", new JSONObject().put("name", "Mark").toString());
        // Takes the first setUserInfo the peer receives as its join reply, whose data.count the
        // live-room test reads.
        return peerEvent("setUserInfo", event -> true);
    }

    private JSONObject peerEvent(String name, Predicate<JSONObject> test) throws InterruptedException {
        // The deadline is TIMEOUT milliseconds of wall-clock time.
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            // Idles the main looper on every turn so app code that emits on the socket keeps
            // running while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject event = peerEvents.poll(20, TimeUnit.MILLISECONDS);
            // Events that fail the name or predicate are dropped, not requeued, so a later call
            // cannot match them.
            if (event != null && name.equals(event.optString("event")) && test.test(event)) {
                return event;
            }
        }
        // Reached only after TIMEOUT passes without a match.
        throw new AssertionError("the second client got no " + name);
    }

    private static JsonArray serverComments(int stream, String token) throws IOException {
        // A null token reads the comments anonymously; they sit at data.video.comments in the
        // reply.
        return call("GET", "/api/stream/past/" + stream, token, null).getAsJsonObject("data")
                .getAsJsonObject("video").getAsJsonArray("comments");
    }

    private static String guest() throws IOException {
        // Simple registration returns a fresh guest token at data.token.
        return call("POST", "/api/simple-registration", null, "{\"os\":\"android\"}").getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.SERVER_PORT + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            // Sent as a bearer token only when one is given; guest and anonymous calls pass null.
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        if (json != null) {
            // A body is written, as UTF-8 JSON, only when json is non-null, so GET calls send
            // none.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An error status makes getInputStream throw IOException, failing the test; a reply that
        // is not a JSON object fails in getAsJsonObject.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonElement answer = new JsonParser().parse(in);
            return answer.getAsJsonObject();
        }
    }
}
