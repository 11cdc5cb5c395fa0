/*
 * Page that only makes the status bar transparent when initView is called; initView returns null
 * and initData does nothing.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.base.BaseFragment;

public class MessageUninterceptFragment extends BaseFragment {
    @Override
    public View initView(){
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        return  null;
    }

    @Override
    public void initData(){

    }
}
