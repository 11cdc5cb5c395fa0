/*
 * Binds the fragment's scanner background layout and counter text by id and releases both on
 * unbind. unbind can run once; calling it again throws.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

/**
 * Binds RubbishCleanningFragment's fields by id.
 */
public class RubbishCleanningFragment_ViewBinding implements Unbinder {
    private RubbishCleanningFragment target;

    @UiThread
    public RubbishCleanningFragment_ViewBinding(RubbishCleanningFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent from source or has another
        // view type, so a layout change shows up at bind time.
        target.scanner_bg = Utils.findRequiredViewAsType(source, R.id.scanner_bg, "field 'scanner_bg'", RelativeLayout.class);
        target.start_number = Utils.findRequiredViewAsType(source, R.id.start_number, "field 'start_number'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RubbishCleanningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which makes this binding single-use.
        this.target = null;

        target.scanner_bg = null;
        target.start_number = null;
    }
}
