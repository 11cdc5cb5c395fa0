/*
 * Shows a temperature scan: a rotating image, a counter moving between two CPU temperature values
 * from the shared device info, and, after five seconds, a handoff to the host that records the
 * result. initView first makes sure the device info holds a nonzero random temperature, taken from
 * the saved clean-action JSON when possible, because that value becomes the num of the
 * CleanActionDetail passed to jumpFragmentAndSaveData. setiJumpFragment has to be called before
 * that delayed step runs.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.DeviceInfo;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

public class TemperatureScannerFragment extends Fragment {

    private IJumpFragment iJumpFragment;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_temperature, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        final ImageView imageView = view.findViewById(R.id.scanner_bg);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        imageView.startAnimation(animation);

        final DeviceInfo deviceInfo = CleanInfoDataHolder.getInstance().getDeviceInfo();
        // Zero means the value has not been set yet. If the preference string is missing or empty
        // the value becomes 5; if the JSON parses but has no temperature action, it stays 0.
        if(deviceInfo.getRandomTemperature() == 0){
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE);
            String cleanActionInfoString = sharedPreferences.getString("cleanActionInfo", null);
            if (!TextUtils.isEmpty(cleanActionInfoString)) {
                CleanActionInfo cleanActionInfo = JSON.parseObject(cleanActionInfoString, CleanActionInfo.class);
                if (cleanActionInfo.getTemperatureAction() != null) {
                    Long tempCount = cleanActionInfo.getTemperatureAction().getNum();
                    // A stored temperature action without a count also falls back to 5.
                    deviceInfo.setRandomTemperature(tempCount != null ? tempCount.intValue() : 5);
                }
            }else{
                deviceInfo.setRandomTemperature(5);
            }
        }

        // Each tap loads a fresh rotate animation and restarts it on the image.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                imageView.startAnimation(animation);
            }
        });

        final TextView textView = view.findViewById(R.id.main_logo_clean1);

        // Runs from handleShowCpuTemperature() to getCpuTemperature(), up or down; from 48 to 42
        // the text would step 48, 47, … 42 evenly over 4.5 s.
        ValueAnimator animator = ValueAnimator.ofInt(deviceInfo.handleShowCpuTemperature(),deviceInfo.getCpuTemperature());
        animator.setDuration(4500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();

        // The Handler is bound to the thread running onCreateView, and the 5000 ms delay outlasts
        // the 4500 ms counter, so its last value is shown before leaving.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted task still runs after the fragment is removed, so it stops here
                // instead of asking the host to switch and save.
                if(!isAdded()){
                    return;
                }
                long endTime = System.currentTimeMillis();
                CleanActionDetail cleanActionDetail = new CleanActionDetail();
                cleanActionDetail.setActionTime(endTime);
                // The saved count is the random temperature settled above, so it is 5 when no
                // stored value was found.
                cleanActionDetail.setNum((long) deviceInfo.getRandomTemperature());
                iJumpFragment.jumpFragmentAndSaveData(1, cleanActionDetail, CleanActionType.TEMPERATURE.getCode());
            }
        }, 5000);
    }
}
