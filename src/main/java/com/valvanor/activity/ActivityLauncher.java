package com.valvanor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.dto.VideoDto;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.GetPostListRequest;
import com.valvanor.rest.request.VideoRequestType;

/**
 * Starts the app's screens with the extras each one reads.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /**
     * Opens the login screen. From the application context (clearTop false) the old task is
     * cleared, so nothing of the signed-out session stays below it.
     */
    public static void showLoginActivity(Context context, boolean clearTop) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP
                : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void showRegistrationActivity(Context context) {
        start(context, new Intent(context, RegistrationActivity.class));
    }

    public static void showMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void showUrlInBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showEventDetailsActivity(Context context, EventDto event) {
        start(context, new Intent(context, EventDetailsActivity.class)
                .putExtra(EventDetailsActivity.EXTRA_EVENT, event));
    }

    public static void showCreateOrderActivityForResult(Activity activity, EventDto event, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CreateOrderActivity.class)
                .putExtra(CreateOrderActivity.EXTRA_EVENT, event), requestCode);
    }

    public static void showEventOrderListActivity(Context context, EventDto event) {
        start(context, new Intent(context, OrderListActivity.class)
                .putExtra(OrderListActivity.EXTRA_EVENT, event));
    }

    public static void showEventCommentsActivity(Context context, EventDto event) {
        start(context, new Intent(context, EventCommentsActivity.class)
                .putExtra(EventCommentsActivity.EXTRA_EVENT, event));
    }

    public static void showEventPostsActivity(Context context, EventDto event) {
        start(context, new Intent(context, EventPostListActivity.class)
                .putExtra(EventPostListActivity.EXTRA_EVENT, event));
    }

    public static void showEventPhotoGalleryActivity(Context context, EventDto event) {
        start(context, new Intent(context, EventPhotoGalleryActivity.class)
                .putExtra(EventPhotoGalleryActivity.EXTRA_EVENT, event));
    }

    public static void showVideoListActivity(Context context, int entityId, String title,
                                             VideoRequestType videoRequestType, EventDto event) {
        start(context, new Intent(context, EventVideoListActivity.class)
                .putExtra(EventVideoListActivity.EXTRA_ENTITY_ID, entityId)
                .putExtra(EventVideoListActivity.EXTRA_ENTITY_TITLE, title)
                .putExtra(EventVideoListActivity.EXTRA_VIDEO_REQUEST_TYPE, videoRequestType.ordinal())
                .putExtra(EventVideoListActivity.EXTRA_EVENT, event));
    }

    public static void showEventChatActivity(Context context, EventDto event) {
        start(context, new Intent(context, EventChatActivity.class)
                .putExtra(EventChatActivity.EXTRA_EVENT, event));
    }

    public static void showEventCalendarActivity(Context context, EventRequestType eventRequestType) {
        start(context, new Intent(context, EventCalendarActivity.class)
                .putExtra(EventCalendarActivity.EXTRA_EVENT_REQUEST_TYPE, eventRequestType.ordinal()));
    }

    public static void showPostDetailsActivity(Context context, PostDto post,
                                               GetPostListRequest.PostRequestType postRequestType) {
        start(context, postDetailsIntent(context, post, postRequestType));
    }

    public static void showPostDetailsActivityForResult(Activity activity, PostDto post,
                                                        GetPostListRequest.PostRequestType postRequestType,
                                                        int requestCode) {
        activity.startActivityForResult(postDetailsIntent(activity, post, postRequestType), requestCode);
    }

    public static void showVideoDetailsActivity(Context context, EventDto event, VideoDto video, String entityTitle) {
        start(context, new Intent(context, VideoDetailsActivity.class)
                .putExtra(VideoDetailsActivity.EXTRA_EVENT, event)
                .putExtra(VideoDetailsActivity.EXTRA_VIDEO, video)
                .putExtra(VideoDetailsActivity.EXTRA_ENTITY_TITLE, entityTitle));
    }

    public static void showVideoPlayerActivity(Context context, String video) {
        start(context, new Intent(context, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, video));
    }

    public static void showVideoPlayerActivityForResult(Activity activity, String video, boolean hasControls,
                                                        int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, video)
                .putExtra(VideoPlayerActivity.EXTRA_HAS_CONTROLS, hasControls), requestCode);
    }

    public static void showShopDetailsActivity(Context context, ShopDto shop) {
        start(context, new Intent(context, ShopDetailsActivity.class)
                .putExtra(ShopDetailsActivity.EXTRA_SHOP, shop));
    }

    public static void showShopListActivity(Context context, int categoryId, String title) {
        start(context, new Intent(context, ShopListActivity.class)
                .putExtra(ShopListActivity.EXTRA_CATEGORY_ID, categoryId)
                .putExtra(ShopListActivity.EXTRA_CATEGORY_TITLE, title));
    }

    public static void showBlogDetailsActivity(Context context, BlogDto blog, BlogFilterRequestType filterRequestType) {
        start(context, new Intent(context, BlogDetailsActivity.class)
                .putExtra(BlogDetailsActivity.EXTRA_BLOG, blog)
                .putExtra(BlogDetailsActivity.EXTRA_BLOG_FILTER_REQUEST_TYPE, filterRequestType.name()));
    }

    public static void showHotTriviaListActivity(Context context, HotTriviaCategoryDto category) {
        start(context, new Intent(context, HotTriviaListActivity.class)
                .putExtra(HotTriviaListActivity.EXTRA_HOT_TRIVIA_CATEGORY, category));
    }

    public static void showHotTriviaActivity(Context context, HotTriviaDto trivia) {
        start(context, new Intent(context, HotTriviaQuestionActivity.class)
                .putExtra(HotTriviaQuestionActivity.EXTRA_HOT_TRIVIA, trivia));
    }

    /**
     * The trivia holds only its id and title, so the question screen takes it anew.
     */
    public static void showHotTriviaRetakenActivity(Context context, HotTriviaDto trivia) {
        showHotTriviaActivity(context, trivia);
    }

    public static void showTriviaResultsActivity(Context context, String title, HotTriviaDto trivia) {
        start(context, new Intent(context, HotTriviaResultsActivity.class)
                .putExtra(HotTriviaResultsActivity.TITLE_EXTRA, title)
                .putExtra(HotTriviaResultsActivity.EXTRA_TRIVIA, trivia));
    }

    public static void showTriviaResultsActivity(Context context, String title, int triviaId, boolean hasAd) {
        start(context, new Intent(context, HotTriviaResultsActivity.class)
                .putExtra(HotTriviaResultsActivity.TITLE_EXTRA, title)
                .putExtra(HotTriviaResultsActivity.EXTRA_TRIVIA_ID, triviaId)
                .putExtra(HotTriviaResultsActivity.EXTRA_HAS_AD, hasAd));
    }

    public static void showTriviaResultsDetailsActivity(Context context, int triviaId, String title) {
        start(context, new Intent(context, HotTriviaResultsDetailsActivity.class)
                .putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_ID, triviaId)
                .putExtra(HotTriviaResultsDetailsActivity.EXTRA_TRIVIA_TITLE, title));
    }

    public static void showTriviaLeaderboardActivity(Context context, int triviaId) {
        start(context, new Intent(context, HotTriviaLeaderboardActivity.class)
                .putExtra(HotTriviaLeaderboardActivity.EXTRA_TRIVIA_ID, triviaId));
    }

    public static void showProfileChangePasswordActivity(Context context) {
        start(context, new Intent(context, ProfileChangePasswordActivity.class));
    }

    public static void showShoeListActivity(Context context) {
        start(context, new Intent(context, ShoeListActivity.class));
    }

    public static void showMyShoeListActivity(Context context) {
        start(context, new Intent(context, MyShoeListActivity.class));
    }

    public static void showBookmarkedShoeListActivity(Context context) {
        start(context, new Intent(context, BookmarkedShoeListActivity.class));
    }

    public static void showShoeDetailsActivity(Context context, ShoeDto shoe) {
        start(context, new Intent(context, ShoeDetailsActivity.class)
                .putExtra(ShoeDetailsActivity.EXTRA_SHOE, shoe));
    }

    public static void showAddShoePhotoActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddShoePhotoActivity.class), requestCode);
    }

    public static void showCropImageActivityForResult(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageCropperActivity.class)
                .putExtra(ImageCropperActivity.EXTRA_IMAGE_PATH, path), requestCode);
    }

    private static Intent postDetailsIntent(Context context, PostDto post,
                                            GetPostListRequest.PostRequestType postRequestType) {
        return new Intent(context, PostDetailsActivity.class)
                .putExtra(PostDetailsActivity.EXTRA_POST, post)
                .putExtra(PostDetailsActivity.EXTRA_POST_REQUEST_TYPE, postRequestType.name());
    }

    /**
     * A context that is not an activity (the application's) needs a new task to start one.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
