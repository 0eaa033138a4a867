/*
 * Runs the main screen: a navigation drawer whose item taps swap a fragment into the content
 * container and set the toolbar title, together with in-app billing, push-notification deep links
 * and a server-driven drawer background and banner. onCreate binds the views, builds the Dagger
 * component, puts a background image behind the menu and a banner at its bottom, picks the first
 * fragment, handles notification extras, then starts billing setup. A successful setup triggers an
 * inventory query that records the premium price and ownership, which a later purchase uses for
 * revenue tracking. Each onStart refetches the backgrounds and re-applies menu visibility for the
 * stored user kind, and profile saves and purchases announce themselves by broadcast.
 */
package com.valvanor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.norvorio.di.IHasComponent;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.billing.IabHelper;
import com.valvanor.billing.IabResult;
import com.valvanor.billing.Inventory;
import com.valvanor.billing.Purchase;
import com.valvanor.billing.SkuDetails;
import com.valvanor.fragment.EventMainFragment;
import com.valvanor.fragment.HelpAndContactsFragment;
import com.valvanor.fragment.HotTriviaMainFragment;
import com.valvanor.fragment.PostDetailsFragment;
import com.valvanor.fragment.RadioFragment;
import com.valvanor.fragment.ShoeCategoryListFragment;
import com.valvanor.fragment.ShopCategoryListFragment;
import com.valvanor.fragment.SuddenlyFragment;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.BackgroundListDto;
import com.valvanor.rest.dto.BackgroundListResponseDto;
import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.MenuBannerDto;
import com.valvanor.rest.dto.MenuItemsDto;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.dto.VideoDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.GetBackgroundsRequest;
import com.valvanor.rest.request.GetPostListRequest;
import com.valvanor.rest.request.SaveProfileRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.TopCropImageView;
import com.valvanor.util.SharedPreferencesHelper;
import com.valvanor.wendylive.player.di.AppComponent;
import com.valvanor.wendylive.player.di.DaggerOldActivityComponent;
import com.valvanor.wendylive.player.di.OldActivityComponent;
import com.valvanor.wendylive.player.di.wrapper.DaggerWrapper;
import com.valvanor.wendylive.player.ui.screen.streamlist.StreamListScreenFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all three billing callbacks itself, so this one instance is passed as listener to
 * setup, inventory query and purchase flow.
 */
