/*
 * Drop-down picker built on MaterialBetterSpinner that tracks the selected index itself. Code
 * selects an item through setPosition, which writes that item's text. A user tap goes through
 * onItemClick, which records the index and forwards it to any OnItemSelectedListener. While the
 * view is disabled, touches and taps are ignored.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.alvavia.unifihome.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import timber.log.Timber;

public class UbntSpinner extends MaterialBetterSpinner implements AdapterView.OnItemClickListener {

    /**
     * The value -1 means nothing has been selected yet.
     */
    private int mPosition = -1;
    private ListAdapter mAdapter;

    public UbntSpinner(Context context) {
        super(context);

        // Each constructor registers this view as its own item click listener, which routes taps
        // through onItemClick below.
        setOnItemClickListener(this);
    }

    public UbntSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnItemClickListener(this);
    }

    public UbntSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnItemClickListener(this);
    }

    public <T> void setAdapter(Context context, T[] items) {
        // One adapter is kept for index lookups and a second one over the same array is handed to
        // the parent. Filtering the shown list therefore never changes which item an index names.
        mAdapter = new ArrayAdapter<>(context, R.layout.view_spinner_item, items);
        super.setAdapter(new ArrayAdapter<>(context, R.layout.view_spinner_item, items));
    }

    public void setPosition(int position) {
        Timber.d("setPosition "+position);
        // Repeating the current index returns early. For example, setPosition(2) twice writes the
        // text once.
        if (position == mPosition) {
            return;
        }

        clearFocus();

        mPosition = position;

        // Falls back to the parent's adapter when setAdapter(Context, T[]) was never used.
        final ListAdapter adapter = mAdapter == null ? getAdapter() : mAdapter;

        if (adapter != null) {
            // The index must be valid for the adapter. mPosition has already been updated by this
            // point.
            Object item = adapter.getItem(position);
            // A non-String item leaves the shown text unchanged, even though the index was
            // recorded.
            if (item instanceof String) {
                setText((String) item);
            }
        }

        clearFocus();
    }

    public int getPosition() {
        Timber.d("getPosition "+mPosition);
        return mPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Timber.d("onItemClick "+position);
        // A disabled spinner records nothing and notifies no one.
        if (!isEnabled()) {
            return;
        }

        // The parent handles the tap first; only then is the index stored and the listener called
        // with the same arguments.
        super.onItemClick(adapterView, view, position, id);
        mPosition = position;
        if (getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(adapterView, view, position, id);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the event unconsumed, so a disabled spinner does not react to
            // touch.
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void performFiltering(CharSequence text, int maxCharacters) {
        try {
            super.performFiltering(text, maxCharacters);
        } catch (Exception ignored) {
        }
    }
}
