/*
 * Battery-saving screen that runs on its own timer. It reads the battery app list from
 * CleanInfoDataHolder and cycles three icon slots through it for four seconds while an image
 * spins. After five seconds it opens BatteryDataActivity and closes. onDestroy drops the pending
 * switch and cancels the cycling so neither outlives the activity.
 */
package com.ralrobex.phonefast.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.databinding.ActivityJdpBatteryCleaningBinding;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanAppInfo;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 省电中：轮流显示耗电应用的图标，5秒后进入BatteryDataActivity
 */
public class BatteryCleaningActivity extends AppCompatActivity {

    private ActivityJdpBatteryCleaningBinding binding;

    private ValueAnimator valueAnimator;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        binding = ActivityJdpBatteryCleaningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CleanAppInfo cleanAppInfo = CleanInfoDataHolder.getInstance().getData();
        // A missing holder result is treated as an empty list, which skips the icon cycling but
        // still runs the spinner and the timed switch.
        List<AppShowInfo> batteryList = cleanAppInfo == null ? new ArrayList<>() : cleanAppInfo.getBatteryList();
        int cleannum = batteryList.size();
        if (cleannum > 0) {
            // Animating from 1 to the list size walks every index once over the duration; with one
            // app the value stays at 1.
            valueAnimator = ValueAnimator.ofInt(1, cleannum);
            valueAnimator.setDuration(4000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int idx = (int) animation.getAnimatedValue() - 1;
                    binding.appFirst.setBackground(batteryList.get(idx).getIcon());
                    // The next two slots wrap with modulo: with 4 apps and value 3, idx is 2 and
                    // the slots show apps 2, 3 and 0.
                    binding.appSecond.setBackground(batteryList.get((idx + 1) % cleannum).getIcon());
                    binding.appThird.setBackground(batteryList.get((idx + 2) % cleannum).getIcon());
                }
            });
            valueAnimator.start();
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        binding.rotateImage.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BatteryCleaningActivity.this, BatteryDataActivity.class));
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a destroyed activity would still start BatteryDataActivity when the five
        // seconds run out.
        handler.removeCallbacksAndMessages(null);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }
}
