/*
 * Lists the user's installed apps. initView inflates the layout and injects scan_list through
 * xUtils, and initData fills it with a ScanListAdapter over AppInfoParser.getUserAppInfos.
 * scan_list stays null until ViewUtils.inject runs, so initData depends on initView having run
 * first.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.ListView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.adapter.ScanListAdapter;
import com.ralrobex.phonefast.base.BaseFragment;
import com.ralrobex.phonefast.engine.AppInfoParser;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ScanningListFragment extends BaseFragment {

    @ViewInject(R.id.scan_list)
    private ListView scan_list;


    @Override
    public void initData() {
        ScanListAdapter adapter = new ScanListAdapter(getActivity(),AppInfoParser.getUserAppInfos(context));
        scan_list.setAdapter(adapter);
    }

    @Override
    public View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_main_scan,
				null);
		// inject fills the @ViewInject fields, here scan_list, from the inflated view.
		ViewUtils.inject(this, view);
		StatusBar statusBar=new StatusBar(getActivity());
		statusBar.setColor(R.color.transparent);
		return view;
	}

}
