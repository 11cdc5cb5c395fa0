/*
 * Binds ContactActivity's six view fields by id and clears them again. The constructor looks each
 * id up under the given root and assigns it; unbind nulls the fields and the stored target, so a
 * second unbind throws.
 */
package com.ralrobex.phonefast.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so a layout mismatch
    // fails at bind time.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.refundReason, "field 'radioGroup'", RadioGroup.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", RadioButton.class);
    target.crash = Utils.findRequiredViewAsType(source, R.id.crash, "field 'crash'", RadioButton.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.refund = null;
    target.crash = null;
    target.other = null;
    target.edit_text = null;
    target.editTextPhone = null;
  }
}
