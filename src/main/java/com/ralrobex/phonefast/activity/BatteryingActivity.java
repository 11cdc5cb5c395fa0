/*
 * Plays a five-second battery scan: a rotating image, a full circular progress bar and a counter
 * climbing from 0% to 100%, then opens BatteryCleaningActivity and finishes. The delayed jump and
 * the counter animator both start in onCreate and both stop in onDestroy, so leaving early neither
 * starts the next screen nor keeps updating the text.
 */
package com.ralrobex.phonefast.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.view.CustomCircleProgressBar;

public class BatteryingActivity extends AppCompatActivity {
    private CustomCircleProgressBar progressBarThree;
    private ValueAnimator valueAnimator;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(BatteryingActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.activity_jdp_battery_scan);

        progressBarThree = findViewById(R.id.am_progressbar_three);
        // The ring is set full at once; only the text counter animates.
        progressBarThree.setProgress(100);

        ImageView imageView = findViewById(R.id.scanner_bg);
        Animation rotateAnimation1 = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageView.startAnimation(rotateAnimation1);

        // Tapping the image restarts the rotation from a freshly loaded animation.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotateAnimation2 = AnimationUtils.loadAnimation(BatteryingActivity.this, R.anim.rotate);
                imageView.startAnimation(rotateAnimation2);
            }
        });

        TextView textView = findViewById(R.id.start_number);
        valueAnimator = ValueAnimator.ofInt(0, 100); // 这里定义动画的起始值和结束值
        valueAnimator.setDuration(5000); // 设置动画持续时间
        valueAnimator.setInterpolator(new LinearInterpolator()); // 设置插值器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so halfway through this shows "50%".
                textView.setText(animation.getAnimatedValue().toString()+"%");
            }
        });

        valueAnimator.start();
        handler = new Handler();
        // The 5000 ms delay equals the animator duration, so the jump happens as the counter
        // reaches 100%.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BatteryingActivity.this, BatteryCleaningActivity.class);
                startActivity(intent);
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        valueAnimator.cancel();
    }
}
