package com.ralrobex.phonefast.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Subclasses build their view in initView (or leave it in the view field) and fill it in
 * initData, which runs after initView.
 */
public abstract class BaseFragment extends CommonFragment {

    protected View view;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = initView();
        if (root != null) {
            view = root;
        }
        initData();
        return view;
    }

    public abstract View initView();

    public abstract void initData();
}
