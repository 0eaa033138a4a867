/*
 * Finds the comment EditText and the send Button in the given view, stores them in the fragment's
 * fields, and sets both back to null on unbind.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class AddCommentFragment_ViewBinding implements Unbinder {
  private AddCommentFragment target;

  @UiThread
  public AddCommentFragment_ViewBinding(AddCommentFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field's name.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.btnCommentSend = Utils.findRequiredViewAsType(source, R.id.btnCommentSend, "field 'btnCommentSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw at the null check above.
    this.target = null;

    target.etComment = null;
    target.btnCommentSend = null;
  }
}
