/*
 * Binds the scanner fragment's background RelativeLayout and one TextView by id and clears both on
 * unbind; unbind works only once, and a second call throws IllegalStateException.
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
 * Binds SpeedScannerFragment's fields by id.
 */
public class SpeedScannerFragment_ViewBinding implements Unbinder {
    private SpeedScannerFragment target;

    @UiThread
    public SpeedScannerFragment_ViewBinding(SpeedScannerFragment target, View source) {
        this.target = target;

        // The layout must hold both ids with these view classes, or binding fails as the fragment
        // builds its view.
        target.scanner_background = Utils.findRequiredViewAsType(source, R.id.scanner_background, "field 'scanner_background'", RelativeLayout.class);
        target.main_logo_clean1 = Utils.findRequiredViewAsType(source, R.id.main_logo_clean1, "field 'main_logo_clean1'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpeedScannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind fail fast instead of clearing the
        // fields twice.
        this.target = null;

        target.scanner_background = null;
        target.main_logo_clean1 = null;
    }
}
