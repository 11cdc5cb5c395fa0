/*
 * Runs the cooling flow in two steps: step 0 shows the cooling scanner and step 1 the shared
 * result fragment tagged with the TEMPERATURE code. Each fragment is created once on first
 * request, given this activity so it can ask for the next step, and displayed by the parent's
 * showStep. Other step numbers do nothing.
 */
package com.ralrobex.phonefast.activity;

import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.fragment.RubbishCleanDataFragment;
import com.ralrobex.phonefast.fragment.TemperatureScannerFragment;

/**
 * 手机降温：降温中(0) → 结果(1)，保存与返回同 RubbishCleanActivity
 */
public class TemperatureActivity extends RubbishCleanActivity {

    TemperatureScannerFragment temperatureScannerFragment;

    @Override
    public void jumpFragment(int step) {
        switch (step) {
            case 0:
                if (temperatureScannerFragment == null) {
                    temperatureScannerFragment = new TemperatureScannerFragment();
                    temperatureScannerFragment.setiJumpFragment(this);
                }
                showStep(temperatureScannerFragment);
                break;
            case 1:
                if (rubbishCleanDataFragment == null) {
                    rubbishCleanDataFragment = RubbishCleanDataFragment.newInstance(CleanActionType.TEMPERATURE.getCode(), "");
                    rubbishCleanDataFragment.setiJumpFragment(this);
                }
                showStep(rubbishCleanDataFragment);
                break;
            default:
                break;
        }
    }
}
