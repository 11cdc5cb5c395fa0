/*
 * Shows the battery result screen and, unless the cached user info rules it out, loads and
 * displays a native ad in the battery_ad view; its back handler returns to HomeActivity.
 */
package com.ralrobex.phonefast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.NativeAdUtil;

public class BatteryDataActivity extends AppCompatActivity {
    ATNativeAdView mATNativeAdView;
    NativeAd mNativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(BatteryDataActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.activity_jdp_battery_data);
        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // The ad is skipped only when cached user info exists, the user is VIP and the
        // personalized-ad flag equals "0"; missing user info, a non-VIP user or any other flag
        // value shows it.
        if(queryUserInfoResp == null || !queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())){
            NativeAdUtil.initAd(this);
            NativeAdUtil.showNativeAd(findViewById(R.id.battery_ad),mATNativeAdView,mNativeAd);
        }
    }
    /**
     * Starts HomeActivity and finishes this screen so the back key does not return here.
     */
    public void go_back_main(View view){
        Log.d("onclick","speed");
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
