/*
 * Runs the network-clean flow inside one container: a scanner fragment first, then a result
 * fragment. Both fragments get this activity as their IJumpFragment. They call jumpFragment to
 * switch steps, jumpFragmentAndSaveData to record a finished clean first, and goback to leave. A
 * cached network result that judgeExpire reports as still valid skips the scan and opens the
 * result step directly. Results are kept in CleanInfoDataHolder and written to the "properties"
 * SharedPreferences.
 */
package com.ralrobex.phonefast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.NetScannerFragment;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

public class InternetActivity extends AppCompatActivity implements IJumpFragment {
    @BindView(R.id.container)
    FrameLayout container;
    NetScannerFragment netScannerFragment;
    RubbishCleanDataFragment rubbishCleanDataFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored: the steps start again from the first, each with its callback.
        super.onCreate(null);
        StatusBar statusBar = new StatusBar(InternetActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.activity_rubbish_clean);

        CleanInfoDataHolder cleanInfoDataHolder = CleanInfoDataHolder.getInstance();
        CleanActionInfo actionInfo = cleanInfoDataHolder.getActionInfo();
        // The scan is skipped only when cached info holds a network action that has not expired;
        // otherwise the flow starts at step 0.
        if(actionInfo != null && actionInfo.getNetworkAction() != null && !actionInfo.getNetworkAction().judgeExpire()){
            jumpFragment(1);
        }else {
            jumpFragment(0);
        }
    }

    public void go_back_main(View view){
        Log.d("onclick","go_back_main");
        goback();
    }

    @Override
    public void jumpFragment(int index){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (index){
            case 0:
                if(netScannerFragment == null){
                    netScannerFragment =  new NetScannerFragment();
                    netScannerFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, netScannerFragment);
                }else {
                    transaction.show(netScannerFragment);
                }
                break;
            case 1:
                if(rubbishCleanDataFragment == null){
                    // The result fragment is created for the network clean type.
                    rubbishCleanDataFragment =  RubbishCleanDataFragment.newInstance(CleanActionType.NETWORK.getCode(),"");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, rubbishCleanDataFragment);
                }else {
                    transaction.show(rubbishCleanDataFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void goback() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void hideFragments(FragmentTransaction transaction){
        if(netScannerFragment != null){
            transaction.hide(netScannerFragment);
        }
        if(rubbishCleanDataFragment != null){
            transaction.hide(rubbishCleanDataFragment);
        }
    }

    @Override
    public void jumpFragmentAndSaveData(int index,Object data,String cleanActionType){
        // data must be a CleanActionDetail; any other type throws ClassCastException here.
        CleanActionDetail cleanActionDetail = (CleanActionDetail) data;
        CleanInfoDataHolder cleanInfoDataHolder = CleanInfoDataHolder.getInstance();
        CleanActionInfo actionInfo = cleanInfoDataHolder.getActionInfo();
        // A new CleanActionInfo is made when none is cached, so the first clean of any type is
        // still stored.
        if(actionInfo == null){
            actionInfo =  new CleanActionInfo();
        }
        // The type code picks the slot to fill; an unknown code changes no slot, but the info is
        // still stored and saved.
        if(CleanActionType.RUBBISH.getCode().equals(cleanActionType)){
            actionInfo.setCleanAction(cleanActionDetail);
        }else if(CleanActionType.SPEED.getCode().equals(cleanActionType)){
            actionInfo.setSpeedAction(cleanActionDetail);
        }else if(CleanActionType.TEMPERATURE.getCode().equals(cleanActionType)){
            actionInfo.setTemperatureAction(cleanActionDetail);
        }else if(CleanActionType.BATTERY.getCode().equals(cleanActionType)){
            actionInfo.setBatteryAction(cleanActionDetail);
        }else if(CleanActionType.NETWORK.getCode().equals(cleanActionType)){
            actionInfo.setNetworkAction(cleanActionDetail);
        }
        cleanInfoDataHolder.setActionInfo(actionInfo);
        SharedPreferences sharedPreferences =getSharedPreferences("properties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(CleanActionType.RUBBISH.getCode().equals(cleanActionType)){
            // Only rubbish cleans add to the running total: 500 stored plus a num of 120 saves
            // 620.
            Long totalRubbish = cleanActionDetail.getNum() + sharedPreferences.getLong("totalCleanRubbish", 0L);
            editor.putLong("totalCleanRubbish",totalRubbish );
            cleanInfoDataHolder.setTotalClean(totalRubbish);
        }
        // The whole info is saved as JSON under "cleanActionInfo"; apply writes it in the
        // background.
        editor.putString("cleanActionInfo", JSON.toJSONString(actionInfo));
        editor.apply();
        // The jump comes after the holder is updated, so the holder already has the new result
        // when the next step is shown.
        jumpFragment(index);
    }
}
