/*
 * Runs the speed-up flow as four fragment steps: scan (0), app list (1), cleaning (2) and the
 * shared result fragment (3). jumpFragment creates each fragment on first request and gives it
 * this activity as IJumpFragment so it can ask for the next step. The parent's showStep then
 * displays it.
 */
package com.ralrobex.phonefast.activity;

import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;
import com.ralrobex.phonefast.fragment.SpeedCleanningFragment;
import com.ralrobex.phonefast.fragment.SpeedDataFragment;
import com.ralrobex.phonefast.fragment.SpeedScannerFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

/**
 * 手机加速：扫描(0) → 应用列表(1) → 清理中(2) → 结果(3)，保存与返回同 RubbishCleanActivity
 */
public class SpeedStartActivity extends RubbishCleanActivity {

    SpeedScannerFragment speedScannerFragment;
    SpeedDataFragment speedDataFragment;
    SpeedCleanningFragment speedCleanningFragment;

    @Override
    public void jumpFragment(int step) {
        switch (step) {
            case 0:
                if (speedScannerFragment == null) {
                    speedScannerFragment = new SpeedScannerFragment();
                    speedScannerFragment.setiJumpFragment(this);
                }
                showStep(speedScannerFragment);
                break;
            case 1:
                if (speedDataFragment == null) {
                    speedDataFragment = new SpeedDataFragment();
                    // The app list is read from CleanInfoDataHolder only when this fragment is
                    // first created, so the holder must already have data before step 1 is first
                    // requested. Later visits reuse the same list.
                    speedDataFragment.setSpeedList(CleanInfoDataHolder.getInstance().getData().getSpeedList());
                    speedDataFragment.setiJumpFragment(this);
                }
                showStep(speedDataFragment);
                break;
            case 2:
                if (speedCleanningFragment == null) {
                    speedCleanningFragment = new SpeedCleanningFragment();
                    speedCleanningFragment.setiJumpFragment(this);
                }
                showStep(speedCleanningFragment);
                break;
            case 3:
                if (rubbishCleanDataFragment == null) {
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.SPEED.getCode(), "");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                }
                showStep(rubbishCleanDataFragment);
                break;
            // Step numbers outside 0–3 are ignored.
            default:
                break;
        }
    }
}
