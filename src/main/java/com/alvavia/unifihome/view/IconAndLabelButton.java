/*
 * Compound button view that inflates a layout holding an icon and a label into itself and fills
 * them from XML attributes. All three constructors end in applyCustomAttributes. That method reads
 * the styled attributes once and inflates the chosen layout. It then sets the background, icon
 * drawable, label text and optional text appearance before recycling the attribute array.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvavia.unifihome.R;

public class IconAndLabelButton extends ConstraintLayout
{
    private static final int NONE = -1;

    public IconAndLabelButton(Context context)
    {
        this(context, null);
    }

    public IconAndLabelButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public IconAndLabelButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyCustomAttributes(attrs, defStyleAttr);
    }

    private void applyCustomAttributes(AttributeSet attrs, int defStyleAttr)
    {
        final Context context = getContext();
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.IconAndLabelButton,
                defStyleAttr,
                0
        );

        // A custom layout may replace the default, but it must contain an ImageView with id icon
        // and a TextView with id label, since both are used below without null checks.
        final int layout = styledAttributes.getResourceId(R.styleable.IconAndLabelButton_icon_label_layout, NONE);
        final int containerLayout = layout == NONE ? R.layout.view_icon_and_label_button : layout;
        // Inflation must happen before the findViewById calls below, which look up children of
        // this view.
        inflate(getContext(), containerLayout, this);

        setClickable(true);
        setFocusable(true);

        final Drawable background = styledAttributes.getDrawable(R.styleable.IconAndLabelButton_icon_label_background);
        setBackground(background);

        final ImageView iconView = findViewById(R.id.icon);
        final Drawable src = styledAttributes.getDrawable(R.styleable.IconAndLabelButton_icon_label_src);
        iconView.setImageDrawable(src);

        final TextView labelView = findViewById(R.id.label);
        final CharSequence labelText = styledAttributes.getText(R.styleable.IconAndLabelButton_icon_label_text);
        labelView.setText(labelText);

        final int textAppearance = styledAttributes.getResourceId(R.styleable.IconAndLabelButton_icon_label_text_appearance, NONE);
        // The text appearance is applied only when the attribute is set, so otherwise the label
        // keeps the style from its layout.
        if (textAppearance != NONE)
        {
            labelView.setTextAppearance(context, textAppearance);
        }

        styledAttributes.recycle();
    }
}
