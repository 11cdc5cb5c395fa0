/*
 * Connects MainFragment's TextView fields and click handlers to the views under a layout root, and
 * undoes it on unbind. The constructor looks up each id with the required lookups, which throw if
 * an id is absent or has the wrong type. It assigns the fields and wraps each handler in a
 * DebouncingOnClickListener, keeping the six clickable views so unbind can detach their listeners.
 * unbind works once: it clears the target first, so a second call throws.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can remove the listener each view was given.
   */
  private View mainSuperVipView;
  private View rubbishCircleView;
  private View mainCardSpeedView;
  private View mainCardBatteryView;
  private View downTemperatureView;
  private View upInternetView;

  /**
   * source must be the inflated home layout, because every id looked up here has to exist in it,
   * and a failed lookup names the quoted field or method in its message.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Field-only views are found and cast to TextView in one step.
    target.device_product_name = Utils.findRequiredViewAsType(source, R.id.device_product_name, "field 'device_product_name'", TextView.class);
    target.ram_used_rate = Utils.findRequiredViewAsType(source, R.id.ram_used_rate, "field 'ram_used_rate'", TextView.class);
    target.ram_info = Utils.findRequiredViewAsType(source, R.id.ram_info, "field 'ram_info'", TextView.class);
    target.main_cpu_first = Utils.findRequiredViewAsType(source, R.id.main_cpu_first, "field 'main_cpu_first'", TextView.class);
    target.main_cpu_second = Utils.findRequiredViewAsType(source, R.id.main_cpu_second, "field 'main_cpu_second'", TextView.class);
    target.main_display_first = Utils.findRequiredViewAsType(source, R.id.main_display_first, "field 'main_display_first'", TextView.class);
    target.main_display_second = Utils.findRequiredViewAsType(source, R.id.main_display_second, "field 'main_display_second'", TextView.class);
    target.main_battery_first = Utils.findRequiredViewAsType(source, R.id.main_battery_first, "field 'main_battery_first'", TextView.class);
    target.main_battery_second = Utils.findRequiredViewAsType(source, R.id.main_battery_second, "field 'main_battery_second'", TextView.class);
    target.main_logo_clean = Utils.findRequiredViewAsType(source, R.id.main_logo_clean, "field 'main_logo_clean'", TextView.class);
    target.main_logo = Utils.findRequiredViewAsType(source, R.id.main_logo, "field 'main_logo'", TextView.class);
    target.main_logo_title = Utils.findRequiredViewAsType(source, R.id.main_logo_title, "field 'main_logo_title'", TextView.class);
    // main_super_vip is both a field and a click target, so it is found as a View, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.main_super_vip, "field 'main_super_vip' and method 'go_recharge_main'");
    target.main_super_vip = Utils.castView(view, R.id.main_super_vip, "field 'main_super_vip'", TextView.class);
    mainSuperVipView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_recharge_main(p0);
      }
    });
    // Pure click targets get no field; their description names only the method.
    view = Utils.findRequiredView(source, R.id.rubbish_circle, "method 'onclick_rubbish_circle'");
    rubbishCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_rubbish_circle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_card_speed, "method 'go_to_speed'");
    mainCardSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_to_speed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_card_battery, "method 'go_down_battery'");
    mainCardBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_down_battery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_temperature, "method 'go_down_temperature'");
    downTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_down_temperature(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_internet, "method 'go_up_internet'");
    upInternetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_up_internet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Clearing target before the views makes a second unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MainFragment code that reaches a bound field throws NullPointerException.
    target.device_product_name = null;
    target.ram_used_rate = null;
    target.ram_info = null;
    target.main_cpu_first = null;
    target.main_cpu_second = null;
    target.main_display_first = null;
    target.main_display_second = null;
    target.main_battery_first = null;
    target.main_battery_second = null;
    target.main_logo_clean = null;
    target.main_logo = null;
    target.main_logo_title = null;
    target.main_super_vip = null;

    // Removing each listener drops the view's reference back to the fragment held by the anonymous
    // listener.
    mainSuperVipView.setOnClickListener(null);
    mainSuperVipView = null;
    rubbishCircleView.setOnClickListener(null);
    rubbishCircleView = null;
    mainCardSpeedView.setOnClickListener(null);
    mainCardSpeedView = null;
    mainCardBatteryView.setOnClickListener(null);
    mainCardBatteryView = null;
    downTemperatureView.setOnClickListener(null);
    downTemperatureView = null;
    upInternetView.setOnClickListener(null);
    upInternetView = null;
  }
}
