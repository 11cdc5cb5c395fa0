/*
 * Fixes the creation order for subclasses: getLayoutResource, then inflation, then initView on the
 * new root, all before onCreateView returns.
 */
package com.ralrobex.phonefast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.phonefast.base.CommonFragment;

/**
 * Inflates getLayoutResource() and hands the root to initView.
 */
public abstract class BaseFileFragment extends CommonFragment {

    public abstract int getLayoutResource();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false attaches nothing now, because the fragment manager adds the returned view
        // itself; container only supplies layout parameters.
        View view = inflater.inflate(getLayoutResource(), container, false);
        initView(view);
        return view;
    }
}
