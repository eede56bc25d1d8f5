/*
 * Hosts a four-page tutorial pager whose skip control doubles as a done button on the last page.
 * The pager library calls the overridden getters for the layout ids, the page count, the pages and
 * their colors. onCreateView binds mButton after the superclass inflates the layout, so
 * onPageSelected can relabel it on each page change. Tapping the control checks the Bluetooth LE
 * state and opens FactoryStateScanDialog only when scanning is possible.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cleveroad.slidingtutorial.PageFragment;
import com.cleveroad.slidingtutorial.SimplePagerFragment;
import com.cyritro.sweetblue.BleManager;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.splash.FactoryStateScanDialog;

public class WizardFragment extends SimplePagerFragment {
    /**
     * Bound to the same view id that getButtonSkipResId gives the library as its skip button, so
     * relabeling this field changes that control.
     */
    @BindView(R.id.tvSkip)
    TextView mButton;

    @Override
    protected PageFragment getPage(int position) {
        // Positions 0 to 3 map to the four page classes and anything else throws. A new page needs
        // a case here and a larger getPagesCount.
        switch (position) {
            case 0:
                return new WizardPageOneFragment();
            case 1:
                return new WizardPageTwoFragment();
            case 2:
                return new WizardPageThreeFragment();
            case 3:
                return new WizardPageFourFragment();
            default:
                throw new IllegalArgumentException("Unknown position: " + position);
        }
    }

    @Override
    protected int getPagesCount() {
        return 4;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return true;
    }

    @Override
    protected int getPageColor(int position) {
        switch (position) {
            case 0:
                return ContextCompat.getColor(getContext(), R.color.ubnt_new3_white);
            case 1:
                return ContextCompat.getColor(getContext(), R.color.ubnt_new3_white);
            case 2:
                return ContextCompat.getColor(getContext(), R.color.ubnt_new3_white);
            // As an Android color int, 0 is fully transparent; it is returned for the fourth page
            // and for any unknown position.
            case 3:
                return 0;
        }
        return 0;
    }

    /**
     * Both the skip and the done labels lead here, so skipping and finishing start the same
     * Bluetooth check.
     */
    @Override
    protected boolean onSkipButtonClicked(View buttonSkip) {
        scanWithBtCheck();
        return true;
    }

    @Override
    public int getButtonSkipResId() {
        return R.id.tvSkip;
    }

    @Override
    public int getIndicatorResId() {
        return R.id.indicator;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wizard;
    }

    @Override
    public int getViewPagerResId() {
        return R.id.viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = super.onCreateView(inflater, container, state);
        // Binding must follow super.onCreateView because tvSkip lives in the layout the superclass
        // inflates from getLayoutResId.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // The modulo maps any position back into 0 to 3: position 7 gives 7 % 4 = 3, which equals
        // 4 - 1, so the control shows done in green.
        boolean last = (position % getPagesCount()) == (getPagesCount() - 1);

        if (last) {
            mButton.setText(R.string.label_new_done_android);
            mButton.setTextColor(getResources().getColor(R.color.ubnt_new3_green2));
        } else {
            mButton.setText(R.string.all_action_skip);
            mButton.setTextColor(getResources().getColor(R.color.ubnt_new3_black4));
        }
    }

    private void scanWithBtCheck() {
        BleManager bleManager = BleManager.get(requireActivity());
        // A new UbntBleManager is built on each tap, and its scanning status picks which of the
        // three actions below runs.
        UbntBleManager ubntBleManager = new UbntBleManager(bleManager);

        UbntBleManager.BleScanningStatus scanningStatus = ubntBleManager.getScanningStatus();
        // Any other status falls through and does nothing; the two request codes are told apart by
        // the activity's result handling.
        switch (scanningStatus) {
            case BLE_WRONG_STATE:
                ubntBleManager.turnOn(getActivity(), UbntBleManager.REQUEST_CODE_ENABLE_BLE);
                break;
            case RUNTIME_PERMISSION_MISSING:
                ubntBleManager.turnOnForPermissions(getActivity(), UbntBleManager.REQUEST_CODE_ENABLE_RUNTIME_PERMISSION);
                break;
            case OK:
                new FactoryStateScanDialog(getContext(), true).show();
                break;
        }
    }

}
