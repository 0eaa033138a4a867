/*
 * Checks, through Robolectric and the stub server, what the base library's graphs hand out. The
 * main screen's OldActivityComponent serves the live-stream API, the DPUtils answer handling, the
 * UI and throwable resolvers, the bus and the global subscription manager. PlayerVideoActivity's
 * component injects its presenter and host container. Each test signs in with a token fetched
 * straight from the stub server, then opens a MainActivity whose graph it uses. Messages from the
 * resolvers are checked by polling the window's view tree for a TextView with exactly that text.
 */
package com.valvanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.norvorio.domainlayer.models.ServerErrorException;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.utils.bus.Bus;
import com.github.norvorio.utils.bus.Queue;
import com.valvanor.activity.MainActivity;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.wendylive.player.business.stremalist.StreamListItem;
import com.valvanor.wendylive.player.business.stremalist.StreamState;
import com.valvanor.wendylive.player.data.rest.ErrorBody;
import com.valvanor.wendylive.player.data.rest.StreamEntity;
import com.valvanor.wendylive.player.data.rest.StreamResponse;
import com.valvanor.wendylive.player.data.rest.WendyResponse;
import com.valvanor.wendylive.player.di.OldActivityComponent;
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity;
import com.valvanor.wendylive.player.ui.screen.streamroom.VideoRoomScreenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base library com.github.norvorio as the main screen's graph (DaggerOldActivityComponent)
 * and the live screen's graph (DaggerActivityComponent) hand it out.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest extends AppTest {

    /**
     * A new main screen for each test; the resolvers' messages are searched for in its window.
     */
    private MainActivity main;
    /**
     * The graph of that main screen; every test takes its library objects from it.
     */
    private OldActivityComponent component;

    @Before
    public void openMainScreen() throws Exception {
        // The token goes into the session before the activity opens, so the screen starts signed
        // in. AppTest clears the session before each test, so this runs again each time.
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        main = open(MainActivity.class, new Intent(app, MainActivity.class));
        component = main.getComponent();
    }

    @Test
    public void mainScreenGraphServesTheLiveApiAndResolversOfItsOwn() {
        // A real request to the stub server. handleAnswer turns the wrapped answer into a plain
        // StreamResponse, or into an error. blockingGet waits for it on the test thread.
        StreamResponse past = component.provideLiveStreamApi().pastStreams(50, 0)
                .compose(component.getDPUtilsImpl().<StreamResponse>handleAnswer())
                .blockingGet();
        // The |= keeps found true once any title matches, so the order in which the server lists
        // the streams doesn't matter.
        boolean found = false;
        for (StreamEntity stream : past.getStreams()) {
            found |= stream.getTitle().equals("Tour diary #1");
        }
        assertTrue("the past streams came through", found);

        // The graph's base activity view is the very activity that built the graph.
        assertSame(main, component.provideBaseActivityView());
        component.getUIResolver().showMessage("Hello from the main screen");
        assertTrue(shows(main, "Hello from the main screen"));

        // Each activity gets its own resolvers (Local holds its views) over the app-wide bus.
        OldActivityComponent other = open(MainActivity.class, new Intent(app, MainActivity.class)).getComponent();
        // Within one graph, repeated calls return the same resolver. A second MainActivity's graph
        // makes another. The bus is a single object shared by both.
        assertSame(component.getUIResolver(), component.getUIResolver());
        assertNotSame(component.getUIResolver(), other.getUIResolver());
        assertSame(component.provideBus(), other.provideBus());
    }

    @Test
    public void liveScreenGraphInjectsThePlayerScreen() {
        // A past stream with id 3, built by hand. PlayerVideoActivity.open turns it into the
        // intent that starts the player.
        StreamListItem item = new StreamListItem(3, "Tour diary #1", "", 0, 0, new Date(),
                StreamState.PAST, false, 3);
        PlayerVideoActivity player = open(PlayerVideoActivity.class, PlayerVideoActivity.open(app, item));
        // Both the presenter and the injected toolbar resolver field are set once setup returns.
        assertTrue(player.getPresenter() != null && player.toolbarResolver != null);
        assertSame(player, player.getComponent().hostContainer());
        // The stream room fragment may not be in the container yet when setup ends, so the test
        // idles until it shows up rather than checking once.
        assertTrue(Host.idleUntil(() -> player.getSupportFragmentManager()
                .findFragmentById(player.getContainerID()) instanceof VideoRoomScreenFragment, TIMEOUT));
        assertTrue(shows(player, app.getString(R.string.video_title)));
    }

    @Test
    public void errorsBecomeMessagesOfTheirKind() {
        DPUtils dpUtils = component.getDPUtilsImpl();
        ThrowableResolver resolver = component.getThrowableResolver();

        // An error answer fails with the server's code and message, and shows that message.
        TestObserver<Object> answer = Single.just(new WendyResponse<Object>(null,
                new ErrorBody(410, Collections.singletonList("The stream has ended."))))
                .compose(dpUtils.handleAnswer())
                .test();
        // The first error is cast. Any other exception type would fail the test here with a
        // ClassCastException.
        ServerErrorException error = (ServerErrorException) answer.errors().get(0);
        assertEquals(410, error.getCode());
        // Given to the throwable resolver, the server's own message text is what appears on the
        // main screen.
        resolver.handleThrowable(error);
        assertTrue(shows(main, "The stream has ended."));

        // A server that refuses the request (a stream it doesn't have).
        TestObserver<StreamEntity> missing = component.provideLiveStreamApi().pastStreamById(9999)
                .compose(dpUtils.<StreamEntity>handleAnswer())
                .test();
        // This request crosses the network, so the observer is awaited. The Single above had
        // already failed when test() returned.
        missing.awaitTerminalEvent(TIMEOUT, TimeUnit.MILLISECONDS);
        missing.assertError(HttpException.class);
        resolver.handleThrowable(missing.errors().get(0));
        // An HttpException is shown as the library's generic server error string, not as text
        // taken from the answer.
        assertTrue(shows(main, app.getString(R.string.norvorio_error_server)));

        // The ConnectException is made by hand and no connection is tried, yet it is shown as the
        // network error.
        resolver.handleThrowable(new ConnectException("Connection refused"));
        assertTrue(shows(main, app.getString(R.string.norvorio_error_network)));
    }

    @Test
    public void busDeliversToEverySubscriberOfTheQueue() throws Exception {
        // The app-wide bus that the other graphs share too.
        Bus bus = component.provideBus();
        // A queue built separately, even one for the same String type, is another channel: the
        // third observer gets nothing from a publish to votes.
        Queue<String> votes = Queue.of(String.class).build();
        TestObserver<String> first = bus.queue(votes).test();
        TestObserver<String> second = bus.queue(votes).test();
        TestObserver<String> other = bus.queue(Queue.of(String.class).build()).test();
        // The assertions follow with no idling, so publish delivers to both subscribers before it
        // returns.
        bus.publish(votes, "stream 3");
        first.assertValues("stream 3");
        second.assertValues("stream 3");
        other.assertNoValues();

        // Global work has no caller to report to: its error goes over the bus to the screen's
        // throwable resolver (made when a screen first asks for it).
        component.getThrowableResolver();
        // The composed Observable is dropped and nothing here subscribes to it. The test still
        // expects the message, so the manager's transformer starts the work itself and sends the
        // error to the resolver created just above.
        Observable.error(new ServerErrorException(500, "The vote was not saved."))
                .compose(component.getGlobalSubscriptionManager().subscribe());
        assertTrue(shows(main, "The vote was not saved."));
    }

    @Test
    public void globalCacheSharesOneRunPerKeyWhileItRuns() {
        // createCached shares one run among the callers that give the same string key.
        GlobalSubscriptionManager manager = component.getGlobalSubscriptionManager();
        AtomicInteger runs = new AtomicInteger();
        // The subject decides when the shared run emits and completes, so both observers are
        // attached while it is still running.
        PublishSubject<String> server = PublishSubject.create();
        // runs counts subscriptions to the source. It ends at 1 with two observers, which shows
        // the run was shared.
        Observable<String> first = manager.createCached("pastStreamById3",
                server.doOnSubscribe(d -> runs.incrementAndGet()));
        // The key is already taken, so this call returns the first Observable and its own source
        // is never used.
        Observable<String> second = manager.createCached("pastStreamById3", Observable.just("another run"));
        assertSame(first, second);
        TestObserver<String> a = first.test();
        TestObserver<String> b = second.test();
        server.onNext("Tour diary #1");
        server.onComplete();
        a.assertResult("Tour diary #1");
        b.assertResult("Tour diary #1");
        assertEquals(1, runs.get());

        // A different key gets a run of its own.
        manager.createCached("pastStreamById4", Observable.just("Tour diary #2")).test().assertResult("Tour diary #2");
        // Once the run has ended the key is free: the next request runs anew.
        manager.createCached("pastStreamById3", Observable.just("fresh")).test().assertResult("fresh");
    }

    /**
     * Waits (letting animations run) until a text view of the screen shows the text.
     */
    private static boolean shows(Activity activity, String text) {
        // Each poll moves the main looper on by 50 ms so that posted work and animations run
        // before the tree is searched. idleUntil gives up after TIMEOUT, and shows then returns
        // false.
        return Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return hasText(activity.getWindow().getDecorView(), text);
        }, TIMEOUT);
    }

    /**
     * A depth-first search for a TextView whose whole text equals the wanted string. A partial
     * match doesn't count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
