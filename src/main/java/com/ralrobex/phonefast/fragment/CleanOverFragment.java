/*
 * Supplies the scan-finished layout and, in initView, makes the status bar transparent; both
 * override BaseFileFragment hooks.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;

public class CleanOverFragment extends BaseFileFragment {

    @Override
    public void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
    }
    @Override
    public int getLayoutResource() {
        return R.layout.scanner_good;
    }
}
