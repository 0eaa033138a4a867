/*
 * Binds HelpAndContactsFragment's annotated fields by looking up each id in the inflated view and
 * assigning the result. Each required lookup fails at bind time if the view is absent or, for
 * typed lookups, of another type. unbind nulls every field and the held target, so calling it a
 * second time throws.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class HelpAndContactsFragment_ViewBinding implements Unbinder {
    private HelpAndContactsFragment target;

    @UiThread
    public HelpAndContactsFragment_ViewBinding(HelpAndContactsFragment target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvAskQuestion = Utils.findRequiredView(source, R.id.tvAskQuestion, "field 'tvAskQuestion'");
        target.tvFeedback = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback'");
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        target.tvRateApp = Utils.findRequiredView(source, R.id.tvRateApp, "field 'tvRateApp'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpAndContactsFragment target = this.target;
        // Guards against a second unbind after the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference to the fragment first, so this binding no longer holds it.
        this.target = null;

        target.tvVersion = null;
        target.tvAskQuestion = null;
        target.tvFeedback = null;
        target.ivBackground = null;
        target.tvRateApp = null;
    }
}
