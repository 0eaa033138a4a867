/*
 * Binds the decline screen's views to fields of a DeclineShoeFragment and routes taps on the
 * save-and-decline button to its saveAndDecline method. The constructor looks up each view by id
 * under the given root view, and a missing view or one of the wrong type fails right away. It
 * keeps the button so that unbind can remove its listener later. unbind works once: it nulls
 * target first, so a second call throws.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class DeclineShoeFragment_ViewBinding implements Unbinder {
  private DeclineShoeFragment target;

  /**
   * Holds the save-and-decline button so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131820963;

  @UiThread
  public DeclineShoeFragment_ViewBinding(final DeclineShoeFragment target, View source) {
    this.target = target;

    View view;
    target.mReasonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.decline_reason_recycler_view, "field 'mReasonsRecyclerView'", RecyclerView.class);
    target.mAccompanyingText = Utils.findRequiredViewAsType(source, R.id.decline_accompanying_text, "field 'mAccompanyingText'", EditText.class);
    // Looked up once, then used both as the fragment's button field and as the view that gets the
    // click handler.
    view = Utils.findRequiredView(source, R.id.save_and_decline_button, "field 'mSaveAndDecline' and method 'saveAndDecline'");
    target.mSaveAndDecline = Utils.castView(view, R.id.save_and_decline_button, "field 'mSaveAndDecline'", Button.class);
    view2131820963 = view;
    // The debouncing listener drops repeat taps in quick succession, so a double tap does not
    // start saveAndDecline twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAndDecline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclineShoeFragment target = this.target;
    // Clearing target first marks this binder as spent, so a repeated unbind fails here rather
    // than touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonsRecyclerView = null;
    target.mAccompanyingText = null;
    target.mSaveAndDecline = null;

    view2131820963.setOnClickListener(null);
    view2131820963 = null;
  }
}
