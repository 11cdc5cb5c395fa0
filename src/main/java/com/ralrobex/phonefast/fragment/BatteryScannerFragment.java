/*
 * Shows the battery-scan screen. The circular progress ring is drawn full, a background image
 * rotates and restarts its rotation when tapped, and a percentage counts from 0 to 100 over five
 * seconds. After five seconds the fragment asks the host, through IJumpFragment, to jump to 1, but
 * only while it is still added. The host must set the callback before then.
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

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.view.CustomCircleProgressBar;

public class BatteryScannerFragment extends Fragment {

    private CustomCircleProgressBar progressBarThree;
    private IJumpFragment iJumpFragment;
    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_battery_scan, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);

        progressBarThree = view.findViewById(R.id.am_progressbar_three);
        // The ring is drawn full at once; only the text counts up.
        progressBarThree.setProgress(100);

        ImageView imageView = view.findViewById(R.id.scanner_bg);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        imageView.startAnimation(animation);
        // Each tap loads a fresh rotate animation and starts it again on the same image.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);

                imageView.startAnimation(anim);
            }
        });

        TextView number = view.findViewById(R.id.start_number);

        // Linear over 5000 ms, so at 2500 ms the text reads "50%".
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(5000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                number.setText(animation.getAnimatedValue().toString() + "%");
            }
        });
        valueAnimator.start();
        // A local handler, so nothing cancels this post; the isAdded check stops the jump once the
        // fragment is detached.
        Handler handler=new Handler();
        // Uses the same 5000 ms as the counter, so the jump comes as the text reaches 100%.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    iJumpFragment.jumpFragment(1);
                }
            }
        }, 5000);

    }
}
