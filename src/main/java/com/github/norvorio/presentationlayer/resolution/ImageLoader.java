package com.github.norvorio.presentationlayer.resolution;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images into views with Picasso:
 * {@code imageLoader.load(url).size(w, h).holder(R.drawable.x).into(imageView)}.
 */
public class ImageLoader {

    private final Picasso picasso;

    public ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * An empty or null url loads nothing, and the view shows the holder (if any).
     */
    public Request load(String url) {
        return new Request(picasso.load(TextUtils.isEmpty(url) ? null : url));
    }

    public static final class Request {
        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        /**
         * Scales and crops the image to exactly this size in pixels.
         */
        public Request size(int width, int height) {
            creator.resize(width, height).centerCrop();
            return this;
        }

        /**
         * Scales the image to this height in pixels, keeping its aspect ratio.
         */
        public Request height(int height) {
            creator.resize(0, height);
            return this;
        }

        /**
         * Shown while loading and when loading fails.
         */
        public Request holder(@DrawableRes int holder) {
            creator.placeholder(holder).error(holder);
            return this;
        }

        public void into(ImageView view) {
            creator.into(view);
        }
    }
}
