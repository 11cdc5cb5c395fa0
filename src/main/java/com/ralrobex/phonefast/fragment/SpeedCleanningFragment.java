/*
 * Plays a timed cleaning screen for the apps checked in the shared speed list. A ValueAnimator
 * counts from 1 to the number of checked apps over 4 seconds, and each frame shows that count and
 * the icons of three consecutive apps, wrapping through getIdx. A rotating image runs alongside. A
 * handler asks the host through IJumpFragment to move to step 3 after 5 seconds. onDestroy drops
 * the pending jump, stops the animator and releases the view bindings.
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
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.StorageUtil;

import java.util.List;
import java.util.stream.Collectors;

public class SpeedCleanningFragment extends Fragment {
    private Unbinder unBinder;// 黄油刀控件绑定接口

    @BindView(R.id.app_first)
    TextView app_first;
    @BindView(R.id.app_second)
    TextView app_second;
    @BindView(R.id.app_third)
    TextView app_third;
    @BindView(R.id.start_number)
    TextView start_number;
    @BindView(R.id.app_size_ratio)
    TextView app_size_ratio;
    /**
     * Must be set through the setter before the delayed jump runs, because the runnable calls it
     * unconditionally.
     */
    private IJumpFragment iJumpFragment;
    private Handler handler = new Handler();
    private ValueAnimator valueAnimator;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_speed_cleaning, container, false);
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // 设置手机状态栏prompt
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);

        // collect builds a new list, so this is a snapshot of the checked entries at view
        // creation.
        List<AppShowInfo> cleanList = CleanInfoDataHolder.getInstance().getData().getSpeedList()
                .stream().filter(AppShowInfo::isChecked).collect(Collectors.toList());
        int tempSize = cleanList.size();
        start_number.setText(StorageUtil.convertStorage(tempSize));
        // Values run from 1 to tempSize, so index runs from 0 to tempSize-1. With tempSize 5 at
        // value 5, the icons come from indexes 4, getIdx(5,5)=0 and getIdx(6,5)=1.
        valueAnimator = ValueAnimator.ofInt(1, tempSize);
        valueAnimator.setDuration(4000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = Integer.valueOf(animation.getAnimatedValue().toString()) - 1;
                start_number.setText(animation.getAnimatedValue().toString());
                app_first.setBackground(cleanList.get(index).getIcon());// 设置图标
                app_second.setBackground(cleanList.get(getIdx(index + 1, tempSize)).getIcon());
                app_third.setBackground(cleanList.get(getIdx(index + 2, tempSize)).getIcon());
                app_size_ratio.setText(animation.getAnimatedValue().toString() + "/" + tempSize);
            }
        });

        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        ImageView imageView = view.findViewById(R.id.rotateImage);
        imageView.startAnimation(rotateAnimation);
        valueAnimator.start();
        // Fires 1 second after the 4-second count ends and jumps regardless of the animation's
        // state. The handler uses the looper of the thread that built the fragment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iJumpFragment.jumpFragment(3);
            }
        }, 5000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so the step-3 jump cannot fire after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        // The animator is cancelled before unbinding so that no later frame writes to released
        // view fields.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /**
     * Wraps an index past the end back to the start. For size 2, getIdx(3,2) gives 1. For size 1,
     * getIdx(2,1) computes 1, which is still not below the size, so it gives 0.
     */
    private int getIdx(int idx, int size) {
        if (idx < size) {
            return idx;
        }
        int index = idx - size;
        if (index >= size) {
            index = 0;
        }
        return index;
    }

}
