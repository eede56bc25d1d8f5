/*
 * Shows a searchable three-column grid of device models, filtered by typed text and an optional
 * vendor, and assigns the model the user picks to the client identified by MAC through the router.
 * newInstance stores the MAC and a JSON copy of the fingerprint in the arguments. onCreateView
 * binds the views, then parseArgs decodes the arguments and setupUi builds the adapter and
 * listeners. A vendor choice arrives as OnVendorSelectedEvent and reruns the search. A model pick
 * arrives as CustomDeviceIconPickedEvent, which calls the router and pops the back stack on
 * success.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.DeviceModelSearchAdapter;
import com.alvavia.unifihome.adapter.segmented.AmplifiDividerItemDecorator;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.db.Vendor;
import com.alvavia.unifihome.event.CustomDeviceIconPickedEvent;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.reporticon.OnVendorSelectedEvent;
import com.alvavia.unifihome.reporticon.PickDeviceVendorDialogFragment;
import com.alvavia.unifihome.util.AfterTextChangedTextWatcher;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.UbntToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceAssignVendorFragment extends Hilt_DeviceAssignVendorFragment {
    public static final String CLIENT = "client";
    public static final String MAC = "mac";

    private Router router;

    String mac;
    FingerprintEntry fingerprint;

    DeviceModelSearchAdapter searchAdapter;

    /**
     * Null means no vendor filter. The search, the vendor picker's preselection and the report
     * dialog's vendor_id all read this field.
     */
    Vendor currentVendor = null;
    private ArrayList<Vendor> vendorPickerScreenItems;

    View closeButton;
    RecyclerView recyclerView;
    EditText searchField;
    View vendorPickBlock;
    private TextView vendorTitle;
    View reportMissingIconLink;

    /**
     * MAC is stored before serialization, so if writeValueAsString throws, the exception is only
     * logged and the arguments hold the MAC but no CLIENT; parseArgs then leaves fingerprint null.
     */
    public static DeviceAssignVendorFragment newInstance(FingerprintEntry client, String mac) {
        DeviceAssignVendorFragment fragment = new DeviceAssignVendorFragment();
        Bundle args = new Bundle();
        try {
            args.putString(MAC, mac);
            args.putString(CLIENT, JsonHelper.getObjectMapper().writeValueAsString(client));
        } catch (Exception e) {
            Logger.logException(e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_device_assign_vendor, container, false);

        closeButton = result.findViewById(R.id.close_button);
        recyclerView = result.findViewById(R.id.fragment_assign_vendor_recycler);
        searchField = result.findViewById(R.id.device_model_search);
        vendorPickBlock = result.findViewById(R.id.device_vendor_pick_block);
        vendorTitle = result.findViewById(R.id.device_vendor_selected_title);
        reportMissingIconLink = result.findViewById(R.id.device_report_missing_icon);

        // parseArgs must run before setupUi, because the adapter is constructed with fingerprint
        // and mac and reads them at that point.
        parseArgs();
        setupUi(inflater.getContext());

        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the activity does not implement RouterActivityInterface, router stays null and
        // onMACFingerprintPicked does nothing.
        if (activity instanceof RouterActivityInterface) {
            router = ((RouterActivityInterface) activity).getRouter();
        }
    }

    private void parseArgs() {
        Bundle args = getArguments();
        // Without arguments, mac and fingerprint both stay null.
        if(args == null) {
            return;
        }

        String clientEntryString = args.getString(CLIENT);
        mac = args.getString(MAC);
        if(clientEntryString != null) {
            try {
                fingerprint = JsonHelper.getObjectMapper().readValue(clientEntryString, FingerprintEntry.class);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void setupUi(Context context) {
        searchAdapter = new DeviceModelSearchAdapter(mBus, fingerprint, mac);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Fills the grid before any typing by calling findDevices with an empty string and no
        // vendor filter.
        List<DeviceEntry> deviceEntries = DevicelistImportModel.findDevices("");
        searchAdapter.setItems(deviceEntries);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.addItemDecoration(new AmplifiDividerItemDecorator(requireContext()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard when a drag or fling starts, but not when scrolling returns
                // to idle.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hideKeyboard();
                }
            }
        });

        // The vendor list is read once here and reused each time the picker opens.
        vendorPickerScreenItems = new ArrayList<>(DevicelistImportModel.findVendors(""));
        // The picker is added, not substituted, into the container that holds this fragment's
        // view, so this fragment stays underneath. The back-stack entry lets back or close remove
        // the picker alone.
        vendorPickBlock.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .add(((ViewGroup)requireView().getParent()).getId(), PickDeviceVendorDialogFragment.createInstance(vendorPickerScreenItems, currentVendor))
                .addToBackStack(null)
                .commit());
        reportMissingIconLink.setOnClickListener(v -> {
            ReportMissingModelDialogFragment fragment = new ReportMissingModelDialogFragment();

            Bundle args = new Bundle();
            args.putString(MAC, mac);
            // vendor_id is put only when a vendor filter is active.
            if(currentVendor != null) {
                args.putInt("vendor_id", currentVendor.id());
            }

            fragment.setArguments(args);
            fragment.show(getParentFragmentManager(), "REPORT_MISSING");
        });

        // Pops the top entry of the parent fragment manager's back stack.
        closeButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        searchField.addTextChangedListener(new AfterTextChangedTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSearch();
            }
        });
    }

    @Subscribe
    public void onFilteringVendorPicked(OnVendorSelectedEvent event) {
        Timber.w("OnVendorSelectedEvent: %s", event.vendor);
        currentVendor = event.vendor;
        // A null vendor clears both the title and the filter.
        vendorTitle.setText(currentVendor != null ? currentVendor.title() : "");
        updateSearch();
    }

    private void updateSearch() {
        // Passing null gives findDevices no vendor filter, so only the text restricts results; for
        // example, the text "tv" with vendor id 5 searches only that vendor.
        Integer vendorId = currentVendor != null ? currentVendor.id() : null;
        List<DeviceEntry> deviceEntries = DevicelistImportModel.findDevices(searchField.getText().toString(), vendorId);
        searchAdapter.setItems(deviceEntries);
    }

    @Subscribe
    public void onMACFingerprintPicked(CustomDeviceIconPickedEvent event) {
        // The bus may deliver the event after the fragment has detached. The activity captured
        // here is also the context for the error toast.
        final Activity ctx = getActivity();
        if(ctx == null) {
            return;
        }

        if(event.getDevice() == null) {
            return;
        }

        DeviceEntry entry = event.getDevice();
        if(router != null) {
            // Uses the MAC carried by the event, not this fragment's mac field. The call runs on
            // the io scheduler, delivers on the main thread, and is tied to the fragment lifecycle
            // through bindToLifecycle.
            router.observeSetCustomInfo(event.getMac(), entry.id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(
                            v -> {
                                // On success, pops this fragment off the back stack to return to
                                // the previous screen.
                                getParentFragmentManager().popBackStack();
                            }
                            ,
                            e -> {
                                // On failure, the screen stays open and shows a warning toast with
                                // the error message.
                                Toast.showToast(ctx, "Failed to assign type: " + e.getMessage(), UbntToast.TYPE_WARNING);
                                Logger.logException(e);
                            });
        }
    }

    @Override
    public int getToolbarColor() {
        // Supplies this screen's toolbar color resource.
        return R.color.ubnt_4_black1_50;
    }
}
