/*
 * Connects a ShoeDetailsFragment.ShoeHeaderHolder to the views of its header layout and later
 * disconnects it. The constructor looks up each view by id inside the given source view and stores
 * it into the holder's matching field. It also attaches debounced click listeners that call the
 * holder's flagShoe, unflag, edit and decline methods. The four clicked views are kept in fields
 * so that unbind, which may run only once, can detach their listeners and drop every view
 * reference the holder received.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ShoeDetailsFragment$ShoeHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShoeDetailsFragment.ShoeHeaderHolder target;

  /**
   * The view2131821129 to view2131821142 fields keep each view that received a click listener,
   * because unbind must remove the listeners from those exact views.
   */
  private View view2131821129;

  private View view2131821140;

  private View view2131821141;

  private View view2131821142;

  /**
   * Must run on the main thread. Each lookup throws an exception naming the field or method when
   * its id is absent from source or the view has another type, so binding stops at the first
   * missing view.
   */
  @UiThread
  public ShoeDetailsFragment$ShoeHeaderHolder_ViewBinding(final ShoeDetailsFragment.ShoeHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivShoe = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'ivShoe'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
    target.rbShoe = Utils.findRequiredViewAsType(source, R.id.rbShoe, "field 'rbShoe'", RatingBar.class);
    // llStatus is declared as a plain View, so this lookup needs no type cast.
    target.llStatus = Utils.findRequiredView(source, R.id.llStatus, "field 'llStatus'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.declinedBy = Utils.findRequiredViewAsType(source, R.id.declined_by, "field 'declinedBy'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.shoe_details_brand, "field 'mBrand'", TextView.class);
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'mReason'", TextView.class);
    target.mModeratorActions = Utils.findRequiredViewAsType(source, R.id.moderator_actions, "field 'mModeratorActions'", ViewGroup.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.rbMyShoeRating = Utils.findRequiredViewAsType(source, R.id.rbMyShoeRating, "field 'rbMyShoeRating'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", HtmlTextView.class);
    target.mDeclineReasonTitle = Utils.findRequiredViewAsType(source, R.id.shoe_details_decline_reason_title, "field 'mDeclineReasonTitle'", TextView.class);
    target.tvDeclineReason = Utils.findRequiredViewAsType(source, R.id.tvDeclineReason, "field 'tvDeclineReason'", HtmlTextView.class);
    target.tvSendRate = Utils.findRequiredViewAsType(source, R.id.tvSendRate, "field 'tvSendRate'", TextView.class);
    // One lookup serves both the mFlag field and the flagShoe click, and the description names
    // both so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.shoe_details_flag_image_view, "field 'mFlag' and method 'flagShoe'");
    target.mFlag = Utils.castView(view, R.id.shoe_details_flag_image_view, "field 'mFlag'", ImageView.class);
    view2131821129 = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // quick double tap reaches flagShoe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flagShoe();
      }
    });
    target.mTrash = Utils.findRequiredViewAsType(source, R.id.shoe_details_banned_image_view, "field 'mTrash'", ImageView.class);
    target.mRateLayout = Utils.findRequiredViewAsType(source, R.id.shoe_detail_rate_layout, "field 'mRateLayout'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.rate_divider, "field 'mDivider'");
    // shoe_its_ok, shoe_edit and shoe_decline have no field in the holder; they are looked up only
    // to wire their clicks.
    view = Utils.findRequiredView(source, R.id.shoe_its_ok, "method 'unflag'");
    view2131821140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unflag();
      }
    });
    view = Utils.findRequiredView(source, R.id.shoe_edit, "method 'edit'");
    view2131821141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.shoe_decline, "method 'decline'");
    view2131821142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decline();
      }
    });
  }

  /**
   * Throws on a second call because target is already null. The field is cleared before the views
   * are, so the binding counts as released from this point on.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoeDetailsFragment.ShoeHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShoe = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvCreatedAt = null;
    target.ivBookmark = null;
    target.rbShoe = null;
    target.llStatus = null;
    target.tvStatus = null;
    target.declinedBy = null;
    target.mBrand = null;
    target.mReasonLayout = null;
    target.mReason = null;
    target.mModeratorActions = null;
    target.tvComments = null;
    target.rbMyShoeRating = null;
    target.tvContent = null;
    target.mDeclineReasonTitle = null;
    target.tvDeclineReason = null;
    target.tvSendRate = null;
    target.mFlag = null;
    target.mTrash = null;
    target.mRateLayout = null;
    target.mDivider = null;

    // Removing the listeners cuts the link from each view back to target through its anonymous
    // listener, so a view that outlives this binding does not keep the holder reachable.
    view2131821129.setOnClickListener(null);
    view2131821129 = null;
    view2131821140.setOnClickListener(null);
    view2131821140 = null;
    view2131821141.setOnClickListener(null);
    view2131821141 = null;
    view2131821142.setOnClickListener(null);
    view2131821142 = null;
  }
}
