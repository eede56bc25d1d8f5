/*
 * Shows the extender setup screen, collects a device name and hands it to the hosting
 * SetupExtenderActivity. The device arrives in the arguments bundle and is read in onCreate. The
 * view is built from a binding in onCreateView and onViewCreated. On Continue the name is
 * validated and passed to the activity's doSetup with the 5 GHz band. IoT and Teleport devices
 * skip the tap and run setup on every resume. When showFinishSuccess runs, it reveals a success
 * block whose icon pops in through a spring animation. The Close button returns the device to the
 * caller with RESULT_OK.
 */
package com.alvavia.unifihome.ui.setup.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.FragmentSetupExtenderBinding;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.util.Validator;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SetupExtenderFragment extends Hilt_SetupExtenderFragment {
    /**
     * The key under which newInstance stores the device and parseArgs reads it back.
     */
    private static final String BUNDLE_DEVICE = "BUNDLE_DEVICE";

    /**
     * Stays null if the fragment was created without arguments; hasValidPlatform guards against
     * that.
     */
    private UbntDevice mDevice;

    private FragmentSetupExtenderBinding binding;
    private SpringSystem mSpringSystem;
    private Spring mSpring;

    public static SetupExtenderFragment newInstance(UbntDevice device) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_DEVICE, device);

        SetupExtenderFragment fragment = new SetupExtenderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onSuccessIconClick() {
        touchSpring();
    }

    /**
     * The icon is hidden for 200 ms. It is then shown, and the spring is driven from 1 to 0.
     * onSpringUpdate turns that into a scale of 0 growing to 1, so the icon grows from nothing to
     * full size.
     */
    private void touchSpring() {
        ImageView imageView = binding.fragmentSetupExtenderSuccessIcon;
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);

            // The lambda holds the ImageView captured here, not the binding, so it acts on this
            // view even if the binding is replaced later.
            new Handler().postDelayed(() -> {
                imageView.setVisibility(View.VISIBLE);
                mSpring.setCurrentValue(1.0); // start with the icon fully shrunk
                mSpring.setEndValue(0.0); // and spring back to full size
            }, 200);

        }
    }

    /**
     * Sends the device back under EXTRA_DEVICE and finishes the activity; it does nothing if the
     * fragment is detached.
     */
    private void onCloseButton() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_DEVICE", mDevice);
            activity.setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not just the first, and sends whatever text the name field
        // holds at that point without validating it.
        if (hasValidPlatform() && (mDevice.platform().isIotDevice() || mDevice.platform().isTeleport())) {
            doSetup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device must be read here, before onResume and setupUi use it.
        parseArgs();
        setupSpring();
    }

    /**
     * Creating the spring in onCreate means it exists before any click or showFinishSuccess can
     * call touchSpring.
     */
    private void setupSpring() {
        mSpringSystem = SpringSystem.create();
        mSpring = mSpringSystem.createSpring().addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // The scale inverts the spring value: a value of 0.25 gives a scale of 0.75, and 0
                // gives full size.
                float scale = 1f - (float) spring.getCurrentValue();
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

        // Tension 300 and friction 8 set how fast the icon springs back and how much it bounces.
        SpringConfig config = new SpringConfig(300, 8);
        mSpring.setSpringConfig(config);
    }

    private void propagateScale(float scale) {
        ImageView imageView = binding.fragmentSetupExtenderSuccessIcon;

        if (imageView != null) {
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        }
    }

    private void parseArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDevice = bundle.getParcelable(BUNDLE_DEVICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupExtenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
    }

    public void showFinishSuccess() {
        // The message depends on whether the platform is an AmpliFi adapter. Nothing checks
        // mDevice or its platform for null here, and the view must already exist.
        binding.textSuccessMessage.setText(mDevice.platform().isAmpliFiAdapter() ? R.string.device_setup_warning_message : R.string.extender_setup_warning_message);
        binding.fragmentSetupExtenderSuccessBlock.setVisibility(View.VISIBLE);
        touchSpring();
    }

    private void setupUi() {

        binding.buttonContinue.setOnClickListener(v -> onContinue());
        binding.buttonClose.setOnClickListener(v -> onCloseButton());
        binding.fragmentSetupExtenderSuccessIcon.setOnClickListener(v -> onSuccessIconClick());

        // Without a device and platform, the default icon and hint from the layout remain.
        if (hasValidPlatform()) {
            binding.imgRouter.setImageResource(mDevice.platform().getIcon());
            // Only extenders get the mesh-specific hint and floating label.
            if (mDevice.deviceType() == DeviceType.EXTENDER) {
                binding.fragmentM100EdittextDeviceName.setHint(R.string.mesh_device_name);
                binding.fragmentM100EdittextDeviceName.setFloatingLabelText(getResources().getString(R.string.mesh_device_name));
            }
        }

    }

    private boolean hasValidPlatform() {
        return mDevice != null && mDevice.platform() != null;
    }

    private void onContinue() {
        hideKeyboard();

        // If validation fails, setup does not start and the user stays on the form.
        if (verifyFields()) {
            hideKeyboard();
            doSetup();
        }
    }

    private boolean verifyFields() {
        return Validator.validateDeviceName(binding.fragmentM100EdittextDeviceName);
    }

    /**
     * The host must be a SetupExtenderActivity or this cast throws. The band is always 5 GHz
     * whatever the device supports.
     */
    private void doSetup() {
        ((SetupExtenderActivity) getActivity()).doSetup(binding.fragmentM100EdittextDeviceName.getText().toString(), WifiBand.GHz5);
    }
}
