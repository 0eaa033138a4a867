/*
 * Binds the ten view fields of HotTriviaQuestionFragment by id from the inflated layout, and
 * clears all of them again in unbind.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.TriviaProgressView;

/**
 * ButterKnife.bind(this, view) in the fragment creates this binder, and the constructor fills the
 * fields at that point.
 */
public class HotTriviaQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private HotTriviaQuestionFragment target;

    @UiThread
    public HotTriviaQuestionFragment_ViewBinding(HotTriviaQuestionFragment target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type, naming the field in the message;
        // ivImage is bound to the ivQuestionImage id.
        target.triviaProgressView = Utils.findRequiredViewAsType(source, R.id.triviaProgressView, "field 'triviaProgressView'", TriviaProgressView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvImageDescription = Utils.findRequiredViewAsType(source, R.id.tvImageDescription, "field 'tvImageDescription'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flImageBlock = Utils.findRequiredViewAsType(source, R.id.flImageBlock, "field 'flImageBlock'", FrameLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivQuestionImage, "field 'ivImage'", ImageView.class);
        target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vvPlayer, "field 'vvPlayer'", VideoView.class);
        target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.ivPlayVideo, "field 'ivPlayVideo'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTriviaQuestionFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references keeps the fragment from holding views of a destroyed layout.
        target.triviaProgressView = null;
        target.tvPoints = null;
        target.tvImageDescription = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.flImageBlock = null;
        target.ivImage = null;
        target.vvPlayer = null;
        target.ivPlayVideo = null;
        target.btnSubmit = null;
    }
}
