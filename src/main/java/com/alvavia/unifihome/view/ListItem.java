/*
 * Reusable list row view with a title, subtitle and optional image, set from XML attributes or
 * through setters. Every constructor funnels into init, which reads the attributes and picks a
 * layout with or without a separator. It then inflates that layout into this view and binds the
 * child fields with ButterKnife before applying the values. Public setters delegate to private
 * doSet variants that take an invalidate flag, so combined setters update several children and
 * invalidate once.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

import timber.log.Timber;

public class ListItem extends LinearLayout implements View.OnClickListener
{
    @BindView(R.id.view_list_item_container)
    ViewGroup mContainer;
    @BindView(R.id.view_list_item_title)
    TextView mTitle;
    @BindView(R.id.view_list_item_subtitle)
    TextView mSubtitle;
    @BindView(R.id.view_list_item_image)
    ImageView mImage;

    /**
     * The listener is kept here instead of in the View superclass, and onClick forwards container
     * clicks to it.
     */
    private OnClickListener mOnClickListener;

    public ListItem(Context context)
    {
        super(context);
        init(context, null);
    }

    public ListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public ListItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // These defaults apply when attrs is null, as with the single-argument constructor: no
        // title, no image, not clickable and no separator.
        String title = null;
        String subtitle = null;
        Drawable image = null;
        boolean clickable = false;
        boolean includeSeparator = false;

        if (attrs != null)
        {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.ListItem,
                    0, 0
            );

            try
            {
                title = a.getString(R.styleable.ListItem_list_item_title);
                subtitle = a.getString(R.styleable.ListItem_list_item_subtitle);
                image = a.getDrawable(R.styleable.ListItem_list_item_image);
                clickable = a.getBoolean(R.styleable.ListItem_list_item_clickable, false);
                includeSeparator = a.getBoolean(R.styleable.ListItem_list_item_include_separator, false);
            } finally
            {
                // Recycled in finally so the TypedArray is released even if reading a value
                // throws.
                a.recycle();
            }
        }

        final int layoutId = includeSeparator ? R.layout.view_list_item_with_separator : R.layout.view_list_item;

        View view = inflate(context, layoutId, this);
        // Binding must follow inflation because the bound ids live in the inflated layout, and
        // every setter below depends on these fields.
        ButterKnife.bind(this, view);

        if (title != null)
        {
            // init passes false so no invalidate is requested while the view is still being built.
            doSetTitle(title, false);
        }
        if (subtitle != null)
        {
            doSetSubtitle(subtitle, false);
        }
        if (image != null)
        {
            mImage.setImageDrawable(image);

            // The image view is made visible only when an image is supplied; without one it keeps
            // the visibility set in the layout.
            mImage.setVisibility(VISIBLE);
        }
        if (clickable)
        {
            mContainer.setClickable(true);

            // Only clickable items route container clicks to this view's onClick; otherwise a
            // listener set through setOnClickListener is stored but never called.
            mContainer.setOnClickListener(this);
        }
    }

    public void set(String title, String subtitle, int imageResId)
    {
        doSet(title, subtitle, imageResId, true);
    }

    private void doSet(String title, String subtitle, int imageResId, boolean invalidate)
    {
        doSetTitle(title, false);
        doSetSubtitle(subtitle, false);
        // doSetImage also makes the image visible, so this overload always shows the image view.
        doSetImage(imageResId, false);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void set(String title, String subtitle)
    {
        doSet(title, subtitle, true);
    }

    private void doSet(String title, String subtitle, boolean invalidate)
    {
        doSetTitle(title, false);
        doSetSubtitle(subtitle, false);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void setImage(int resId)
    {
        doSetImage(resId, true);
    }

    private void doSetImage(int resId, boolean invalidate)
    {
        mImage.setImageResource(resId);

        mImage.setVisibility(VISIBLE);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void setTitle(int resId)
    {
        doSetTitle(resId, true);
    }

    private void doSetTitle(int resId, boolean invalidate)
    {
        mTitle.setText(resId);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void setTitle(String title)
    {
        doSetTitle(title, true);
    }

    private void doSetTitle(String title, boolean invalidate)
    {
        // A null title becomes an empty string, so the title view is cleared instead of receiving
        // null; doSetSubtitle does the same for the subtitle.
        title = title != null ? title : "";
        mTitle.setText(title);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void setSubtitle(int resId)
    {
        doSetSubtitle(resId, true);
    }

    private void doSetSubtitle(int resId, boolean invalidate)
    {
        mSubtitle.setText(resId);
        if (invalidate)
        {
            invalidate();
        }
    }

    public void setSubtitle(String subtitle)
    {
        doSetSubtitle(subtitle, true);
    }

    private void doSetSubtitle(String subtitle, boolean invalidate)
    {
        subtitle = subtitle != null ? subtitle : "";
        mSubtitle.setText(subtitle);
        if (invalidate)
        {
            invalidate();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l)
    {
        Timber.d("setOnClickListener");
        mOnClickListener = l;
    }

    @Override
    public void onClick(View v)
    {
        Timber.d("onClick v");
        if (mOnClickListener != null)
        {
            // Passes this ListItem, not the inner container, so listeners see the row view as the
            // source of the click.
            mOnClickListener.onClick(this);
        }
    }
}
