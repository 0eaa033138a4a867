/*
 * Builds image URLs for the app's storage layout and loads them into views with Glide. Most URLs
 * are the storage base from Preferences plus "/uploads/", a type folder, an optional width bucket
 * and the file name. The list loaders combine getPhotoUrl, imageTypeToStr and getImageSize to pick
 * a bucketed size from the target width, with a smaller thumbnail first. Backgrounds come from the
 * stored BackgroundListDto, with a bundled drawable as the fallback.
 */
package com.valvanor.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.rest.dto.BackgroundListDto;
import com.valvanor.rest.dto.IImageHolder;
import com.valvanor.rest.dto.IStatus;
import com.valvanor.rest.dto.IVideoHolder;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.request.RequestType;

public class ImageHelper {

    /**
     * Width limit for the thumbnail preview; getImageSize(300) maps it to the 300 bucket.
     */
    public static final int THUMBNAIL_WIDTH = 300;
    /**
     * Passed as the width for small list images; it is below THUMBNAIL_WIDTH, so those loads get
     * no thumbnail.
     */
    public static final int SMALL_WIDTH = 150;

    public enum BackgroundType {
        LOGIN,
        SUDDENLY,
        SHOPPING,
        SPECIAL_OFFERS,
        SHOE_CAM,
        TRIVIA,
        DRAWER_MENU,
        HELP;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Padding is set before the branches and reset to 0 when the status is neither "preview" nor
     * "scheduled", so a recycled view loses both its icon and its gap.
     */
    public static void setStatusTitleDrawable(TextView textView, IStatus status) {
        textView.setCompoundDrawablePadding(textView.getContext().getResources().getDimensionPixelOffset(R.dimen.status_title_padding));
        if ("preview".equals(status.getStatus())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.preview, 0, 0, 0);
        } else if ("scheduled".equals(status.getStatus())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_range, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setCompoundDrawablePadding(0);
        }
    }

    public static String getUserPhotoUrl(Context context, UserDto user) {
        return getUserPhotoUrl(context, user.getPic());
    }

    public static String getTriviaCategoryPictureUrl(HotTriviaCategoryDto triviaCategoryDto){
        String url = null;
        // Both the folder and image2 must be non-empty; otherwise the result is null.
        if (TextUtils.isEmpty(triviaCategoryDto.getImagesFolder()) == false &&
            TextUtils.isEmpty(triviaCategoryDto.getImage2()) == false) {
            url = triviaCategoryDto.getImagesFolder() + "/" +  triviaCategoryDto.getImage2();
        }
        return url;
    }

    public static String getTriviaCategoryPictureForListUrl(HotTriviaCategoryDto triviaCategoryDto){
        String url = null;
        if (TextUtils.isEmpty(triviaCategoryDto.getImagesFolder()) == false &&
                TextUtils.isEmpty(triviaCategoryDto.getImage()) == false) {
            url = triviaCategoryDto.getImagesFolder() + "/" +  triviaCategoryDto.getImage();
        }
        return url;
    }

