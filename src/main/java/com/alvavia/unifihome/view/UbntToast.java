/*
 * Builds a banner view from the view_ubnt_toast layout, whose background colour follows a type
 * constant and whose text is set through chained with-calls. The constructor inflates and binds
 * the container and text views, so withType and withText can be called right after construction.
 * The text gets top padding equal to the system status bar height.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

public class UbntToast extends FrameLayout {

    public static final int TYPE_INFO = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_WARNING = 3;
    public static final int TYPE_DANGER = 4;

    @BindView(R.id.view_ubnt_toast_container) ViewGroup mContainer;
    @BindView(R.id.view_ubnt_toast_text) TextView mTextView;

    private Context mContext;
    private int mType;
    private String mText;

    public UbntToast(Context context) {
        super(context);

        mContext = context;
        createView();
    }

    public UbntToast withType(int type) {
        mType = type;
        mContainer.setBackgroundColor(getResources().getColor(getColor()));
        return this;
    }

    public UbntToast withText(String text) {
        mText = text;
        mTextView.setText(text);
        return this;
    }

    private int getColor() {
        // Any value other than the three named types, TYPE_INFO included, falls to the blue
        // colour.
        switch (mType) {
            case TYPE_DANGER:   return R.color.ubnt_status_danger;
            case TYPE_SUCCESS:  return R.color.ubnt_status_success;
            case TYPE_WARNING:  return R.color.ubnt_status_warning;
            case TYPE_INFO:
            default:
                return R.color.ubnt_status_blue;
        }
    }

    private void createView() {
        View view = inflate(mContext, R.layout.view_ubnt_toast, null);
        addView(view);

        ButterKnife.bind(this, view);

        mTextView.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks the height up by name among the platform's dimen resources; if it is not found the
        // id is 0 and the padding stays 0.
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen",  "android");
        if (resourceId > 0) result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}
