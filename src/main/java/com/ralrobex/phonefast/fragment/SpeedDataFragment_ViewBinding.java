/*
 * ButterKnife binding for SpeedDataFragment. The constructor fills the fragment's three view
 * fields from the inflated layout and routes clicks on the cleaning button to
 * onclick_clean_button. unbind clears the fields and the click listener again. SpeedDataFragment
 * keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class SpeedDataFragment_ViewBinding implements Unbinder {
    private SpeedDataFragment target;

    private View cleaningButtonView;

    @UiThread
    public SpeedDataFragment_ViewBinding(final SpeedDataFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail at bind time when an id is absent or has another view
        // type, rather than leaving the field null.
        target.memorylistview = Utils.findRequiredViewAsType(source, R.id.memorylistview, "field 'memorylistview'", ListView.class);
        target.checked_size = Utils.findRequiredViewAsType(source, R.id.checked_size, "field 'checked_size'", TextView.class);
        // The same view backs the clean_button field and the click listener. It is kept in
        // cleaningButtonView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.cleaning_button, "field 'clean_button' and method 'onclick_clean_button'");
        target.clean_button = Utils.castView(view, R.id.cleaning_button, "field 'clean_button'", Button.class);
        cleaningButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick_clean_button(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpeedDataFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memorylistview = null;
        target.checked_size = null;
        target.clean_button = null;

        cleaningButtonView.setOnClickListener(null);
        cleaningButtonView = null;
    }
}