public class MainActivity extends ProgressActivity implements IabHelper.OnIabSetupFinishedListener,
        IabHelper.QueryInventoryFinishedListener,
        IabHelper.OnIabPurchaseFinishedListener,
        IHasComponent<OldActivityComponent>,
        BaseActivityView {
    public static final String TAG = "MainActivity";
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Built in code, not bound, so both are null until onCreate adds them to the navigation view.
     */
    TopCropImageView ivMenuBackground;
    ImageView ivMenuBanner;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Passed to the purchase flow; onActivityResult lets the billing helper see each result first
     * so it can match this code.
     */
    private static final int BUY_REQUEST_CODE = 1;
    IabHelper iabHelper;
    public static final String ACTION_PROFILE_SAVED = "ACTION_PROFILE_SAVED";
    public static final String ACTION_INVENTORY_UPDATED = "ACTION_INVENTORY_UPDATED";

    public static final int POST_REQUEST_CODE = 2;
    public static final int TRIVIA_REQUEST_CODE = 3;

    /**
     * Formatted price of the premium1 SKU from the inventory query; it stays null if the query
     * fails or returns no details, and then trackSubscription skips the charge event.
     */
    private String pricePremium;
    /**
     * Built lazily by injectDagger, cleared in onDestroy and rebuilt on demand by getComponent.
     */
    private OldActivityComponent oldActivityComponent;

    /**
     * Only flips the one-time Events flags: leaving Events for a different item clears the
     * first-exit flag, and opening Events clears the first-show flag. It must run before
     * currentMenuItemId is overwritten, because it compares the new item with the previous one.
     */
    private void showAddAfterNavigationItemSelected(int itemId) {
        if (currentMenuItemId != null && itemId != currentMenuItemId && currentMenuItemId == R.id.MenuEvents
                && Preferences.isEventsFirstTimeExit(this)) {
            Preferences.setEventsFirstTimeExit(this, false);
        } else if (itemId == R.id.MenuEvents
                && Preferences.isEventsFirstTimeShow(this)) {
            Preferences.setEventsFirstTimeShow(this, false);
        }
    }

    /**
     * Null until the first drawer selection, so the first-exit check cannot fire on the first tap.
     */
    private Integer currentMenuItemId;
    /**
     * Sign-in returns early, so currentMenuItemId keeps the previous screen's id; log-out swaps no
     * fragment but still reaches the bookkeeping at the end and becomes the current item.
     */
    NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            menuItem.setChecked(true);
            drawerLayout.closeDrawers();
            if (menuItem.getItemId() == R.id.MenuLogOut) {
                MixpanelHelper.trackEvent("Clicked", "type", "Logout");
                App.getInstance().logOut();
            } else if (menuItem.getItemId() == R.id.MenuSingIn) {
                MixpanelHelper.trackEvent("Clicked", "type", "SignInButton");
                ActivityLauncher.showLoginActivity(MainActivity.this, true);
                return true;
            } else if (menuItem.getItemId() == R.id.MenuEvents) {
                showFragment(new EventMainFragment(), "EventMainFragment");
                getSupportActionBar().setTitle("Events");
            } else if (menuItem.getItemId() == R.id.MenuProfile) {
                showFragment(new ProfileMainFragment(), "ProfileMainFragment");
                getSupportActionBar().setTitle("Profile settings");
            } else if (menuItem.getItemId() == R.id.MenuHotPosts) {
                showFragment(new PostMainFragment(), "PostListFragment");
                getSupportActionBar().setTitle(R.string.hot_posts);
            } else if (menuItem.getItemId() == R.id.MenuHotTrivia) {
                showFragment(new HotTriviaMainFragment(), "HotTriviaMainFragment");
                getSupportActionBar().setTitle(R.string.hot_trivia);
            } else if (menuItem.getItemId() == R.id.MenuLiveWendy) {
                getSupportActionBar().setTitle(R.string.live_wendy);
                // The tag comes from the fragment itself rather than a literal, unlike the other
                // items.
                StreamListScreenFragment streamListScreenFragment = StreamListScreenFragment.open();
                showFragment(streamListScreenFragment, streamListScreenFragment.getName());
            } else if (menuItem.getItemId() == R.id.MenuSuddenlyWendy) {
                showFragment(new SuddenlyFragment(), "SuddenlyFragment");
                getSupportActionBar().setTitle("Suddenly Wendy");
            } else if (menuItem.getItemId() == R.id.MenuRadio) {
                showFragment(new RadioFragment(), "RadioFragment");
                getSupportActionBar().setTitle("Radio");
            } else if (menuItem.getItemId() == R.id.MenuOurBlog) {
                showFragment(new BlogMainFragment(), "BlogMainFragment");
                getSupportActionBar().setTitle("Our Blogs");
            } else if (menuItem.getItemId() == R.id.MenuSpecialOffers) {
                // Special offers and shopping share one fragment class and tag; the boolean
                // argument selects the mode.
                showFragment(ShopCategoryListFragment.getInstance(true), "ShopCategoryListFragment");
                getSupportActionBar().setTitle("Special Offers");
            } else if (menuItem.getItemId() == R.id.MenuOurShop) {
                showFragment(ShopCategoryListFragment.getInstance(false), "ShopCategoryListFragment");
                getSupportActionBar().setTitle("Shopping");
            } else if (menuItem.getItemId() == R.id.MenuShoeCam) {
                showFragment(ShoeCategoryListFragment.getInstance(), "ShoeCategoryListFragment");
                getSupportActionBar().setTitle(R.string.shoe_cam);
            } else if (menuItem.getItemId() == R.id.MenuHelp) {
                showFragment(new HelpAndContactsFragment(), "HelpAndContactsFragment");
                getSupportActionBar().setTitle("Help and Contact");
            } else {
                // Any item without its own branch gets a placeholder titled with the item's text.
                showFragment(DummyFragment.getInstance(menuItem.getTitle().toString()), "DUMMY_FRAGMENT");
            }
            // Runs before the assignment below so it still sees the previously selected item.
            showAddAfterNavigationItemSelected(menuItem.getItemId());
            currentMenuItemId = menuItem.getItemId();
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of drawerLayout, toolbar or navigationView below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Needs the content view to exist, since the component is built with the contentView
        // container.
        injectDagger();
        navigationView.setNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // At this point the menu list is child 0; it must be read before the background is
        // inserted at index 0, which would shift it. Its bottom margin leaves room for the banner.
        View menuList = navigationView.getChildAt(0);
        ViewGroup.MarginLayoutParams menuListLp = (ViewGroup.MarginLayoutParams) menuList.getLayoutParams();
        menuListLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.menu_list_margin_bottom);

        ivMenuBackground = new TopCropImageView(this);
        ivMenuBackground.setAlignRight(true);
        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the image beneath the menu list so the list draws on top of it.
        navigationView.addView(ivMenuBackground, 0, backgroundLayoutParams);

        ivMenuBanner = new ImageView(this);
        ivMenuBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bannerLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.menu_banner_margin);
        bannerLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.menu_banner_margin);
        bannerLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.menu_banner_margin);
        // A clickable view consumes taps, so touches on the banner do not reach the menu behind
        // it; a click action is attached only when the server supplies an Android URL.
        ivMenuBanner.setClickable(true);
        navigationView.addView(ivMenuBanner, bannerLayoutParams);

        // Opening the drawer hides the keyboard; closing only defers to the default behaviour.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                UIHelper.hideKeyboard(MainActivity.this);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();

        // Only the presence of EXTRA_MENU is checked, not its value; such launches open directly
        // on Radio with its drawer item checked, all others start on hot topics.
        if (getIntent().hasExtra("EXTRA_MENU")) {
            showFragment(new RadioFragment(), "RadioFragment");
            getSupportActionBar().setTitle("Radio");
            navigationView.setCheckedItem(R.id.MenuRadio);
        } else {
            showHotPost();
        }

        // Runs after the first fragment is chosen, so a notification's detail screen opens on top
        // of it.
        handleNotificationIntent();


        iabHelper = new IabHelper(this, getString(R.string.public_key));
        // Setup is asynchronous; its outcome arrives in onIabSetupFinished.
        iabHelper.startSetup(this);
        // Applies cached backgrounds at once; the fetch in onStart refreshes them later.
        setMenuBackground();
        BackgroundListDto backgroundListDto = Preferences.getBackgrounds(this);
        // With nothing cached the argument is null, which keeps Special Offers hidden until the
        // server replies.
        updateMenuItemsVisibility(backgroundListDto != null ? backgroundListDto.getMenuItems() : null);
    }

    /**
     * Builds the component at most once while the field is set; it must run after setContentView
     * or the container lookup would return null.
     */
    private void injectDagger() {
        if (oldActivityComponent == null) {
            AppComponent appComponent = DaggerWrapper.getAppComponent(this);
            oldActivityComponent = DaggerOldActivityComponent
                    .builder()
                    .appComponent(appComponent)
                    .local(new OldActivityComponent.Local(this, this, findViewById(R.id.contentView)))
                    .build();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For intents delivered to a running instance, only a hot-trivia extra is acted on,
        // opening that trivia screen directly.
        if (intent.hasExtra("EXTRA_HOT_TRIVIA")) {
            ActivityLauncher.showHotTriviaActivity(this, (HotTriviaDto) intent.getSerializableExtra("EXTRA_HOT_TRIVIA"));
        }
    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so backgrounds and sign-in state changed
        // elsewhere are picked up.
        super.onStart();
        executeGetBackgroundsRequest();
        checkUserAuthState();
    }

    /**
     * The stored simple-user flag decides which account items the drawer shows.
     */
    private void checkUserAuthState() {
        SharedPreferencesHelper sharedPreference = App.getInstance().getAppComponent().getSharedPreference();
        boolean simpleUser = sharedPreference.isSimpleUser();
        updateMenuIcons(simpleUser);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // When the billing helper consumes the result it is a purchase reply; otherwise the normal
        // dispatch runs so fragments still receive their own results.
        if (iabHelper == null) {
            onActivityResultInternal(requestCode, resultCode, data);
        } else {
            // Pass on the activity result to the helper for handling
            if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
                onActivityResultInternal(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Gives the billing branch a way to reach the default onActivityResult without re-entering the
     * helper check.
     */
    private void onActivityResultInternal(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showMixPanelSurveyIfAvailable() {
        MixpanelAPI api = App.getInstance().getMixpanelAPI();
        if (api != null) {
            api.getPeople().showSurveyIfAvailable(this);
        }
    }


    /**
     * A stored trend post is shown only once: it is cleared from preferences before its details
     * appear, so later calls fall back to the post list under the same tag.
     */
    private void showHotPost() {
        getSupportActionBar().setTitle("Hot Topics");
        PostDto trendPost = Preferences.getTrendPost(this);
        if (trendPost != null) {
            Preferences.setTrendPost(this, null);
            showFragment(PostDetailsFragment.getInstance(trendPost), "PostListFragment");
        } else {
            showFragment(new PostMainFragment(), "PostListFragment");
        }
    }

    /**
     * Does nothing without a session user. While the request runs, progress is shown and the
     * drawer icon is disabled; success and failure both restore them. On success the returned user
     * replaces the session user, a new avatar's local path is stored against the returned picture
     * URL, and ACTION_PROFILE_SAVED is broadcast.
     */
    public void executeSaveProfileRequest(File avatar, String password, SaveProfileRequest.ProfileType profileType) {
        UserDto user = SessionContext.getInstance().getUser();
        if (user != null) {
            showProgress(true);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            getSpiceManager().execute(new SaveProfileRequest(user, avatar, password, profileType), new BaseResponseListener<UserResponseDto>() {
                @Override
                public void onRequestSuccess(UserResponseDto userResponseDto) {
                    SessionContext.getInstance().setUser(userResponseDto.getData());
                    hideProgress();
                    actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                    if (avatar != null) {
                        Preferences.setUserPicturePath(MainActivity.this, userResponseDto.getData().getPic(), avatar.getAbsolutePath());
                    }
                    Toast.makeText(MainActivity.this, "Profile is saved", Toast.LENGTH_LONG).show();
                    sendBroadcast(new Intent(MainActivity.ACTION_PROFILE_SAVED));
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    hideProgress();
                    actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                    showErrorMessage(MainActivity.this);
                }
            });
        }
    }

    public void executeGetBackgroundsRequest() {
        // Banner and menu visibility update only when data is present, but the response data is
        // saved to preferences even when null and the background is rebuilt from the saved value.
        getSpiceManager().execute(new GetBackgroundsRequest(), new BaseResponseListener<BackgroundListResponseDto>() {
            @Override
            public void onRequestSuccess(BackgroundListResponseDto response) {
                if (response.getData() != null) {
                    showMenuBanner(response.getData().getMenuBanner());
                    updateMenuItemsVisibility(response.getData().getMenuItems());
                }
                Preferences.setBackgrounds(MainActivity.this, response.getData());
                setMenuBackground();
            }
        });
    }

    private void showMenuBanner(final MenuBannerDto menuBanner) {
        // Requires a non-empty image and status 1; otherwise nothing is changed, so any earlier
        // image and click listener remain.
        if (menuBanner != null && !TextUtils.isEmpty(menuBanner.getImage()) && menuBanner.getStatus() == 1) {
            Glide.with(this).load(menuBanner.getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(false).into(ivMenuBanner);
            if (!TextUtils.isEmpty(menuBanner.getUrlAndroid())) {
                ivMenuBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.showUrlInBrowser(MainActivity.this, menuBanner.getUrlAndroid());
                    }
                });
            }
        }
    }

    private void updateMenuItemsVisibility(MenuItemsDto menuItemsDto) {
        MenuItem specialOfferMenuItem = navigationView.getMenu().findItem(R.id.MenuSpecialOffers);
        if (specialOfferMenuItem != null) {
            // Visible only when the whole chain is present and enabled; a null argument at any
            // level hides the item.
            specialOfferMenuItem.setVisible(menuItemsDto != null && menuItemsDto.getSpecialOffers() != null && menuItemsDto.getSpecialOffers().isEnabled());
        }
    }


    private void updateMenuIcons(boolean isSimpleUser) {
        Menu menu = navigationView.getMenu();
        // Profile and log-out are always shown exactly when sign-in is hidden.
        menu.findItem(R.id.MenuProfile).setVisible(!isSimpleUser);
        menu.findItem(R.id.MenuLogOut).setVisible(!isSimpleUser);
        menu.findItem(R.id.MenuSingIn).setVisible(isSimpleUser);
    }


    private void setMenuBackground() {
        ImageHelper.buildBackground(this, ImageHelper.BackgroundType.DRAWER_MENU, ivMenuBackground);
    }


    private void showFragment(Fragment fragment, String TAG) {
        // Clears any progress state of the previous screen before replacing the container's
        // fragment; the commit is asynchronous, so the new fragment attaches later. The TAG
        // parameter shadows the class constant.
        resetProgress();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentView, fragment, TAG)
                .commit();
    }


    @Override
    public void onIabSetupFinished(IabResult result) {
        // The inventory is queried only after a successful setup; on failure the price stays null
        // and the premium flag is left as it was.
        if (result.isSuccess()) {
            requestInventory();
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (result.isSuccess()) {
            SkuDetails premium1 = inv.getSkuDetails("premium1");
            if (premium1 != null)
                pricePremium = premium1.getPrice();

            // Called with false when premium1 is not owned, so a query can also clear the flag.
            App.getInstance().setHasPremium(inv.hasPurchase("premium1"));
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared so getComponent rebuilds it if asked; Mixpanel is flushed so queued events are
        // sent.
        oldActivityComponent = null;
        MixpanelAPI mixpanelAPI = App.getInstance().getMixpanelAPI();
        if (mixpanelAPI != null)
            mixpanelAPI.flush();
        super.onDestroy();
    }

    public void buyPremium() {
        try {
            // Results arrive in onIabPurchaseFinished; an IllegalStateException from the helper is
            // only logged and no purchase starts.
            iabHelper.launchSubscriptionPurchaseFlow(this, "premium1", BUY_REQUEST_CODE, this, "qwer");
        } catch (IllegalStateException ex) {
            Log.e(TAG, "buy premium error", ex);
        }
    }

    private void requestInventory() {
        iabHelper.queryInventoryAsync(this);
    }


    /**
     * Placeholder for drawer items without a screen; the title travels in the arguments bundle, so
     * it survives fragment recreation, and the action bar is retitled once the activity exists.
     */
    public static class DummyFragment extends Fragment {

        public static DummyFragment getInstance(String title) {
            DummyFragment fragment = new DummyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString("title"));
        }
    }


    /**
     * Opens a detail screen for a push notification: the type extra picks the screen, built from a
     * DTO holding only the numeric id, or category_id for trivia. Each case parses with
     * Integer.valueOf, so a missing or non-numeric id throws NumberFormatException. Unknown types
     * are tracked but open nothing; for example type=shop with id "12" opens shop details for
     * ShopDto(12).
     */
    private void handleNotificationIntent() {
        if (getIntent() != null && getIntent().hasExtra("type")) {
            if (getIntent().hasExtra("type")) {
                String type = getIntent().getStringExtra("type");
                String id = getIntent().getStringExtra("id");
                String categoryId = getIntent().getStringExtra("category_id");
                trackMixPanelEvent(type, id);
                switch (type) {
                    case "event":
                        EventDto event = new EventDto(Integer.valueOf(id));
                        ActivityLauncher.showEventDetailsActivity(this, event);
                        break;
                    case "hottopic":
                        PostDto post = new PostDto(Integer.valueOf(id));
                        ActivityLauncher.showPostDetailsActivity(this, post, GetPostListRequest.PostRequestType.HOT);
                        break;
                    case "suddenly":
                    // Both types share the video details screen, labelled Suddenly.
                    case "video":
                        VideoDto video = new VideoDto(Integer.valueOf(id));
                        ActivityLauncher.showVideoDetailsActivity(this, null, video, "Suddenly");
                        break;
                    case "shop":
                        ShopDto shop = new ShopDto(Integer.valueOf(id));
                        ActivityLauncher.showShopDetailsActivity(this, shop);
                        break;
                    case "ourblog":
                        BlogDto blog = new BlogDto(Integer.valueOf(id));
                        ActivityLauncher.showBlogDetailsActivity(this, blog, BlogFilterRequestType.CURRENT);
                        break;
                    case "etrivia":
                        HotTriviaCategoryDto categoryDto = new HotTriviaCategoryDto(Integer.valueOf(categoryId));
                        ActivityLauncher.showHotTriviaListActivity(this, categoryDto);
                        break;
                }
            }
        }
    }

    /**
     * Records every notification tap as a Clicked event with the raw type and id strings,
     * including types the switch ignores.
     */
    private void trackMixPanelEvent(String type, String id) {
        Map<String, Object> props = new HashMap<>();
        props.put("type", "PushNotification");
        props.put("push notification type", type);
        props.put("push notification id", id);
        MixpanelHelper.trackEvent("Clicked", props);
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        // The failure check comes first, so info is not read when the purchase did not succeed;
        // only premium1 grants premium, tracking and the ACTION_INVENTORY_UPDATED broadcast.
        if (result.isSuccess() && info.getSku().equals("premium1")) {
            App.getInstance().setHasPremium(true);
            trackSubscription(info);
            sendBroadcast(new Intent(MainActivity.ACTION_INVENTORY_UPDATED));
        } else {
            Log.d(TAG, result.getMessage());
        }
    }

    private void trackSubscription(Purchase info) {
        try {
            MixpanelHelper.trackEvent("Subscription", new JSONObject(info.getOriginalJson()));
            if (!TextUtils.isEmpty(pricePremium)) {
                // Keeps only digits, dots and commas, then turns commas into dots: "$4.99" gives
                // 4.99 and "4,99 €" gives 4.99, but "1,299.00" becomes "1.299.00" and fails to
                // parse. The catch then logs it and skips the charge, though the subscription
                // event was already sent.
                double revenue = Double.parseDouble(pricePremium.replaceAll("[^\\d.,]", "").replace(',', '.'));
                MixpanelHelper.trackCharge(revenue, new JSONObject(info.getOriginalJson()));
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e("SuddenlyAdActivity", "Mix panel tracking error", e);
        }
    }

    @Override
    public OldActivityComponent getComponent() {
        // Builds the component on demand, so it is available even if asked for before onCreate's
        // injection or after onDestroy cleared it.
        injectDagger();
        return oldActivityComponent;
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is nothing to hide; focus is cleared before the soft keyboard
        // is dismissed for that view's window.
        View view = this.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
