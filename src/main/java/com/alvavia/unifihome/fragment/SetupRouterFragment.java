/*
 * Collects the new network's name and password and the admin password, checks them and passes them
 * to the hosting wizard activity. setupUi wires the view. The activity can set the platform at any
 * time through updateWithPlatform. The platform is drawn only when both it and the view exist, so
 * it is applied again when the view is created. On Continue the keyboard is hidden, the fields are
 * validated, and the values go to doSetup with a device name taken from the platform when it is
 * known.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.activity.SetupRouterActivity;
import com.alvavia.unifihome.databinding.FragmentSetupRouterBinding;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.util.Validator;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * The form of the router setup wizard: the new Wi-Fi name and password and, unless the Wi-Fi
 * password doubles as it, the router's admin password. Continue hands the values to
 * SetupRouterActivity.doSetup.
 */
@AndroidEntryPoint
public class SetupRouterFragment extends Hilt_SetupRouterFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs outside that span must
     * check it.
     */
    private FragmentSetupRouterBinding binding;

    /**
     * May arrive before the view exists; it is applied when the view is created.
     */
    private Platform mPlatform;

    public static SetupRouterFragment newInstance() {
        return new SetupRouterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupRouterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void setupUi() {
        // Checked means the admin password reuses the Wi-Fi password, so its fields are hidden.
        binding.fragmentSetupRouterAdminSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showAdminPasswordFields(!isChecked));
        // The listener fires only on changes, so the fields are set once here for the switch's
        // starting state.
        showAdminPasswordFields(!binding.fragmentSetupRouterAdminSwitch.isChecked());

        binding.fragmentM100ButtonContinue.setOnClickListener(v -> onContinue());

        applyPlatform();
    }

    private void showAdminPasswordFields(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.fragmentSetupRouterAdminPasswordContainer.setVisibility(visibility);
        binding.fragmentSetupRouterAdminPasswordContainer2.setVisibility(visibility);
    }

    /**
     * Shows the icon of the router being set up.
     */
    public void updateWithPlatform(Platform platform) {
        mPlatform = platform;
        applyPlatform();
    }

    private void applyPlatform() {
        // Example: updateWithPlatform called before the view exists only stores the platform, and
        // setupUi draws it later.
        if (binding == null || mPlatform == null) {
            return;
        }
        binding.fragmentSetupRouterMainIcon.setImageResource(mPlatform.getIcon());
    }

    private boolean useSeparateAdminPassword() {
        // Read from the switch on each call, so validation and the value that is sent both follow
        // what the screen shows.
        return !binding.fragmentSetupRouterAdminSwitch.isChecked();
    }

    private boolean validate() {
        // Every validator is called even after an earlier one fails, and valid ends false if any
        // check fails; the admin pair is checked only while its fields are shown.
        boolean valid = Validator.validateSsid(binding.fragmentSetupRouterSsid);
        if (!Validator.validateWifiPassword(binding.fragmentSetupRouterPassword, binding.fragmentSetupRouterPassword2)) {
            valid = false;
        }
        if (useSeparateAdminPassword()
                && !Validator.validateAdminPassword(binding.fragmentSetupRouterAdminPassword, binding.fragmentSetupRouterAdminPassword2)) {
            valid = false;
        }
        return valid;
    }

    private void onContinue() {
        hideKeyboard();
        if (!validate()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Only the wizard activity can take the values; anywhere else nothing is sent.
        if (!(activity instanceof SetupRouterActivity)) {
            Timber.w("Router setup form outside of the setup wizard");
            return;
        }

        final String ssid = binding.fragmentSetupRouterSsid.getText().toString();
        final String password = binding.fragmentSetupRouterPassword.getText().toString();
        // With the switch on, the admin password is the Wi-Fi password itself, so both become the
        // text typed in the first password field.
        final String adminPassword = useSeparateAdminPassword()
                ? binding.fragmentSetupRouterAdminPassword.getText().toString()
                : password;
        // The router is named after its model until the user renames it in the settings.
        final String deviceName = mPlatform != null ? getString(mPlatform.getFriendlyName()) : ssid;

        ((SetupRouterActivity) activity).doSetup(ssid, password, deviceName, adminPassword);
    }
}
