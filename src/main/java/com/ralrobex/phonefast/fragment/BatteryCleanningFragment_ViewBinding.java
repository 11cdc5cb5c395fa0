/*
 * Looks up five TextViews in a fragment's root view by id and stores them in the fragment's
 * fields. unbind later clears those fields so the fragment stops holding the views. Each binding
 * works once: a second unbind throws.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

/**
 * Binds BatteryCleanningFragment's fields by id.
 */
public class BatteryCleanningFragment_ViewBinding implements Unbinder {
    private BatteryCleanningFragment target;

    @UiThread
    public BatteryCleanningFragment_ViewBinding(BatteryCleanningFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the quoted field if the id is absent from source or is
        // not a TextView, so a layout change shows up at bind time.
        target.start_number = Utils.findRequiredViewAsType(source, R.id.start_number, "field 'start_number'", TextView.class);
        target.app_size_ratio = Utils.findRequiredViewAsType(source, R.id.app_size_ratio, "field 'app_size_ratio'", TextView.class);
        target.app_first = Utils.findRequiredViewAsType(source, R.id.app_first, "field 'app_first'", TextView.class);
        target.app_second = Utils.findRequiredViewAsType(source, R.id.app_second, "field 'app_second'", TextView.class);
        target.app_third = Utils.findRequiredViewAsType(source, R.id.app_third, "field 'app_third'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BatteryCleanningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind finds null and fails at once instead of
        // running again.
        this.target = null;

        target.start_number = null;
        target.app_size_ratio = null;
        target.app_first = null;
        target.app_second = null;
        target.app_third = null;
    }
}
