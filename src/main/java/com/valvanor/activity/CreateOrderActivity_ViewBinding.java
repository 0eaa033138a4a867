/*
 * Looks up each view field of CreateOrderActivity in a root view and assigns it, then clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root.
 * The superclass binds its own views before these, and unbind clears these before calling
 * super.unbind, the reverse order. Every lookup is required, so a missing id or a view of another
 * type makes the constructor throw, with the field name in the message.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the order form's views after the superclass binds its own.
 */
public class CreateOrderActivity_ViewBinding extends ProgressActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CreateOrderActivity target;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // The decor view spans the whole window, so this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTicketCount = Utils.findRequiredViewAsType(source, R.id.etTicketCount, "field 'etTicketCount'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.etCvv, "field 'etCvv'", EditText.class);
    target.etExpirationMonth = Utils.findRequiredViewAsType(source, R.id.etExpirationMonth, "field 'etExpirationMonth'", EditText.class);
    target.etExpirationYear = Utils.findRequiredViewAsType(source, R.id.etExpirationYear, "field 'etExpirationYear'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views; any use of them after
    // unbind sees null.
    target.toolbar = null;
    target.etTicketCount = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etCardNumber = null;
    target.etCvv = null;
    target.etExpirationMonth = null;
    target.etExpirationYear = null;
    target.etAddress = null;
    target.etCity = null;
    target.etState = null;
    target.etZip = null;
    target.etCountry = null;
    target.btnBuy = null;

    // The superclass clears its own fields last, after this class has cleared its own.
    super.unbind();
  }
}
