/*
 * Hosts the home screen's bottom navigation and its three fragments. User info comes from
 * CleanInfoDataHolder or, when none is cached, from an async request whose callback stores it and
 * posts to mHandler, which builds the views on the main thread. Navigation swaps fragments and
 * sends non-VIP users who pick the scan tab to VipActivity. For non-VIP users it starts an ad
 * through InitAd at most once per three-minute cooldown, kept in isCDOver and reset by a Timer
 * task.
 */
package com.ralrobex.phonefast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.base.IHttpCallback;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.fragment.MainFragment;
import com.ralrobex.phonefast.fragment.MyFragment;
import com.ralrobex.phonefast.fragment.StorageFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.DeviceUtils;
import com.ralrobex.phonefast.utils.HttpUtils;
import com.ralrobex.phonefast.utils.InitAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity implements IHttpCallback {
    private BottomNavigationView bottomNavigationView;
    private int currentIndex = 1;
    /**
     * Written by the Timer thread when the cooldown ends and read on the main thread, hence
     * volatile; true means an ad may be started.
     */
    private volatile boolean isCDOver = true;
    TimerTask task;
    Timer timer = new Timer();
    private QueryUserInfoResp userInfoResp;
    /**
     * Stays false until user info arrives; a failed or empty reply leaves it false.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(HomeActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.home);
        initData();
    }

    /**
     * Cached info builds the views at once; otherwise they are built after the request's callback
     * reaches mHandler.
     */
    private void initData() {
        CleanInfoDataHolder cleanInfoDataHolder = CleanInfoDataHolder.getInstance();
        if(cleanInfoDataHolder.getQueryUserInfoResp() != null){
            userInfoResp = cleanInfoDataHolder.getQueryUserInfoResp();
            isVip = userInfoResp.ifVip();
            initViews();
        }else {
            QueryUserInfoReq queryRecycleRequest = new QueryUserInfoReq();
            queryRecycleRequest.setPhoneId(DeviceUtils.getUniqueDeviceId(this));
            HttpUtils.httpPostAsync("phoneClean/getUserInfo",queryRecycleRequest,this);
        }
    }

    // Builds the views on the main thread once the user info request has finished, unless the
    // screen has been destroyed by then
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            if (!isDestroyed()) {
                initViews();
            }
        }
    };

    public void initViews() {
        Intent intent = getIntent();
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnItemSelectedListener(item -> {
            Fragment selectedFragment = null;


            switch (item.getItemId()) {
                case R.id.action_home:
                    selectedFragment = new MainFragment();
                    break;
                case R.id.action_scan:
                    selectedFragment = new StorageFragment();
                    break;
                case R.id.action_mine:
                    selectedFragment = new MyFragment();
                    break;
            }

            // Non-VIP users choosing the scan tab go to VipActivity instead of seeing the
            // fragment.
            if (item.getItemId()  == R.id.action_scan && !isVip) {
                go_recharge();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, selectedFragment).commitAllowingStateLoss();
            }
            if(isCDOver && !isVip){
                InitAd.initAd(this);
                isCDOver = false;
            }
            // A selection restarts the 3-minute cooldown while one runs.
            if(!isCDOver){
                if(task != null){
                    task.cancel();
                }
                initTimerTask();
            }
            return true;
        });
        // Without a "key" extra the home tab is selected and the cooldown started; with one, the
        // scan tab. The isCDOver check keeps this from starting a second ad if the selection above
        // already did.
        if(intent.getStringExtra("key") == null){
            goFragmentIndex(0);
            if(isCDOver && !isVip){
                InitAd.initAd(this);
                isCDOver = false;
                initTimerTask();
            }
        }else{
            goFragmentIndex(1);
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the home tab.
        int fragmentIdx = intent.getIntExtra("fragmentIndex",0);
        goFragmentIndex(fragmentIdx);
    }
    public void go_recharge(){
        Intent intent2 = new Intent();
        intent2.setClass(this, VipActivity.class);
        startActivity(intent2);
    }
    /**
     * Maps 0, 1 and 2 to home, scan and mine; any other index selects home. Selecting the item
     * runs the navigation listener, which swaps the fragment.
     */
    public  void goFragmentIndex(int index){
        int ids = R.id.action_home;
        switch (index){
            case 0:
                ids = R.id.action_home;
                break;
            case 1:
                ids = R.id.action_scan;
                break;
            case 2:
                ids = R.id.action_mine;
                break;

        }
        this.bottomNavigationView.setSelectedItemId(ids);
    }

    /**
     * Schedules a task on the shared timer that ends the cooldown after 180000 ms, which is three
     * minutes.
     */
    public void initTimerTask(){
        task = new TimerTask() {
            @Override
            public void run() {
                isCDOver = true;
            }
        };
        timer.schedule(task,180000);
    }

    @Override
    public void onSuccess(String result) {
        // Stores parsed info in the holder so other screens can reuse it; a null parse leaves
        // isVip unchanged.
        userInfoResp = JSON.parseObject(result, QueryUserInfoResp.class);
        if(userInfoResp != null){
            isVip = userInfoResp.ifVip();
            CleanInfoDataHolder.getInstance().setQueryUserInfoResp(userInfoResp);
        }
        // A message is sent on both success and failure, so the views are built either way.
        Message msg=new Message();
        mHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HomeActivity.this,"请求失败，请检查网络",Toast.LENGTH_SHORT).show();
            }
        });
        Message msg=new Message();
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(task != null){
            task.cancel();
        }
        // Cancelling the timer drops any pending cooldown task, and this timer cannot schedule
        // again.
        timer.cancel();
    }
}
