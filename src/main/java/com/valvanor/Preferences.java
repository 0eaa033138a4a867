/*
 * Static helpers keep app flags, cached server objects and local file paths in one private
 * SharedPreferences file. Each setter writes one key and calls apply(), so the in-memory value
 * changes at once and the disk write happens in the background. Objects such as the trend post,
 * backgrounds and shoe filter are stored as Gson JSON strings and decoded again on read. Media
 * URLs are built on the host string from App.getInstance(), so those methods need App.onCreate to
 * have run first.
 */
package com.valvanor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvanor.data.ShoeFilter;
import com.valvanor.rest.dto.BackgroundListDto;
import com.valvanor.rest.dto.PostDto;

public class Preferences {
    public static final String APP_PROTOCOL_VERSION = "25";
    /**
     * Evaluates to 15000, which is 15 seconds when used as milliseconds.
     */
    public static final int UPDATE_COMMENTS_TIMEOUT = 15 * 1000;

    public static final String APP_URL = "https://www.media-hub.example/application";
    private static final String AMAZON_URL = "https://s3.amazonaws.com/media-hub-app";
    /**
     * The media URLs below are built on this base, the app's server (the setting R.string.host).
     */
    public static String getAmazonUrl() {
        return App.getInstance().getString(R.string.host);
    }

    public static String getShoeVideoTutorial(Context context) {
        // Resolved on each call, so it follows the current host resource value.
        return getAmazonUrl() + "/upload/download/menu-video/Shoe+Cam.mp4";
    }


    /**
     * Every key below lives in this one file; MODE_PRIVATE keeps it readable only by this app.
     */
    private static final String PREF_FILE_NAME = "wendy_preferences";

    private static final String PREF_TREND_POST = "trend_post";
    private static final String PREF_IS_START_VIDEO_PLAYED = "is_start_video_played";
    private static final String PREF_IS_AD_VIDEO_PLAYED = "is_ad_video_played";
    private static final String PREF_START_VIDEO = "start_video";
    private static final String PREF_FIREBASE_TOKEN = "firebase_token";
    private static final String PREF_EVENTS_FIRST_TIME_SHOW = "events_first_time_show";
    private static final String PREF_EVENTS_FIRST_TIME_EXIT = "events_first_time_exit";
    private static final String PREF_IS_FIRST_TIME_OPEN = "is_first_time_open";
    private static final String PREF_USER_PICTURE_PATH = "user_picture_path";
    private static final String PREF_BACKGROUNDS = "backgrounds";
    private static final String PREF_IS_INTEREST_INITIALIZED = "is_interest_initialized";
    private static final String PREF_IS_SUDDENLY_INITIALIZED = "is_suddenly_initialized";
    private static final String PREF_IS_SHOE_VIDEO_PLAYED = "is_shoe_video_played";
    private static final String PREF_HAS_MY_SHOES = "has_my_shoes";
    private static final String PREF_SHOES_FILTER = "shoes_filter";

    private static SharedPreferences getPreferences(Context context) {
        // Each accessor calls this again; the platform caches the SharedPreferences instance per
        // file name, so repeated calls are cheap.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setTrendPost(Context context, PostDto post) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // A null post stores null, which SharedPreferences treats as removing the key, so
        // getTrendPost then returns null.
        editor.putString(PREF_TREND_POST, post == null ? null : new Gson().toJson(post));
        editor.apply();
    }

    public static PostDto getTrendPost(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String postStr = preferences.getString(PREF_TREND_POST, null);
        // A missing or empty string yields null; otherwise Gson rebuilds the PostDto from its
        // JSON.
        PostDto postDto = !TextUtils.isEmpty(postStr) ? new Gson().fromJson(postStr, PostDto.class) : null;
        return postDto;
    }

