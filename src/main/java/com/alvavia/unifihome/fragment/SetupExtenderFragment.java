/*
 * Shows the setup screen for the device passed in the fragment arguments. It picks a router or
 * extender image and a colour theme from that device, validates the typed device name, and passes
 * the name to the host activity to run setup. Arguments are read in onCreate, before onCreateView
 * builds the UI from them, so setupUi can rely on mDevice being set. A Rebound spring, also
 * created in onCreate, drives the scale of the success check mark. showFinishSuccess reveals the
 * success block and replays that animation, and so does a tap on the icon.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.SetupExtenderActivity;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoWifiClient;
import com.alvavia.unifihome.util.Validator;

import timber.log.Timber;

public class SetupExtenderFragment extends UbntFragment {

    /**
     * Key shared by newInstance and parseArgs; keeping the device in the arguments lets it be read
     * again when the framework recreates the fragment.
     */
    private static final String BUNDLE_DEVICE                      = "BUNDLE_DEVICE";

    @BindView(R.id.fragment_m100_edittext_device_name)
    MaterialEditText mDeviceName;

    @BindView(R.id.img_router)
    ImageView mImgRouter;
    @BindView(R.id.img_extender)
    ImageView mImgExtender;

    @BindView(R.id.button_continue)
    TextView continueButton;

    @BindView(R.id.button_close)
    TextView closeButton;

    @BindView(R.id.fragment_setup_extender_top_gradient)
    View topGradient;

    @BindView(R.id.fragment_setup_extender_success_icon)
    ImageView checkMark;

    /**
     * Set only by parseArgs; stays null if the fragment was created without arguments.
     */
    private UbntDevice mDevice;

    private SpringSystem mSpringSystem;
    /**
     * Each replay runs the spring's current value from 1 to 0, and the listener maps it to a
     * check-mark scale of 1 minus the value.
     */
    private Spring mSpring;

    /**
     * Passes the device through the arguments bundle rather than a constructor parameter, which is
     * the form the framework restores.
     */
    public static SetupExtenderFragment newInstance(UbntDevice device) {
        Bundle b = new Bundle();
        b.putParcelable(BUNDLE_DEVICE, device);
        SetupExtenderFragment f = new SetupExtenderFragment();
        f.setArguments(b);
        return f;
    }

    @OnClick(R.id.fragment_setup_extender_success_icon)
    public void onSuccessIconClick() {
        touchSpring();
    }

    /**
     * Hides the check mark, then after 200 ms on the current thread's looper shows it again and
     * restarts the spring, so the icon grows from scale 0 back to full size with the spring's
     * overshoot.
     */
    private void touchSpring() {
        if (checkMark != null) {
            checkMark.setVisibility(View.INVISIBLE);
            Handler h = new Handler();
            h.postDelayed(() -> {
                checkMark.setVisibility(View.VISIBLE);
                // Setting the current value before the end value restarts the motion from 1, even
                // when the spring is already resting at 0.
                mSpring.setCurrentValue(1);
                mSpring.setEndValue(0);
            }, 200);
        }
    }

    @OnClick(R.id.button_close)
    public void onCloseButton() {
        // Ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgs();
        setupSpring();
    }

    private void setupSpring() {
        // Created in onCreate, so the spring exists before any view can be tapped or
        // showFinishSuccess can be called.
        mSpringSystem = SpringSystem.create();
        mSpring = mSpringSystem.createSpring();

        mSpring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                double value = spring.getCurrentValue();
                // Example: a value of 1 gives scale 0, and 0.25 gives 0.75; values below 0 during
                // overshoot give a scale above 1.
                float scale = 1f - (float) value;
                propagateScale(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }

            @Override
            public void onSpringActivate(Spring spring) {

            }

            @Override
            public void onSpringEndStateChange(Spring spring) {

            }
        });

        // Tension 300 with friction 8 gives a fast settle that visibly bounces.
        SpringConfig config = new SpringConfig(300, 8);
        mSpring.setSpringConfig(config);
    }

    private void propagateScale(float scale) {
        // Guards against updates that arrive while no view is bound, when checkMark is null.
        if (checkMark != null) {
            checkMark.setScaleX(scale);
            checkMark.setScaleY(scale);
        }
    }

    private void parseArgs() {
        Timber.d("parseArgs");
        Bundle b = getArguments();
        if (b != null) {
            mDevice = b.getParcelable(BUNDLE_DEVICE);
            Timber.d("parseArgs " + mDevice);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setup_extender, container, false);
        // The unbinder is kept in mUnbinder so the bindings can be released later; setupUi must
        // run after binding because it uses the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    public void showFinishSuccess() {
        // Calls getView() without a null check, so this must only be called while the fragment's
        // view exists.
        View v = getView().findViewById(R.id.fragment_setup_extender_success_block);
        v.setVisibility(View.VISIBLE);
        touchSpring();
    }

    private void setupUi() {
        // Alien-family platforms get green header and button backgrounds; other platforms keep the
        // layout defaults.
        if (hasValidPlatform() && mDevice.platform().isAlienFamily()) {
            topGradient.setBackgroundResource(R.drawable.gradient_header_green);
            continueButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
            closeButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
        }

        // mDevice is dereferenced here without the hasValidPlatform check, so the arguments must
        // carry a device; any type other than EXTENDER is shown with the router image.
        if (mDevice.deviceType() == DeviceType.EXTENDER) {
            mImgExtender.setVisibility(View.VISIBLE);
            mImgRouter.setVisibility(View.GONE);

            if (hasValidPlatform()) {
                mImgExtender.setImageResource(mDevice.platform().getIcon(Platform.IconSize.ICON_115));
                // Only extenders with a known platform get the meshpoint hint and floating label.
                mDeviceName.setHint(R.string.meshpoint_setup_name);
                mDeviceName.setFloatingLabelText(getContext().getResources().getString(R.string.meshpoint_setup_name));
            }
        } else {
            mImgExtender.setVisibility(View.GONE);
            mImgRouter.setVisibility(View.VISIBLE);

            if (hasValidPlatform()) {
                mImgRouter.setImageResource(mDevice.platform().getIcon(Platform.IconSize.ICON_115));
            }
        }

    }

    /**
     * True only when both the device and its platform are present; every platform lookup in
     * setupUi goes through this check.
     */
    private boolean hasValidPlatform() {
        return mDevice != null && mDevice.platform() != null;
    }

    @OnClick(R.id.button_continue)
    public void onContinue() {
        Timber.d("onContinue");
        hideKeyboard();
        // Setup starts only when the name passes validation.
        if (verifyFields()) {
            hideKeyboard();
            doSetup();
        }
    }

    public void updateFields(final PojoWifiClient wifiUser, final PojoWifiClient guest) {

    }

    /**
     * Returns the result of the name validator; the device name is the only field checked.
     */
    private boolean verifyFields() {
        boolean valid = true;
        if (!Validator.validateDeviceName(mDeviceName)) {
            valid = false;
        }
        return valid;
    }

    /**
     * The host must be SetupExtenderActivity or the cast fails; the band passed is always 5 GHz.
     */
    private void doSetup() {
        ((SetupExtenderActivity) getActivity()).doSetup(mDeviceName.getText().toString(), WifiBand.GHz5);
    }

}
