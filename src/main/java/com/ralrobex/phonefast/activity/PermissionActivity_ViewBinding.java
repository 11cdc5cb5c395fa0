/*
 * Connects PermissionActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each view by id, stores it in the activity's field, and attaches listeners
 * that call checkedPermission_first and close_ad. It keeps the two clicked views so unbind can
 * detach their listeners. unbind nulls the activity's fields, and a second call throws.
 */
package com.ralrobex.phonefast.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View permissionFirstFalseView;

  private View clickAdView;

  /**
   * Searches the whole window's decor view, so the content view must already be set, as onCreate
   * does before binding.
   */
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.permission_first_false, "field 'permission_first_false' and method 'checkedPermission_first'");
    target.permission_first_false = Utils.castView(view, R.id.permission_first_false, "field 'permission_first_false'", CheckBox.class);
    permissionFirstFalseView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkedPermission_first();
      }
    });
    target.permission_first_txt = Utils.findRequiredViewAsType(source, R.id.permission_first_txt, "field 'permission_first_txt'", TextView.class);
    target.permission_second_false = Utils.findRequiredViewAsType(source, R.id.permission_second_false, "field 'permission_second_false'", CheckBox.class);
    target.permission_second_txt = Utils.findRequiredViewAsType(source, R.id.permission_second_txt, "field 'permission_second_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_ad, "method 'close_ad'");
    clickAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_ad();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permission_first_false = null;
    target.permission_first_txt = null;
    target.permission_second_false = null;
    target.permission_second_txt = null;

    // Listeners are removed so the views no longer call into the finished activity.
    permissionFirstFalseView.setOnClickListener(null);
    permissionFirstFalseView = null;
    clickAdView.setOnClickListener(null);
    clickAdView = null;
  }
}
