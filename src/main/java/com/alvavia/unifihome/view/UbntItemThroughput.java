/*
 * Extends the base list item with a throughput readout. It supplies its own layout and forwards
 * receive and transmit values to the bound UbntThroughputView, either with a fixed third argument
 * of 1000L or with one chosen by the caller.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alvavia.unifihome.R;

public class UbntItemThroughput extends UbntItem {

    /**
     * Set by UbntItemThroughput_ViewBinding as a required view, and null before binding and after
     * unbind. Every method below dereferences it, so they must run only while the item is bound.
     */
    @BindView(R.id.throughput)
    UbntThroughputView mThroughput;

    public UbntItemThroughput(Context context) {
        super(context);
    }

    public UbntItemThroughput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UbntItemThroughput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UbntItemThroughput(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setRxTx(long rx, long tx) {
        // Uses 1000L as the third argument, so setRxTx(5, 7) acts like setRxTxLessAnimation(5, 7,
        // 1000L).
        mThroughput.setRxTx(rx, tx, 1000L);
    }

    public void showThroughput(boolean show) {
        // GONE also frees the layout space the readout took, unlike INVISIBLE.
        mThroughput.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRxTxLessAnimation(long rx, long tx, long animationSpeed) {
        mThroughput.setRxTx(rx, tx, animationSpeed);
    }

    /**
     * The int widens to long, so this matches setRxTxLessAnimation called with the same numbers.
     */
    public void setRxTx(long rx, long tx, int animationSpeed) {
        mThroughput.setRxTx(rx, tx, animationSpeed);
    }

    @Override
    protected int getLayout() {
        // The layout must contain a UbntThroughputView with id throughput, because the binding
        // looks it up as a required view.
        return R.layout.view_item_throughput;
    }
}
