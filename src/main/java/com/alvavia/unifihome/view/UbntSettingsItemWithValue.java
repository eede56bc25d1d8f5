/*
 * Shows a title above a value, with text taken from XML attributes or from the setters. Every
 * constructor inflates the layout and binds both TextViews before reading attributes, because
 * parseAttributes writes through those bound fields. Both setters ignore null, so an absent
 * attribute leaves the layout's own text in place.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

public class UbntSettingsItemWithValue extends LinearLayout {

    @BindView(R.id.view_settings_item_value_title)
    TextView mTitle;

    @BindView(R.id.view_settings_item_value_value)
    TextView mValue;

    public UbntSettingsItemWithValue(Context context) {
        super(context);
        // Passes null attributes through init, so only the layout's default text shows.
        init(context);
    }

    public UbntSettingsItemWithValue(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UbntSettingsItemWithValue(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UbntSettingsItemWithValue(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context) {
        init(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Views must exist before parseAttributes calls setTitle and setValue; reversing the order
        // would dereference null fields.
        createView(context);
        parseAttributes(context, attrs);
    }

    private void createView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's children directly under this LinearLayout.
        inflate(context, R.layout.view_settings_item_value, this);
        // Resolves to UbntSettingsItemWithValue_ViewBinding. The returned Unbinder is not kept, so
        // the fields stay bound for the view's whole life.
        ButterKnife.bind(this, this);
    }

    private void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UbntSettingsItemWithValue, 0, 0);
        // getString returns null for an absent attribute, and the setters then skip it.
        @Nullable final String title = array.getString(R.styleable.UbntSettingsItemWithValue_settings_item_title);
        @Nullable final String value = array.getString(R.styleable.UbntSettingsItemWithValue_settings_item_value);
        array.recycle();
        setTitle(title);
        setValue(value);
    }

    public void setTitle(String title) {
        // Null is ignored rather than clearing the text; pass an empty string to blank the title.
        if (title == null) {
            return;
        }
        mTitle.setText(title);
    }

    public void setValue(@Nullable String value) {
        if (value == null) {
            return;
        }
        mValue.setText(value);
    }

    public String getValue() {
        // Returns whatever text the value view currently shows, including the layout default when
        // nothing was set.
        return mValue.getText().toString();
    }
}
