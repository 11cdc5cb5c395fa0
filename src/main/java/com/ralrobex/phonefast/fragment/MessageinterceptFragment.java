/*
 * Page whose initView makes the status bar transparent and inflates activity_callsms_safe into the
 * inherited view field, then returns null; initData does nothing.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.base.BaseFragment;

public class MessageinterceptFragment extends BaseFragment {
    @Override
    public View initView() {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        view = View.inflate(getActivity(), R.layout.activity_callsms_safe, null);
        return null;
    }

    @Override
    public void initData() {

    }
}