    /**
     * When the holder has no folder, the default base plus "/uploads/picture/" is used; either way
     * the result is null if the image name is empty.
     */
    public static String getPictureUrl(IImageHolder holder) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(holder.getImagesFolder())){
            builder.append(Preferences.getAmazonUrl()).append("/uploads/picture/");
        } else {
            builder.append(holder.getImagesFolder()).append("/");
        }
        String url = null;
        if (!TextUtils.isEmpty(holder.getImage())) {
            builder.append(holder.getImage());
            url = builder.toString();
        }
        return url;
    }

    /**
     * Needs both the video image folder and the file name; otherwise the result is null.
     */
    public static String getVideoPictureUrl(IVideoHolder holder) {
        String url = null;
        if (TextUtils.isEmpty(holder.getVideoImageFolder()) == false &&
                TextUtils.isEmpty(holder.getVideoImage()) == false) {
            url = holder.getVideoImageFolder() + "/" +  holder.getVideoImage();
        }
        return url;
    }

    public static String getUserPhotoUrl(Context context, String imagePath) {
        String url = null;
        if (!TextUtils.isEmpty(imagePath)) {
            url = Preferences.getAmazonUrl() + "/uploads/users/" + imagePath;
        }
        return url;
    }

    public static String getPictureUrl(Context context, String imagePath) {
        String url = null;
        if (!TextUtils.isEmpty(imagePath)) {
            url = Preferences.getAmazonUrl() + "/uploads/picture/" + imagePath;
        }
        return url;
    }

    /**
     * For example, typePath "blog", screenSize 1080 and imagePath "a.jpg" give base +
     * "/uploads/blog/1200/a.jpg". A screenSize of 0 or less leaves out the size segment, and an
     * empty imagePath gives null.
     */
    public static String getPhotoUrl(Context context, String typePath, int screenSize, String imagePath) {
        String url = null;
        if (!TextUtils.isEmpty(imagePath)) {
            StringBuilder builder = new StringBuilder(Preferences.getAmazonUrl());
            builder.append("/uploads/").append(typePath);
            if (screenSize > 0) {
                builder.append("/").append(String.valueOf(getImageSize(screenSize)));
            }
            builder.append("/").append(imagePath);
            url = builder.toString();
        }
        return url;
    }

    /**
     * Maps a request type to its upload folder name; types without a case map to an empty string.
     */
    public static String imageTypeToStr(RequestType type) {
        String typePath;
        switch (type) {
            case USER:
                typePath = "users";
                break;
            case POST:
                typePath = "blog";
                break;
            case EVENT:
                typePath = "event";
                break;
            case VIDEO:
                typePath = "videos";
                break;
            case SHOP:
                typePath = "shop";
                break;
            case BLOG:
                typePath = "ourblogs";
                break;
            case TRIVIA:
                typePath = "trivia";
                break;

            default:
                typePath = "";
        }
        return typePath;
    }

    /**
     * Rounds a width up to the next served size, capped at 1800. For example, 1080 gives 1200, 301
     * gives 600, and 300 or less gives 300.
     */
    public static int getImageSize(int width) {
        int imageSize = 300;
        if (width > 1200) {
            imageSize = 1800;
        } else if (width > 900) {
            imageSize = 1200;
        } else if (width > 600) {
            imageSize = 900;
        } else if (width > 300) {
            imageSize = 600;
        }
        return imageSize;
    }

    /**
     * Uses the full screen width, so the size bucket follows the device: a 1080-pixel screen loads
     * the 1200 variant.
     */
    public static void buildImageListView(Context context, RequestType type, String imageUrl, ImageView image) {
        buildImageListView(context, type, imageUrl, image, ImageHelper.getScreenWidth(context));
    }

    public static void buildSmallImageListView(Context context, RequestType type, String imageUrl, ImageView image) {
        buildImageListView(context, type, imageUrl, image, SMALL_WIDTH);
    }

    /**
     * An empty URL skips the load entirely, leaving whatever the view already shows.
     */
    public static void buildImageView(Context context, String pictureUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(pictureUrl)) {
            Glide.with(context).load(pictureUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).fitCenter().into(imageView);
        }
    }

    public static void buildImageListView(Context context, RequestType type, String imageUrl, ImageView image, int width) {
        if (TextUtils.isEmpty(imageUrl)) {
            // With no image name, the placeholder drawable is shown rather than making a network
            // request.
            Glide.with(context).load(R.drawable.main_placeholder).into(image);
        } else {

            // Stays null unless the target is wider than the thumbnail, so narrow targets load
            // only the main image.
            BitmapRequestBuilder thumbnail = null;

            if (width > THUMBNAIL_WIDTH) {
                // The thumbnail is requested at the 300 bucket and is shown while the larger
                // variant loads.
                thumbnail = Glide.with(context).load(getPhotoUrl(context, ImageHelper.imageTypeToStr(type), THUMBNAIL_WIDTH, imageUrl)).asBitmap();
            }

            // The placeholder covers the loading state and the error state. Only the source is
            // cached on disk and the memory cache is skipped, so each bind decodes the image
            // again.
            Glide.with(context).load(getPhotoUrl(context, ImageHelper.imageTypeToStr(type), width, imageUrl)).asBitmap()
                    .placeholder(R.drawable.main_placeholder).thumbnail(thumbnail).error(R.drawable.main_placeholder).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).fitCenter()
                    .into(image);
        }
    }

    /**
     * An empty or missing URL for the type falls back to the bundled back_logo; the same drawable
     * is also the error image.
     */
    public static void buildBackground(Context context, BackgroundType backgroundType, ImageView imageView) {
        BackgroundListDto backgroundsDto = Preferences.getBackgrounds(context);

        RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest request;

        String backgroundUrl = getBackgroundUrl(backgroundsDto, backgroundType);
        if (TextUtils.isEmpty(backgroundUrl)) {
            request = requestManager.load(R.drawable.back_logo);
        } else {
            request = requestManager.load(backgroundUrl);
        }

        request.error(R.drawable.back_logo).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(imageView);
    }

    /**
     * Returns null when the DTO is null, when the nested backgrounds object is null, or when the
     * type has no case.
     */
    private static String getBackgroundUrl(BackgroundListDto backgroundsDto, BackgroundType backgroundType) {
        String url = null;
        if (backgroundsDto != null) {
            switch (backgroundType) {
                case LOGIN:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getLogin();
                    }
                    break;
                case SUDDENLY:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getSuddenlyWendy();
                    }
                    break;
                case SHOPPING:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getShopping();
                    }
                    break;
                case SPECIAL_OFFERS:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getSpecialOffer();
                    }
                    break;
                case SHOE_CAM:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getShoeCam();
                    }
                    break;
                case TRIVIA:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getTrivia();
                    }
                    break;
                case HELP:
                    if (backgroundsDto.getBackgrounds() != null) {
                        url = backgroundsDto.getBackgrounds().getHelp();
                    }
                    break;
                case DRAWER_MENU:
                    // The drawer menu background is read from the outer DTO, so it needs no nested
                    // backgrounds object.
                    url = backgroundsDto.getMenuBackground();
                    break;
            }
        }
        return url;
    }
}
