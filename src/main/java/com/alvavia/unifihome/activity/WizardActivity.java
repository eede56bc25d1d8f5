/*
 * Hosts the setup wizard. onCreate sets the layout, wraps the BleManager instance in a
 * UbntBleManager, and then places a WizardFragment into the container. When the Bluetooth-enable
 * request returns, it may open a FactoryStateScanDialog, depending on the result code and the scan
 * status.
 */
package com.alvavia.unifihome.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyritro.sweetblue.BleManager;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.fragment.WizardFragment;
import com.alvavia.unifihome.splash.FactoryStateScanDialog;

public class WizardActivity extends UbntActivity {

    /**
     * Stays null until onCreate, so onActivityResult depends on onCreate having run first.
     */
    UbntBleManager ubntBleManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupUi, because the fragment transaction targets a
        // container inside it.
        setContentView(R.layout.activity_wizard);
        BleManager bleManager = BleManager.get(this);
        ubntBleManager = new UbntBleManager(bleManager);
        setupUi();
    }


    @Override
    public void setupUi() {
        // create fragment for setup process
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace rather than add, so calling setupUi again leaves a single WizardFragment in the
        // container.
        ft.replace(R.id.activity_wizard_container, new WizardFragment());
        ft.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // request to enable Bluetooth
            case UbntBleManager.REQUEST_CODE_ENABLE_BLE:
                // The dialog opens if the user enabled Bluetooth, or else if the scan status is
                // anything other than BLE_WRONG_STATE. Only a refusal combined with
                // BLE_WRONG_STATE skips it.
                if (resultCode == RESULT_OK || ubntBleManager.getScanningStatus() !=
                        UbntBleManager.BleScanningStatus.BLE_WRONG_STATE) {
                    new FactoryStateScanDialog(this, true).show();
                }
                break;
        }
    }

}
