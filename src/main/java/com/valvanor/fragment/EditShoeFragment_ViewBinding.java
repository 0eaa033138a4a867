/*
 * Binds ten views of the edit screen to fields of an EditShoeFragment and routes taps on the
 * submit button to its submit method. The tapped view is passed along, and submit disables it.
 * unbind nulls those fields and removes the button's listener. unbind works once: it nulls target
 * first, so a second call throws.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class EditShoeFragment_ViewBinding implements Unbinder {
  private EditShoeFragment target;

  /**
   * Kept only so unbind can detach the submit button's listener, since the fragment has no field
   * for this button.
   */
  private View view2131820944;

  @UiThread
  public EditShoeFragment_ViewBinding(final EditShoeFragment target, View source) {
    this.target = target;

    View view;
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.mShoeImageView = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'mShoeImageView'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.mDeclinedBy = Utils.findRequiredViewAsType(source, R.id.declined_by, "field 'mDeclinedBy'", TextView.class);
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'mReason'", TextView.class);
    target.mShoeTypeBrandsRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_recycler_view, "field 'mShoeTypeBrandsRecyclerView'", RecyclerView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    // Looked up but not cast, because only the click handler needs it and there is no matching
    // field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
    view2131820944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so that submit can disable the button while its request
        // runs.
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShoeFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.mShoeImageView = null;
    target.tvUserName = null;
    target.tvCreatedAt = null;
    target.tvStatus = null;
    target.mDeclinedBy = null;
    target.mReasonLayout = null;
    target.mReason = null;
    target.mShoeTypeBrandsRecyclerView = null;
    target.etDescription = null;

    view2131820944.setOnClickListener(null);
    view2131820944 = null;
  }
}
