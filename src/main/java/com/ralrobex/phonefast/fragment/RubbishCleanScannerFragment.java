/*
 * Shows the scanning screen for five seconds, then asks the host to switch to fragment 1. A
 * background image rotates, the circular bar is set full, and a percent counter runs from 0 to 100
 * at an even rate over 5000 ms. A Handler posts the switch after the same 5000 ms, so the counter
 * reaches 100% about when the jump happens. The host must be set through setiJumpFragment before
 * the delay runs out.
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

import androidx.fragment.app.Fragment;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.view.CustomCircleProgressBar;

public class RubbishCleanScannerFragment extends Fragment {
    private IJumpFragment iJumpFragment;
    private CustomCircleProgressBar progressBarThree;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_scanner_start, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        progressBarThree = view.findViewById(R.id.am_progressbar_three);
        // The bar is set straight to 100 instead of being animated; only the text counter moves.
        progressBarThree.setProgress(100);
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);

        // 旋转背景设置
        ImageView imageView = view.findViewById(R.id.scanner_bg);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        imageView.startAnimation(animation);
        // Tapping the background reloads the rotate animation and starts it again.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                imageView.startAnimation(animation);
            }
        });

        // 百分比数字动画
        final TextView textView = view.findViewById(R.id.start_number);
        // With a linear interpolator the value tracks elapsed time. At 2500 of the 5000 ms the
        // text reads 50%.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(5000); // 设置动画运行的时长
        valueAnimator.setInterpolator(new LinearInterpolator()); // 设置动画匀速运动
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt produces Integer animated values, so the cast holds.
                int value = (Integer) valueAnimator.getAnimatedValue();
                textView.setText(value + "%");
            }
        });
        valueAnimator.start();
        // 跳转fragment
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The posted runnable is never removed, so this check skips the jump once the
                // fragment has been detached during the wait.
                if (isAdded()) {
                    iJumpFragment.jumpFragment(1);
                }
            }
        }, 5000L);
    }
}
