/*
 * Attaches the interests RecyclerView from the inflated layout to
 * ProfileInterestsFragment.interests and clears it in unbind(), which throws IllegalStateException
 * on a second call.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ProfileInterestsFragment_ViewBinding implements Unbinder {
  private ProfileInterestsFragment target;

  @UiThread
  public ProfileInterestsFragment_ViewBinding(ProfileInterestsFragment target, View source) {
    this.target = target;

    // Throws if recyclerInterests is missing from source or is not a RecyclerView.
    target.interests = Utils.findRequiredViewAsType(source, R.id.recyclerInterests, "field 'interests'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInterestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interests = null;
  }
}
