/*
 * Connects an AddShoeFragment to the views of its inflated layout. The constructor fills each of
 * the six view fields from the source view by id, and unbind sets them back to null so the
 * fragment no longer holds those views.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class AddShoeFragment_ViewBinding implements Unbinder {
  private AddShoeFragment target;

  @UiThread
  public AddShoeFragment_ViewBinding(AddShoeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // text names the field in that error.
    target.ivShoe = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'ivShoe'", ImageView.class);
    target.spShoeType = Utils.findRequiredViewAsType(source, R.id.spShoeType, "field 'spShoeType'", Spinner.class);
    target.spShoeBrand = Utils.findRequiredViewAsType(source, R.id.spShoeBrand, "field 'spShoeBrand'", Spinner.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tilDescription = Utils.findRequiredViewAsType(source, R.id.tilDescription, "field 'tilDescription'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShoeFragment target = this.target;
    // A second unbind throws because target is already null; setting it to null first marks the
    // binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShoe = null;
    target.spShoeType = null;
    target.spShoeBrand = null;
    target.etDescription = null;
    target.btnSubmit = null;
    target.tilDescription = null;
  }
}
