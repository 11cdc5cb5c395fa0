/*
 * Hosts the rubbish-clean flow as fragments in one container, moving between numbered steps: 0 is
 * RubbishCleanScannerFragment, 1 RubbishCleanOverFragment, 2 RubbishCleanningFragment, 3
 * RubbishCleanDataFragment. The fragments drive it through IJumpFragment: jumpFragment to change
 * step, jumpFragmentAndSaveData to store a finished action first, and goback to leave for
 * HomeActivity. Each step is created once, on its first visit, and then kept, so a switch hides
 * every created step and shows or adds the target. Saved results go to CleanInfoDataHolder, to
 * SharedPreferences as JSON, and out as a local broadcast before the step changes.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanAppInfo;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;
import com.ralrobex.phonefast.fragment.RubbishCleanOverFragment;
import com.ralrobex.phonefast.fragment.RubbishCleanScannerFragment;
import com.ralrobex.phonefast.fragment.RubbishCleanningFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

public class RubbishCleanActivity extends AppCompatActivity implements IJumpFragment {

    /**
     * Each field stays null until its step is first shown; after that the same instance is reused,
     * so it keeps its state.
     */
    RubbishCleanOverFragment mRubbishCleanOverFragment;
    RubbishCleanDataFragment rubbishCleanDataFragment;
    RubbishCleanningFragment rubbishCleanningFragment;
    RubbishCleanScannerFragment mRubbishCleanScannerFragment;

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The app info that supplies the memory and rubbish lists to step 1.
     */
    private CleanAppInfo cleanAppInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored: the steps start again from the first, each with its callback.
        super.onCreate(null);
        // Read once at creation; later changes in the holder do not reach step 1.
        cleanAppInfo = CleanInfoDataHolder.getInstance().getData();
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_rubbish_clean);
        // Every run starts with the scanner step.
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
                if (mRubbishCleanScannerFragment == null) {
                    mRubbishCleanScannerFragment = new RubbishCleanScannerFragment();
                    mRubbishCleanScannerFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, mRubbishCleanScannerFragment);
                } else {
                    //以前有着此布局
                    transaction.show(mRubbishCleanScannerFragment);
                }
                break;
            case 1:
                if (mRubbishCleanOverFragment == null) {
                    mRubbishCleanOverFragment = new RubbishCleanOverFragment();
                    // The lists are set only when the fragment is created; showing it again reuses
                    // the lists given the first time.
                    mRubbishCleanOverFragment.setMemoryList(cleanAppInfo.getMemoryList());
                    mRubbishCleanOverFragment.setRubbishList(cleanAppInfo.getRubbishList());
                    mRubbishCleanOverFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, mRubbishCleanOverFragment);
                } else {
                    //以前有着此布局
                    transaction.show(mRubbishCleanOverFragment);
                }
                break;
            case 2:
                if (rubbishCleanningFragment == null) {
                    rubbishCleanningFragment = new RubbishCleanningFragment();
                    rubbishCleanningFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, rubbishCleanningFragment);
                } else {
                    //以前有着此布局
                    transaction.show(rubbishCleanningFragment);
                }
                break;
            case 3:
                if (rubbishCleanDataFragment == null) {
                    // Created with the RUBBISH code and an empty second argument.
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.RUBBISH.getCode(), "");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                    transaction.add(R.id.container, rubbishCleanDataFragment);
                } else {
                    //以前有着此布局
                    transaction.show(rubbishCleanDataFragment);
                }
                break;
            // An unknown step still commits the hides, leaving no step visible.
            default:
                break;
        }

        //不要忘记提交事务
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void goback() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 要隐藏的时候就把之前所有的Fragment的引用传入即可
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Steps not yet created are null and are skipped.
        if (mRubbishCleanScannerFragment != null) {
            transaction.hide(mRubbishCleanScannerFragment);
        }
        if (mRubbishCleanOverFragment != null) {
            transaction.hide(mRubbishCleanOverFragment);
        }
        if (rubbishCleanDataFragment != null) {
            transaction.hide(rubbishCleanDataFragment);
        }
        if (rubbishCleanningFragment != null) {
            transaction.hide(rubbishCleanningFragment);
        }
    }

    /**
     * Hides every step shown so far and shows the given one, adding it the first time: the
     * steps of the activities that follow this one's form.
     */
    protected void showStep(Fragment step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment the manager holds, including ones not kept in the fields above.
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            transaction.hide(shown);
        }
        // isAdded decides between show and add, so passing the same instance twice never adds it
        // twice.
        if (step.isAdded()) {
            transaction.show(step);
        } else {
            transaction.add(R.id.container, step);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void jumpFragmentAndSaveData(int step, Object obj, String cleanType) {
        CleanActionDetail cleanActionDetail = (CleanActionDetail) obj;
        CleanInfoDataHolder cleanDataHolder = CleanInfoDataHolder.getInstance();
        CleanActionInfo cleanActionInfo = cleanDataHolder.getActionInfo();
        if (cleanActionInfo == null) {
            // When the holder has no action info yet, a new one is started.
            cleanActionInfo = new CleanActionInfo();
        }
        if (CleanActionType.RUBBISH.getCode().equals(cleanType)) {
            cleanActionInfo.setCleanAction(cleanActionDetail);
        } else if (CleanActionType.SPEED.getCode().equals(cleanType)) {
            cleanActionInfo.setSpeedAction(cleanActionDetail);
        } else if(CleanActionType.TEMPERATURE.getCode().equals(cleanType)) {
            cleanActionInfo.setTemperatureAction(cleanActionDetail);
        } else if (CleanActionType.BATTERY.getCode().equals(cleanType)) {
            cleanActionInfo.setBatteryAction(cleanActionDetail);
        } else if (CleanActionType.NETWORK.getCode().equals(cleanType)) {
            cleanActionInfo.setNetworkAction(cleanActionDetail);
        }
        cleanDataHolder.setActionInfo(cleanActionInfo);
        SharedPreferences preferences = getSharedPreferences("properties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Long totalClean = 0L;
        // Only rubbish cleaning adds to the running total: for example, a stored 300 plus a num of
        // 50 saves 350 and also sets it on the holder.
        if(CleanActionType.RUBBISH.getCode().equals(cleanType)){
            totalClean = preferences.getLong("totalCleanRubbish",0L);
            totalClean += cleanActionDetail.getNum();
            editor.putLong("totalCleanRubbish",totalClean);
            cleanDataHolder.setTotalClean(totalClean);
        }
        // The whole action info is stored as JSON under "cleanActionInfo".
        editor.putString("cleanActionInfo", JSON.toJSONString(cleanActionInfo));
        editor.apply();
        // The holder is updated before this broadcast, so receivers reading it see the new data
        // even though apply writes to disk later.
        Intent intent = new Intent("com.ralrobex.phonefast.UPD_MAIN");
        LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(intent);
        // The step changes only after the data is saved and announced.
        jumpFragment(step);
    }
}
