/*
 * Full-screen vendor picker that receives its vendor list and current vendor through arguments,
 * shows them in a filterable RecyclerView, and posts an OnVendorSelectedEvent on the injected bus
 * when a row is tapped. onCreate builds the adapter data before any view exists; onCreateView
 * wires the search field, close button and list, and then scrolls to the current vendor. Both a
 * pick and the close button pop the parent back stack.
 */
package com.alvavia.unifihome.reporticon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.adapter.segmented.AmplifiDividerItemDecorator;
import com.alvavia.unifihome.db.Vendor;
import com.alvavia.unifihome.reporticon.list.VendorAdapter;
import com.alvavia.unifihome.reporticon.list.VendorItem;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickDeviceVendorDialogFragment extends Hilt_PickDeviceVendorDialogFragment {

    /**
     * Argument keys shared by createInstance and onCreate; both must use the same strings.
     */
    private static final String ARG_DATA = "data";
    private static final String ARG_CURRENT_ITEM = "current";
    EditText searchField;

    View closeButton;

    RecyclerView recyclerView;

    private VendorItem currentVendorItem;

    @Inject
    protected MainThreadBus mBus;

    VendorAdapter vendorAdapter;

    /**
     * Use this instead of the constructor, because onCreate requires these arguments and iterates
     * the list, so the list must not be null. currentVendor may be null.
     */
    public static PickDeviceVendorDialogFragment createInstance(ArrayList<Vendor> items, Vendor currentVendor) {
        PickDeviceVendorDialogFragment fragment = new PickDeviceVendorDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA, items);
        args.putParcelable(ARG_CURRENT_ITEM, currentVendor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Vendor> data = requireArguments().getParcelableArrayList(ARG_DATA);
        Vendor vendor = requireArguments().getParcelable(ARG_CURRENT_ITEM);
        if (vendor != null) {
            // Built with selected=false and used only as the lookup key for the initial scroll,
            // not as an adapter row.
            currentVendorItem = new VendorItem(vendor, false);
        }
        vendorAdapter = new VendorAdapter();
        ArrayList<VendorItem> items = new ArrayList<>();
        for (Vendor item : data) {
            // A row is marked selected when its id equals the current vendor's id, so with no
            // current vendor every row starts unselected.
            boolean selected = vendor != null && vendor.id() == item.id();
            items.add(new VendorItem(item, selected));
        }
        vendorAdapter.setData(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pick_device_vendor, container, false);
        searchField = v.findViewById(R.id.vendor_search_field);
        closeButton = v.findViewById(R.id.close_button);
        // Re-filters on every character change using the field's full current text, not just the
        // changed part.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSearch(searchField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView = v.findViewById(R.id.recycler_view);
        closeButton.setOnClickListener(clickedView -> getParentFragmentManager().popBackStack());
        setRecyclerView();
        return v;
    }

    /**
     * Any failure to find or scroll to the item, including a null item when no vendor was given,
     * is logged and ignored.
     */
    private void scrollToItem(VendorItem item) {
        try {
            int index = vendorAdapter.getItemPosition(item);
            recyclerView.scrollToPosition(index);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
    }

    private void setRecyclerView() {
        recyclerView.setAdapter(vendorAdapter);
        recyclerView.addItemDecoration(new AmplifiDividerItemDecorator(requireContext()));
        recyclerView.setClipToOutline(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies an empty query before the first search, so the adapter's filter state starts
        // from the full query path.
        updateSearch("");
        // A tap checks the row's radio button if it has one, posts the chosen vendor, and closes
        // the picker; dataItem is assumed to be a VendorItem.
        vendorAdapter.setOnClickListener(holder -> {
            RadioButton radioButton = holder.itemView.findViewById(R.id.radio_button);
            if (radioButton != null) {
                radioButton.setChecked(true);
            }
            mBus.post(new OnVendorSelectedEvent(((VendorItem) holder.dataItem).vendor));
            getParentFragmentManager().popBackStack();
        });
        // Runs after the adapter and layout manager are set, so the position lookup and scroll act
        // on the populated list.
        scrollToItem(currentVendorItem);
    }

    private void updateSearch(String query) {
        vendorAdapter.filter(query);
    }

    @Override
    public int getToolbarColor() {
        return R.color.ubnt_4_black1_50;
    }

}
