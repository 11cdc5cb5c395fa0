/*
 * Shows a scanning screen for a fixed five seconds, then moves on to VipActivity or AlertActivity
 * and finishes. While a rotation and a 0 to 100 counter run, it loads the user info (from the
 * cache in CleanInfoDataHolder or by request) and then the server properties. Both requests report
 * to the same callback, so SWITCH_STEP records which one is pending. The delayed runnable reads
 * userInfoResp, isAlert and alertColor and uses whatever has arrived by then. The first visit is
 * logged once and marked in SharedPreferences.
 */
package com.ralrobex.phonefast.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.AppLog;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.base.IHttpCallback;
import com.ralrobex.phonefast.domain.queryProperty.QueryPropertyResp;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.DeviceUtils;
import com.ralrobex.phonefast.utils.HttpUtils;
import com.ralrobex.phonefast.view.CustomCircleProgressBar;

import java.io.IOException;

public class RotateActivity extends AppCompatActivity implements IHttpCallback{

    /**
     * Set to "getProperty" before the second request goes out, so onSuccess can tell which
     * response it is parsing.
     */
    private String SWITCH_STEP = "getUserInfo";

    private QueryUserInfoResp userInfoResp;

    /**
     * Stays null until the properties arrive; only "1" sends the user to the alert screen.
     */
    private String isAlert;

    private String alertColor;

    /**
     * Runs on the main thread, where it was created, and reads the property list into the fields
     * used by the navigation runnable. Only entries whose isEnable is "1" count, and a later entry
     * with the same key overwrites an earlier one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            QueryPropertyResp queryPropertyResp = (QueryPropertyResp) msg.obj;
            for (int i = 0; i < queryPropertyResp.getPropertyVoList().size(); i++) {
                if (queryPropertyResp.getPropertyVoList().get(i).getKey().equals("showAlert")) {
                        if(queryPropertyResp.getPropertyVoList().get(i).getIsEnable().equals("1")){
                            isAlert = queryPropertyResp.getPropertyVoList().get(i).getValue();
                        }
                }
                if (queryPropertyResp.getPropertyVoList().get(i).getKey().equals("alertColor")) {
                    if(queryPropertyResp.getPropertyVoList().get(i).getIsEnable().equals("1")){
                        alertColor = queryPropertyResp.getPropertyVoList().get(i).getValue();
                    }
                }
            }
        }
    };

    private CustomCircleProgressBar progressBarThree;

    private ValueAnimator valueAnimator;

    private Handler waitingTimeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_jdp_scan_start);
        progressBarThree = findViewById(R.id.am_progressbar_three);
        // The ring is drawn full from the start; only the text counter below animates.
        progressBarThree.setProgress(100);
        final SharedPreferences properties = getSharedPreferences("properties", Context.MODE_PRIVATE);
        // Defaults to false, so the event is logged and the flag stored only on the first visit.
        Boolean firstIncome = properties.getBoolean("firstIncome",false);
        if(!firstIncome){
            //第一次点击扫描
            SharedPreferences.Editor edit = properties.edit();
            edit.putBoolean("firstIncome",true);
            edit.apply();
            AppLog.onEventV3("scanning_auto_first");
        }
        getUserInfo();
        final ImageView imageView =  findViewById(R.id.scanner_bg);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        imageView.startAnimation(animation);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping restarts the rotation from its first frame.
                final Animation animation = AnimationUtils.loadAnimation(RotateActivity.this, R.anim.rotate);
                imageView.startAnimation(animation);
            }
        });
        final TextView textView =findViewById(R.id.start_number);
        // Counts 0 to 100 linearly over 5000 ms, the same span as the navigation delay, so the
        // text reaches 100 as the screen leaves; for example, it shows 50 at 2500 ms.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(5000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
        waitingTimeHandler = new Handler();
        waitingTimeHandler.postDelayed(new Runnable() {
            public void run() {
                // Users who bought the experience VIP always go to VipActivity, whatever the
                // properties say.
                if(userInfoResp != null && userInfoResp.getUserInfoVo() != null && userInfoResp.getUserInfoVo().ifBuyExperienceVip()){
                    Intent intent = new Intent(RotateActivity.this, VipActivity.class);
                    intent.putExtra("comeFrom","rotate");
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent;
                    // Written as "1".equals so a null isAlert, with the properties not yet loaded,
                    // falls through to VipActivity.
                    if("1".equals(isAlert)){
                        intent = new Intent(RotateActivity.this, AlertActivity.class);
                        intent.putExtra("alertColor",alertColor);
                    }else{
                        intent = new Intent(RotateActivity.this, VipActivity.class);
                        intent.putExtra("comeFrom","rotate");
                    }
                    startActivity(intent);
                    // Finishing removes the scanner from the back stack.
                    finish();
                }
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending navigation so a closed screen does not start another activity, and
        // stops the counter updates.
        waitingTimeHandler.removeCallbacksAndMessages(null);
        valueAnimator.cancel();
    }

    private void getUserInfo() {
        CleanInfoDataHolder cleanDataHolder = CleanInfoDataHolder.getInstance();
        // A cached response skips the user-info request and goes straight to the properties.
        if (null != cleanDataHolder.getQueryUserInfoResp()) {
            userInfoResp = cleanDataHolder.getQueryUserInfoResp();
            getProperty();
        }else{
            QueryUserInfoReq queryUserInfoReq = new QueryUserInfoReq();
            queryUserInfoReq.setPhoneId(DeviceUtils.getUniqueDeviceId(this));
            // The reply reaches onSuccess or onFailure while SWITCH_STEP is still "getUserInfo".
            HttpUtils.httpPostAsync("phoneClean/getUserInfo",queryUserInfoReq, this);
        }
    }

    private void getProperty() {
        SWITCH_STEP = "getProperty";
        // Sent with an empty request object.
        HttpUtils.httpPostAsync("phoneClean/queryProperty", new QueryUserInfoReq(), this);
    }

    @Override
    public void onSuccess(String result) {
        if ("getProperty".equals(SWITCH_STEP)) {
            QueryPropertyResp queryPropertyResp = JSON.parseObject(result, QueryPropertyResp.class);
            if (null != queryPropertyResp) {
                Message message = new Message();
                message.obj = queryPropertyResp;
                // Hands the parsed list to mHandler, so the fields are written on the main thread.
                mHandler.sendMessage(message);
            }
        } else if ("getUserInfo".equals(SWITCH_STEP)) {
            userInfoResp = JSON.parseObject(result, QueryUserInfoResp.class);
            if (null != userInfoResp) {
                CleanInfoDataHolder.getInstance().setQueryUserInfoResp(userInfoResp);
            }
            // Properties are requested even when user info failed to parse, so the alert choice
            // can still load.
            getProperty();
        }
    }

    @Override
    public void onFailure(IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RotateActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
