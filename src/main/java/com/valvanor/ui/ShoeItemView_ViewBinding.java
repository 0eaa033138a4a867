/*
 * Binds ShoeItemView's picture, comment count, flag marker and rating bar. The constructor looks
 * up each id in the source view and assigns the matching field, and unbind nulls all four. The
 * one-argument constructor uses the view itself as the source.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ShoeItemView_ViewBinding implements Unbinder {
    private ShoeItemView target;

    @UiThread
    public ShoeItemView_ViewBinding(ShoeItemView target) {
        this(target, target);
    }

    @UiThread
    public ShoeItemView_ViewBinding(ShoeItemView target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view is the wrong type, so item_shoe
        // must supply all four.
        target.ivShoe = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'ivShoe'", ImageView.class);
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
        target.mIsFlagged = Utils.findRequiredViewAsType(source, R.id.item_shoe_is_flagged, "field 'mIsFlagged'", ImageView.class);
        target.rbShoe = Utils.findRequiredViewAsType(source, R.id.rbShoe, "field 'rbShoe'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoeItemView target = this.target;
        // target is cleared first, so calling unbind a second time throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the child views be released even while this binding
        // object lives on.
        target.ivShoe = null;
        target.tvComments = null;
        target.mIsFlagged = null;
        target.rbShoe = null;
    }
}
