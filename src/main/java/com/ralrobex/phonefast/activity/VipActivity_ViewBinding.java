/*
 * Looks up ten TextViews in a view tree and stores them in VipActivity's fields, then clears those
 * fields on unbind.
 */
package com.ralrobex.phonefast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

/**
 * Assigns VipActivity's bound fields by view id.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * This form searches the window's decor view, so it only finds the views after the activity's
   * layout has been set.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form binds against any given view that holds these ids.
   */
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // is used in that error message.
    target.start_vip_select1_name = Utils.findRequiredViewAsType(source, R.id.start_vip_select1_name, "field 'start_vip_select1_name'", TextView.class);
    target.start_vip_select1_money = Utils.findRequiredViewAsType(source, R.id.start_vip_select1_money, "field 'start_vip_select1_money'", TextView.class);
    target.start_vip_select1_every = Utils.findRequiredViewAsType(source, R.id.start_vip_select1_every, "field 'start_vip_select1_every'", TextView.class);
    target.start_vip_experience = Utils.findRequiredViewAsType(source, R.id.start_vip_experience, "field 'start_vip_experience'", TextView.class);
    target.start_vip_select2_money = Utils.findRequiredViewAsType(source, R.id.start_vip_select2_money, "field 'start_vip_select2_money'", TextView.class);
    target.start_vip_select3_money = Utils.findRequiredViewAsType(source, R.id.start_vip_select3_money, "field 'start_vip_select3_money'", TextView.class);
    target.start_vip_select1_tip = Utils.findRequiredViewAsType(source, R.id.start_vip_select1_tip, "field 'start_vip_select1_tip'", TextView.class);
    target.start_vip_select2_tip = Utils.findRequiredViewAsType(source, R.id.start_vip_select2_tip, "field 'start_vip_select2_tip'", TextView.class);
    target.start_vip_select3_tip = Utils.findRequiredViewAsType(source, R.id.start_vip_select3_tip, "field 'start_vip_select3_tip'", TextView.class);
    target.start_vip_detail = Utils.findRequiredViewAsType(source, R.id.start_vip_detail, "field 'start_vip_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.start_vip_select1_name = null;
    target.start_vip_select1_money = null;
    target.start_vip_select1_every = null;
    target.start_vip_experience = null;
    target.start_vip_select2_money = null;
    target.start_vip_select3_money = null;
    target.start_vip_select1_tip = null;
    target.start_vip_select2_tip = null;
    target.start_vip_select3_tip = null;
    target.start_vip_detail = null;
  }
}
