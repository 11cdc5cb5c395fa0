package com.ralrobex.phonefast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;
import com.ralrobex.phonefast.fragment.SpeedCleanningFragment;
import com.ralrobex.phonefast.fragment.SpeedDataFragment;
import com.ralrobex.phonefast.fragment.SpeedScannerFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

/**
 * 手机加速：扫描(0) → 应用列表(1) → 清理中(2) → 结果(3)
 */
public class SpeedStartActivity extends AppCompatActivity implements IJumpFragment {

    SpeedScannerFragment speedScannerFragment;
    SpeedDataFragment speedDataFragment;
    SpeedCleanningFragment speedCleanningFragment;
    RubbishCleanDataFragment rubbishCleanDataFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_rubbish_clean);
        jumpFragment(0);
    }

    public void go_back_main(View view) {
        Log.d("onclick", "go_back_main");
        goback();
    }

    @Override
    public void jumpFragment(int step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //隐藏之前显示的Fragment
        hideFragments(transaction);
        switch (step) {
            case 0:
                if (speedScannerFragment == null) {
                    speedScannerFragment = new SpeedScannerFragment();
                    speedScannerFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, speedScannerFragment);
                } else {
                    transaction.show(speedScannerFragment);
                }
                break;
            case 1:
                if (speedDataFragment == null) {
                    speedDataFragment = new SpeedDataFragment();
                    speedDataFragment.setSpeedList(CleanInfoDataHolder.getInstance().getData().getSpeedList());
                    speedDataFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, speedDataFragment);
                } else {
                    transaction.show(speedDataFragment);
                }
                break;
            case 2:
                if (speedCleanningFragment == null) {
                    speedCleanningFragment = new SpeedCleanningFragment();
                    speedCleanningFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, speedCleanningFragment);
                } else {
                    transaction.show(speedCleanningFragment);
                }
                break;
            case 3:
                if (rubbishCleanDataFragment == null) {
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.SPEED.getCode(), "");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, rubbishCleanDataFragment);
                } else {
                    transaction.show(rubbishCleanDataFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    public void goback() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (speedScannerFragment != null) {
            transaction.hide(speedScannerFragment);
        }
        if (speedDataFragment != null) {
            transaction.hide(speedDataFragment);
        }
        if (speedCleanningFragment != null) {
            transaction.hide(speedCleanningFragment);
        }
        if (rubbishCleanDataFragment != null) {
            transaction.hide(rubbishCleanDataFragment);
        }
    }

    @Override
    public void jumpFragmentAndSaveData(int step, Object obj, String cleanType) {
        CleanActionDetail cleanActionDetail = (CleanActionDetail) obj;
        CleanInfoDataHolder cleanDataHolder = CleanInfoDataHolder.getInstance();
        CleanActionInfo cleanActionInfo = cleanDataHolder.getActionInfo();
        if (cleanActionInfo == null) {
            cleanActionInfo = new CleanActionInfo();
        }
        if (CleanActionType.SPEED.getCode().equals(cleanType)) {
            cleanActionInfo.setSpeedAction(cleanActionDetail);
        }
        cleanDataHolder.setActionInfo(cleanActionInfo);
        SharedPreferences preferences = getSharedPreferences("properties", Context.MODE_PRIVATE);
        preferences.edit().putString("cleanActionInfo", JSON.toJSONString(cleanActionInfo)).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.ralrobex.phonefast.UPD_MAIN"));
        jumpFragment(step);
    }
}
