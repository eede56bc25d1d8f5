/*
 * A row of image, title and subtitle whose layout, given by getLayout, is inflated into the view
 * itself, bound by ButterKnife and then filled from XML attributes. Subclasses swap in their own
 * layout and add their own bound views. Row clicks go through a fixed internal listener that
 * forwards to whatever listener setOnItemListener last set. The image can also be loaded over the
 * network by device or icon id.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.util.Constants;

public class UbntItem extends LinearLayout {

    @BindView(R.id.view_item_image)
    ImageView mImage;

    @BindView(R.id.view_item_title)
    TextView mTitle;

    @BindView(R.id.view_item_subtitle)
    TextView mSubtitle;
    private OnClickListener mExternalOnItemListener;
    /**
     * Installed once in createView; forwarding through it lets the external listener be replaced
     * or cleared without resetting the view's click listener.
     */
    private OnClickListener mInternalOnItemListener = v -> {
        if (mExternalOnItemListener != null) {
            mExternalOnItemListener.onClick(v);
        }
    };

    /**
     * Construction from code skips attribute parsing and leaves the layout's defaults.
     */
    public UbntItem(Context context) {
        super(context);
        init(context);
    }

    public UbntItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UbntItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UbntItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context) {
        init(context, null);
    }

    /**
     * The views must be inflated and bound before attributes are written into them.
     */
    protected void init(Context context, AttributeSet attrs) {
        createView(context);
        parseAttributes(context, attrs);
    }

    protected void createView(Context context) {
        // getLayout is called during construction, so an override must not depend on subclass
        // fields that the subclass constructor sets.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this, this);
        setOnClickListener(mInternalOnItemListener);
    }

    protected void parseAttributes(Context context, AttributeSet attrs) {

        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UbntItem, 0, 0);
        // Missing attributes come back as 0 or null, which the setters below ignore.
        int resDrawable = typedArray.getResourceId(R.styleable.UbntItem_ubnt_image, 0);
        String title = typedArray.getString(R.styleable.UbntItem_ubnt_title);
        String subtitle = typedArray.getString(R.styleable.UbntItem_ubnt_text);
        typedArray.recycle();

        setImage(resDrawable);
        setTitle(title);
        setSubtitle(subtitle);
    }

    public void setDrawable(Drawable drawable) {

        if (drawable == null) {
            return;
        }

        mImage.setImageDrawable(drawable);
    }

    public void setImage(int res) {

        if (res == 0) {
            return;
        }

        mImage.setImageResource(res);
    }

    public void update(DeviceEntry device, Integer iconID) {
        update(device, iconID, false);
    }

    /**
     * Uses the device's id when a device is given and iconID otherwise; with both null the image
     * is left as it is. The robot drawable shows while loading and if loading fails.
     */
    public void update(DeviceEntry device, Integer iconID, boolean hasColor) {

        Integer id = device != null ? Integer.valueOf(device.id()) : iconID;

        if (id != null) {
            Picasso.with(getContext())
                    .load(Constants.getIconURLSmall(id))
                    .placeholder(R.drawable.ic_robot_rounded)
                    .error(R.drawable.ic_robot_rounded)
                    .into(mImage);
        }
    }

    public void setTitle(String title) {

        if (title == null) {
            return;
        }

        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {

        if (subtitle == null) {
            return;
        }

        mSubtitle.setText(subtitle);
        // An empty string hides the subtitle and a non-empty one shows it again; null changes
        // nothing.
        mSubtitle.setVisibility(subtitle.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Unlike the string overload, this does not change visibility.
     */
    public void setSubtitle(@StringRes int stringRes) {
        mSubtitle.setText(stringRes);
    }

    public void setSubtitleCompoundDrawablesWithIntrinsicBounds(Drawable left,
                                                                Drawable top,
                                                                Drawable right,
                                                                Drawable bottom) {
        mSubtitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setOnItemListener(OnClickListener listener) {
        mExternalOnItemListener = listener;
    }

    /**
     * Subclasses override this to inflate a different layout into the same row.
     */
    protected int getLayout() {
        return R.layout.view_item;
    }
}
