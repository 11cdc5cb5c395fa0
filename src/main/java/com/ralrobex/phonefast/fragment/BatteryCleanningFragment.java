/*
 * Runs an animated battery-cleaning screen from the battery app list held by CleanInfoDataHolder.
 * Over four seconds it counts from 1 up to the list size, showing three consecutive app icons and
 * an "n/total" ratio at each step. Five seconds after the view is built, it records a clean action
 * with a random number and hands it to the host through IJumpFragment. The host must call
 * setiJumpFragment before that delayed step runs. onDestroy drops the pending step, cancels the
 * counter and unbinds the views.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.RandomLists;
import com.ralrobex.phonefast.utils.StorageUtil;

import java.util.List;

public class BatteryCleanningFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; these views stay valid only until unBinder.unbind()
     * runs in onDestroy.
     */
    @BindView(R.id.start_number)
    TextView start_number;

    @BindView(R.id.app_size_ratio)
    TextView app_size_ratio;

    @BindView(R.id.app_first)
    TextView app_first;

    @BindView(R.id.app_second)
    TextView app_second;

    @BindView(R.id.app_third)
    TextView app_third;
    /**
     * Host callback that receives the finished clean action; the delayed runnable calls it
     * directly, so it has to be set first.
     */
    private IJumpFragment iJumpFragment;
    private Unbinder unBinder;
    /**
     * Holds the delayed jump so that onDestroy can remove it.
     */
    private Handler handler = new Handler();
    private ValueAnimator valueAnimator;
    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_speed_cleaning, container, false);
        // Binding has to come before initView, which writes to the bound text views straight away.
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        List<AppShowInfo> batteryList = CleanInfoDataHolder.getInstance().getData().getBatteryList();

        // The count sets both the top of the counter range and the denominator of the ratio text.
        int cleannum = batteryList.size();
        start_number.setText(StorageUtil.convertStorage(cleannum));

        // The animated values are 1-based and each is turned into a list index by subtracting one;
        // with 4 apps, value 3 shows index 2 in the first slot.
        valueAnimator = ValueAnimator.ofInt(1, cleannum);
        valueAnimator.setDuration(4000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // Because the animated value runs from 1 to cleannum, idx runs from 0 to cleannum
                // - 1.
                int idx = Integer.valueOf(animation.getAnimatedValue().toString()) - 1;
                start_number.setText(animation.getAnimatedValue().toString());
                app_first.setBackground(batteryList.get(idx).getIcon());
                // The neighbour slots wrap past the end: with cleannum 4 and idx 3, the second
                // slot gets getIdx(4, 4) = 0 and the third gets getIdx(5, 4) = 1.
                app_second.setBackground(batteryList.get(getIdx(idx + 1, cleannum)).getIcon());
                app_third.setBackground(batteryList.get(getIdx(idx + 2, cleannum)).getIcon());
                app_size_ratio.setText(animation.getAnimatedValue().toString() + "/" + cleannum);
            }
        });


        ImageView rotateImage = view.findViewById(R.id.rotateImage);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotateImage.startAnimation(animation);

        valueAnimator.start();
        // The jump fires at 5000 ms, one second after the 4000 ms count ends, so the final count
        // stays on screen for a moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long nowTime = System.currentTimeMillis();
                CleanActionDetail cleanActionDetail = new CleanActionDetail();
                cleanActionDetail.setActionTime(nowTime);
                long val = RandomLists.makeRandomNum(25, 50);
                cleanActionDetail.setNum(val);
                // The action is saved under the BATTERY type code, and 2 is passed as the target
                // to jump to.
                iJumpFragment.jumpFragmentAndSaveData(2, cleanActionDetail, CleanActionType.BATTERY.getCode());
            }
        }, 5000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so the delayed jump never reaches a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (unBinder != null)
        unBinder.unbind();
    }

    /**
     * Wraps an index once. If idx < num it is returned as is; if num <= idx < 2·num, idx - num is
     * returned; otherwise 0. With num 1, idx 1 gives 0 and idx 2 also gives 0, so all three slots
     * show the single app.
     */
    private int getIdx(int idx, int num){
        if(idx < num){ return idx; }
        if(idx-num < num){ return idx-num; };
        return 0;
    }
}