    public static void setStartVideoPlayed(Context context, boolean isPlayed) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IS_START_VIDEO_PLAYED, isPlayed);
        editor.apply();
    }

    public static boolean isStartVideoPlayed(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Defaults to false, so the start video counts as unplayed until set.
        return preferences.getBoolean(PREF_IS_START_VIDEO_PLAYED, false);
    }

    public static void setAdVideoPlayed(Context context, boolean isPlayed) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IS_AD_VIDEO_PLAYED, isPlayed);
        editor.apply();
    }

    public static boolean isAdVideoPlayed(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean(PREF_IS_AD_VIDEO_PLAYED, false);
    }

    public static void setStartVideo(Context context, String startVideo) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_START_VIDEO, startVideo);
        editor.apply();
    }

    public static String getStartVideo(Context context) {
        // When nothing is stored, falls back to a default clip under the host's /upload/download/
        // path; storing null removes the key and brings this default back.
        return getPreferences(context).getString(PREF_START_VIDEO, getAmazonUrl() + "/upload/download/It%27s+On!+A+New+Season+Begins+September+19th-ezS2dDSBWgg.mp4");
    }

    public static String getFirebaseToken(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(PREF_FIREBASE_TOKEN, null);
    }

    public static void setFirebaseToken(Context context, String token) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(PREF_FIREBASE_TOKEN, token).apply();
    }

    public static void setEventsFirstTimeShow(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_EVENTS_FIRST_TIME_SHOW, value);
        editor.apply();
    }

    public static boolean isEventsFirstTimeShow(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Unlike most flags here this defaults to true, so the events first-time show stays
        // pending until set to false.
        return preferences.getBoolean(PREF_EVENTS_FIRST_TIME_SHOW, true);
    }

    public static void setEventsFirstTimeExit(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_EVENTS_FIRST_TIME_EXIT, value);
        editor.apply();
    }

    public static boolean isEventsFirstTimeExit(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Also defaults to true until explicitly set to false.
        return preferences.getBoolean(PREF_EVENTS_FIRST_TIME_EXIT, true);
    }

    public static void setFirstTimeOpen(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IS_FIRST_TIME_OPEN, value);
        editor.apply();
    }

    public static boolean isFirstTimeOpen(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Defaults to true, so a fresh install reads as a first open until setFirstTimeOpen stores
        // false.
        return preferences.getBoolean(PREF_IS_FIRST_TIME_OPEN, true);
    }

    private static String getUserPictureKey(String remoteFile) {
        // Example: remoteFile "a.jpg" gives key "user_picture_path_a.jpg", one entry per remote
        // file.
        return PREF_USER_PICTURE_PATH + "_" + remoteFile;
    }

    public static String getUserPicturePath(Context context, String remoteFile) {
        String localPath = null;
        // A null or empty remote file returns null without reading storage.
        if (!TextUtils.isEmpty(remoteFile)) {
            SharedPreferences preferences = getPreferences(context);
            localPath = preferences.getString(getUserPictureKey(remoteFile), null);
        }
        return localPath;
    }

    public static void setUserPicturePath(Context context, String remoteFile, String localFile) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(getUserPictureKey(remoteFile), localFile).apply();
    }

    public static void setBackgrounds(Context context, BackgroundListDto backgrounds) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Same JSON scheme as the trend post; null clears the key.
        editor.putString(PREF_BACKGROUNDS, backgrounds == null ? null : new Gson().toJson(backgrounds));
        editor.apply();
    }

    public static BackgroundListDto getBackgrounds(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String postStr = preferences.getString(PREF_BACKGROUNDS, null);
        // A missing or empty value yields null rather than an empty list object.
        BackgroundListDto dto = !TextUtils.isEmpty(postStr) ? new Gson().fromJson(postStr, BackgroundListDto.class) : null;
        return dto;
    }

    public static boolean isInterestsInitialized(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean(PREF_IS_INTEREST_INITIALIZED, false);
    }

    public static void setInterestsInitalized(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putBoolean(PREF_IS_INTEREST_INITIALIZED, value).apply();
    }

    public static boolean isSuddenlyInitialized(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean(PREF_IS_SUDDENLY_INITIALIZED, false);
    }

    public static void setSuddenlyInitialized(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putBoolean(PREF_IS_SUDDENLY_INITIALIZED, value).apply();
    }

    public static boolean isShoeVideoPlayed(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean(PREF_IS_SHOE_VIDEO_PLAYED, false);
    }

    public static void setShoeVideoPlayed(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putBoolean(PREF_IS_SHOE_VIDEO_PLAYED, value).apply();
    }

    public static boolean hasMyShoes(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Defaults to false until setHasMyShoes stores true.
        return preferences.getBoolean(PREF_HAS_MY_SHOES, false);
    }

    public static void setHasMyShoes(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putBoolean(PREF_HAS_MY_SHOES, value).apply();
    }

    public static void setShoeFilter(Context context, ShoeFilter shoeFilter) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Null clears the key, so the next getShoeFilter returns a fresh default filter.
        editor.putString(PREF_SHOES_FILTER, shoeFilter == null ? null : new Gson().toJson(shoeFilter));
        editor.apply();
    }

    public static ShoeFilter getShoeFilter(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String shoeFilterStr = preferences.getString(PREF_SHOES_FILTER, null);
        // Unlike the other object getters this never returns null: a missing or empty value gives
        // a new default ShoeFilter.
        ShoeFilter shoeFilter = !TextUtils.isEmpty(shoeFilterStr) ? new Gson().fromJson(shoeFilterStr, ShoeFilter.class) : new ShoeFilter();
        return shoeFilter;
    }

}
