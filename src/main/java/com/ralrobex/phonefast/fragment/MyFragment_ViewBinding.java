/*
 * Binds the views of a MyFragment's inflated layout to its fields and sends clicks on five of
 * those views to its methods, then undoes all of it in unbind. The constructor looks up each
 * required view in source and casts the ones that back fields. It attaches a
 * DebouncingOnClickListener that calls the matching target method, and keeps each clicked view
 * here so unbind can detach its listener. unbind is meant to run once after construction; a second
 * call throws because target is already null.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other four View fields below serve the
   * same purpose.
   */
  private View myVipView;

  private View myAlreadyVipView;

  private View linePermissionView;

  private View lineContactView;

  private View lineAboutView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // my_vip both backs a field and takes clicks, so it is found once as a plain View and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.my_vip, "field 'my_vip' and method 'go_recharge'");
    target.my_vip = Utils.castView(view, R.id.my_vip, "field 'my_vip'", RelativeLayout.class);
    myVipView = view;
    // The debouncing listener ignores a repeated click until the current one has been handled, so
    // a double tap does not call go_recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_recharge();
      }
    });
    // money has no click handler, so it is found and cast in one call and not stored in this
    // object.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_already_vip, "field 'my_already_vip' and method 'recharge'");
    target.my_already_vip = Utils.castView(view, R.id.my_already_vip, "field 'my_already_vip'", RelativeLayout.class);
    myAlreadyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    target.vip_date = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'vip_date'", TextView.class);
    target.my_second_title = Utils.findRequiredViewAsType(source, R.id.my_second_title, "field 'my_second_title'", TextView.class);
    target.vip_version = Utils.findRequiredViewAsType(source, R.id.vip_version, "field 'vip_version'", TextView.class);
    // line_permission, line_contact and line_about only route clicks; the fragment holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.line_permission, "method 'go_permission'");
    linePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_permission();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_contact, "method 'go_contact'");
    lineContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_contact();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_about, "method 'go_about'");
    lineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_about();
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is copied into a local first, so the fragment's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views of a layout that is going
    // away.
    target.my_vip = null;
    target.money = null;
    target.my_already_vip = null;
    target.vip_date = null;
    target.my_second_title = null;
    target.vip_version = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    myVipView.setOnClickListener(null);
    myVipView = null;
    myAlreadyVipView.setOnClickListener(null);
    myAlreadyVipView = null;
    linePermissionView.setOnClickListener(null);
    linePermissionView = null;
    lineContactView.setOnClickListener(null);
    lineContactView = null;
    lineAboutView.setOnClickListener(null);
    lineAboutView = null;
  }
}
