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
import com.ralrobex.phonefast.fragment.TemperatureScannerFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

/**
 * 手机降温：降温中(0) → 结果(1)
 */
public class TemperatureActivity extends AppCompatActivity implements IJumpFragment {

    TemperatureScannerFragment temperatureScannerFragment;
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
                if (temperatureScannerFragment == null) {
                    temperatureScannerFragment = new TemperatureScannerFragment();
                    temperatureScannerFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, temperatureScannerFragment);
                } else {
                    transaction.show(temperatureScannerFragment);
                }
                break;
            case 1:
                if (rubbishCleanDataFragment == null) {
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.TEMPERATURE.getCode(), "");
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
        if (temperatureScannerFragment != null) {
            transaction.hide(temperatureScannerFragment);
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
        if (CleanActionType.TEMPERATURE.getCode().equals(cleanType)) {
            cleanActionInfo.setTemperatureAction(cleanActionDetail);
        }
        cleanDataHolder.setActionInfo(cleanActionInfo);
        SharedPreferences preferences = getSharedPreferences("properties", Context.MODE_PRIVATE);
        preferences.edit().putString("cleanActionInfo", JSON.toJSONString(cleanActionInfo)).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.ralrobex.phonefast.UPD_MAIN"));
        jumpFragment(step);
    }
}
