/*
 * Connects HotTriviaResultsFragment's annotated fields and click methods to the views of its
 * inflated layout. The constructor looks up each id in source and assigns it or attaches a
 * listener, and unbind reverses this. The three clickable views are kept in fields so unbind can
 * detach their listeners. Both take-new buttons call the same takeNewTrivia.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class HotTriviaResultsFragment_ViewBinding implements Unbinder {
  private HotTriviaResultsFragment target;

  private View triviaSignInView;

  private View btnTriviaTakeNewView;

  private View btnTriviaTakeNew1View;

  @UiThread
  public HotTriviaResultsFragment_ViewBinding(final HotTriviaResultsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvOriginalPoints = Utils.findRequiredViewAsType(source, R.id.tvOriginalPoints, "field 'tvOriginalPoints'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
    target.vYourResults = Utils.findRequiredView(source, R.id.vYourResults, "field 'vYourResults'");
    target.vLeaderBoard = Utils.findRequiredView(source, R.id.vLeaderBoard, "field 'vLeaderBoard'");
    target.tvShareResults = Utils.findRequiredViewAsType(source, R.id.tvShareResults, "field 'tvShareResults'", TextView.class);
    // The field tvBonusBadge is bound to the vBonusBadge id as a plain View.
    target.tvBonusBadge = Utils.findRequiredView(source, R.id.vBonusBadge, "field 'tvBonusBadge'");
    target.llBonusScore = Utils.findRequiredView(source, R.id.llBonusScore, "field 'llBonusScore'");
    target.tvDoubledPoints = Utils.findRequiredViewAsType(source, R.id.tvDoubledPoints, "field 'tvDoubledPoints'", TextView.class);
    target.mSignedBlock = Utils.findRequiredViewAsType(source, R.id.trivia_results_signed_block, "field 'mSignedBlock'", LinearLayout.class);
    target.mNotSignedBlock = Utils.findRequiredViewAsType(source, R.id.trivia_results_not_signed_block, "field 'mNotSignedBlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trivia_sign_in, "method 'signIn'");
    triviaSignInView = view;
    // Debounced listeners drop rapid repeat taps, so signIn is not fired many times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    // Both take-new buttons are wired to takeNewTrivia, each with its own listener and field.
    view = Utils.findRequiredView(source, R.id.btnTriviaTakeNew, "method 'takeNewTrivia'");
    btnTriviaTakeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeNewTrivia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTriviaTakeNew1, "method 'takeNewTrivia'");
    btnTriviaTakeNew1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeNewTrivia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTriviaResultsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed views.
    target.tvDate = null;
    target.tvScore = null;
    target.tvOriginalPoints = null;
    target.tvAnswerCount = null;
    target.vYourResults = null;
    target.vLeaderBoard = null;
    target.tvShareResults = null;
    target.tvBonusBadge = null;
    target.llBonusScore = null;
    target.tvDoubledPoints = null;
    target.mSignedBlock = null;
    target.mNotSignedBlock = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the fragment.
    triviaSignInView.setOnClickListener(null);
    triviaSignInView = null;
    btnTriviaTakeNewView.setOnClickListener(null);
    btnTriviaTakeNewView = null;
    btnTriviaTakeNew1View.setOnClickListener(null);
    btnTriviaTakeNew1View = null;
  }
}
