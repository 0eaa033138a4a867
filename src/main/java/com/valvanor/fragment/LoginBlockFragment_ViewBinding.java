/*
 * Connects the sign-in view of a LoginBlockFragment to that fragment's showPopup method, and later
 * removes that connection. The constructor looks up the required view and keeps it in a field. It
 * then attaches a ButterKnife debouncing listener, which ignores rapid repeat clicks.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class LoginBlockFragment_ViewBinding implements Unbinder {
  private LoginBlockFragment target;

  private View view7f0900fe;

  @UiThread
  public LoginBlockFragment_ViewBinding(final LoginBlockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'showPopup'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // On the first unbind, target is set to null, so a second unbind throws here instead of
    // touching a listener that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
