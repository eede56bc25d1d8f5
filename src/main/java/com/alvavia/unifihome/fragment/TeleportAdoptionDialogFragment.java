/*
 * Shows a dialog in the BottomDialogs theme that names one teleport device by the last three
 * places of its MAC and offers to pair it or not. The MAC is read back from the arguments each
 * time it is needed: once to build the body text and again when a button is pressed. Each button
 * press posts one TeleportAdoption carrying that MAC and the choice on the injected bus, then
 * closes the dialog.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.DialogTeleportBinding;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Asks whether a teleport device that waits for factory pairing with the router may pair. The
 * answer is posted on the bus as a TeleportAdoption; the dashboard accepts or rejects the pairing
 * with the router.
 */
@AndroidEntryPoint
public class TeleportAdoptionDialogFragment extends Hilt_TeleportAdoptionDialogFragment {

    /**
     * Key shared by createInstance, which writes the MAC, and getMac, which reads it back; both
     * must use the same key.
     */
    private static final String ARG_MAC = "mac";

    /**
     * Filled by the members injector; answer posts every choice on it.
     */
    @Inject
    public MainThreadBus mBus;

    /**
     * Non-null only between onCreateView and onDestroyView; the text setup and the click handlers
     * all run inside that span.
     */
    private DialogTeleportBinding binding;

    /**
     * The MAC travels in the arguments, so it survives the dialog being re-created.
     */
    public static TeleportAdoptionDialogFragment createInstance(String mac) {
        TeleportAdoptionDialogFragment fragment = new TeleportAdoptionDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MAC, mac);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two buttons answer; the pairing stays pending on the router otherwise.
        setCancelable(false);
    }

    @Override
    public int getTheme() {
        return R.style.BottomDialogs;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTeleportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dialogTeleportTitle.setText(R.string.standalone_teleport_discovered);
        try {
            // Whatever the shortening throws, the body is left blank and the dialog still shows
            // its title and buttons.
            binding.dialogTeleportBody.setText("AFi-T-" + Address.shortenMacAddressToLast3Places(getMac()));
        } catch (Exception e) {
            binding.dialogTeleportBody.setText("");
        }
        binding.dialogTeleportPair.setText(R.string.standalone_teleport_action_pair);
        binding.dialogTeleportDoNotPair.setText(R.string.standalone_teleport_action_dismiss);

        binding.dialogTeleportPair.setOnClickListener(v -> answer(true));
        binding.dialogTeleportDoNotPair.setOnClickListener(v -> answer(false));
    }

    @Override
    public void onDestroyView() {
        // Dropped before super so the fragment keeps no reference to a destroyed view hierarchy
        // while it lives on without a view.
        binding = null;
        super.onDestroyView();
    }

    private void answer(boolean pair) {
        String mac = getMac();
        Timber.d("Teleport " + mac + " pair: " + pair);
        // Without a MAC nothing is posted, yet the dialog still closes, so no TeleportAdoption
        // reaches the bus for that press.
        if (mac != null) {
            mBus.post(new TeleportAdoption(mac, pair));
        }
        // Allowing state loss lets a press close the dialog even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Nullable
    public String getMac() {
        Bundle args = getArguments();
        // Null when the fragment has no arguments, as when it is created other than through
        // createInstance.
        return args != null ? args.getString(ARG_MAC) : null;
    }

    /**
     * The user's answer for one teleport device: pair it, or reject its pairing.
     */
    public static class TeleportAdoption {
        private final String mMac;
        private final boolean mPair;

        public TeleportAdoption(String mac, boolean pair) {
            mMac = mac;
            mPair = pair;
        }

        public String mac() {
            return mMac;
        }

        public boolean pair() {
            return mPair;
        }
    }
}
