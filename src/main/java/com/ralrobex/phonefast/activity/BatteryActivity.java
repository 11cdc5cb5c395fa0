/*
 * Runs the battery flow as three fragment steps: jumpFragment maps step 0 to the scanner, 1 to the
 * saving screen and 2 to the shared result fragment. Each fragment is created on first request and
 * reused after that. Every fragment gets this activity as its IJumpFragment so it can ask for the
 * next step, and the parent's showStep displays it.
 */
package com.ralrobex.phonefast.activity;

import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.BatteryCleanningFragment;
import com.ralrobex.phonefast.fragment.BatteryScannerFragment;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;

/**
 * 省电优化：扫描(0) → 省电中(1) → 结果(2)，保存与返回同 RubbishCleanActivity
 */
public class BatteryActivity extends RubbishCleanActivity {

    BatteryScannerFragment batteryScannerFragment;
    BatteryCleanningFragment batteryCleanningFragment;

    @Override
    public void jumpFragment(int step) {
        switch (step) {
            case 0:
                if (batteryScannerFragment == null) {
                    batteryScannerFragment = new BatteryScannerFragment();
                    batteryScannerFragment.setiJumpFragment(this);
                }
                showStep(batteryScannerFragment);
                break;
            case 1:
                if (batteryCleanningFragment == null) {
                    batteryCleanningFragment = new BatteryCleanningFragment();
                    batteryCleanningFragment.setiJumpFragment(this);
                }
                showStep(batteryCleanningFragment);
                break;
            case 2:
                if (rubbishCleanDataFragment == null) {
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.BATTERY.getCode(), "");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                }
                showStep(rubbishCleanDataFragment);
                break;
            // Any step number other than 0–2 falls through to here and changes nothing.
            default:
                break;
        }
    }
}
