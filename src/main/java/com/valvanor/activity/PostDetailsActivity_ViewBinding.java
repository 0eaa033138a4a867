/*
 * Fills PostDetailsActivity's required toolbar field on top of the progress views the superclass
 * binds. On unbind it clears that field before the superclass clears its own; a second unbind
 * throws.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.valvanor.R;

public class PostDetailsActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private PostDetailsActivity target;

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PostDetailsActivity target = this.target;
    // target is nulled on the first call, so this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
