/*
 * Shows the cleaning screen for five seconds, then asks the host to switch to fragment 3. It reads
 * the cleaned size from the clean action stored in CleanInfoDataHolder, shows it formatted and
 * spins an image. The delayed jump runs on a Handler held in a field, so onDestroy can cancel it.
 */
package com.ralrobex.phonefast.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.StorageUtil;

public class RubbishCleanningFragment extends Fragment {
    private IJumpFragment iJumpFragment;
    private Unbinder unBinder;
    /**
     * A field rather than a local so onDestroy can remove the pending jump posted by initView.
     */
    private Handler handler = new Handler();

    @BindView(R.id.scanner_bg)
    RelativeLayout scanner_bg;

    //已经删除的文件大小
    @BindView(R.id.start_number)
    TextView start_number;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_clean_start, container, false);
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        // Binding must happen before initView, which writes start_number.
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The holder must already hold action info with a clean action, or this chain throws
        // NullPointerException.
        Long num = CleanInfoDataHolder.getInstance().getActionInfo().getCleanAction().getNum();

        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);

        ImageView imageView = view.findViewById(R.id.cleanRotate);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        imageView.startAnimation(animation);

        // The displayed value is the checked total recorded for the action, formatted by
        // StorageUtil.convertStorage.
        start_number.setText(StorageUtil.convertStorage(num));

        // 跳转fragment
        handler.postDelayed(new Runnable() {
            public void run() {
                // This runs only if onDestroy has not first cleared the handler, and it needs
                // iJumpFragment to be set.
                iJumpFragment.jumpFragment(3);
            }
        }, 5000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message on this handler, so the jump to
        // fragment 3 never fires after destruction.
        handler.removeCallbacksAndMessages(null);
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
