/*
 * Binds the fragment's layout for ButterKnife. The constructor finds each required view in the
 * inflated layout and stores it in the fragment's package-visible fields. It also wires four
 * buttons to the fragment's click methods through debouncing listeners. It keeps the target and
 * those four views so that unbind can later clear every field and detach every listener. Unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class RubbishCleanDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private RubbishCleanDataFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View cleanMemoryView;

  private View cleanStorageView;

  private View cleanBatteryView;

  private View cleanTemperatureView;

  public RubbishCleanDataFragment_ViewBinding(final RubbishCleanDataFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the string names
    // the field in that error message.
    target.result_text0 = Utils.findRequiredViewAsType(source, R.id.result_text0, "field 'result_text0'", TextView.class);
    target.result_text1 = Utils.findRequiredViewAsType(source, R.id.result_text1, "field 'result_text1'", TextView.class);
    target.result_text2 = Utils.findRequiredViewAsType(source, R.id.result_text2, "field 'result_text2'", TextView.class);
    target.l_memory = Utils.findRequiredViewAsType(source, R.id.l_memory, "field 'l_memory'", RelativeLayout.class);
    target.l_storage = Utils.findRequiredViewAsType(source, R.id.l_storage, "field 'l_storage'", RelativeLayout.class);
    target.l_temperature = Utils.findRequiredViewAsType(source, R.id.l_temperature, "field 'l_temperature'", RelativeLayout.class);
    target.l_battery = Utils.findRequiredViewAsType(source, R.id.l_battery, "field 'l_battery'", RelativeLayout.class);
    target.l_good = Utils.findRequiredViewAsType(source, R.id.l_good, "field 'l_good'", RelativeLayout.class);
    target.val_memory_ratio = Utils.findRequiredViewAsType(source, R.id.val_memory_ratio, "field 'val_memory_ratio'", TextView.class);
    target.val_memory_info = Utils.findRequiredViewAsType(source, R.id.val_memory_info, "field 'val_memory_info'", TextView.class);
    target.val_storage_ratio = Utils.findRequiredViewAsType(source, R.id.val_storage_ratio, "field 'val_storage_ratio'", TextView.class);
    target.val_storage_info = Utils.findRequiredViewAsType(source, R.id.val_storage_info, "field 'val_storage_info'", TextView.class);
    target.val_cpu_temperature = Utils.findRequiredViewAsType(source, R.id.val_cpu_temperature, "field 'val_cpu_temperature'", TextView.class);
    target.val_battery_temperature = Utils.findRequiredViewAsType(source, R.id.val_battery_temperature, "field 'val_battery_temperature'", TextView.class);
    target.val_battery_ratio = Utils.findRequiredViewAsType(source, R.id.val_battery_ratio, "field 'val_battery_ratio'", TextView.class);
    target.val_battery_power = Utils.findRequiredViewAsType(source, R.id.val_battery_power, "field 'val_battery_power'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clean_memory, "method 'onClick_memory'");
    cleanMemoryView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_memory();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_storage, "method 'onClick_storage'");
    cleanStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_storage();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_battery, "method 'onClick_battery'");
    cleanBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_battery();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_temperature, "method 'onClick_temperature'");
    cleanTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_temperature();
      }
    });
  }

  @Override
  public void unbind() {
    RubbishCleanDataFragment target = this.target;
    // Enforces the single call; target is read into a local because the field is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the fields again.
    this.target = null;

    target.result_text0 = null;
    target.result_text1 = null;
    target.result_text2 = null;
    target.l_memory = null;
    target.l_storage = null;
    target.l_temperature = null;
    target.l_battery = null;
    target.l_good = null;
    target.val_memory_ratio = null;
    target.val_memory_info = null;
    target.val_storage_ratio = null;
    target.val_storage_info = null;
    target.val_cpu_temperature = null;
    target.val_battery_temperature = null;
    target.val_battery_ratio = null;
    target.val_battery_power = null;

    // Detaching listeners drops the anonymous classes that still reference the fragment, and then
    // the views themselves are released.
    cleanMemoryView.setOnClickListener(null);
    cleanMemoryView = null;
    cleanStorageView.setOnClickListener(null);
    cleanStorageView = null;
    cleanBatteryView.setOnClickListener(null);
    cleanBatteryView = null;
    cleanTemperatureView.setOnClickListener(null);
    cleanTemperatureView = null;
  }
}
