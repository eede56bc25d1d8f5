/*
 * A FrameLayout button built from an inflated layout that holds a container and a label. The
 * constructor inflates and binds those children first, then reads the label text, style type,
 * enabled flag and optional left icon from XML. It applies them in turn: the type picks one of
 * five background selectors, a disabled button gets a half-transparent label, and the icon is
 * tinted white. The only constructor takes an AttributeSet, so the view cannot be built without
 * one.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

public class UbntButton extends FrameLayout {

  private int mType;
  private String mLabelString;
  /**
   * Only consulted in the constructor; calling setEnabled later does not change the label's alpha.
   */
  private boolean mEnabled;

  @BindView(R.id.view_ubnt_button_label) TextView mLabel;
  @BindView(R.id.view_ubnt_button_container) ViewGroup mContainer;
  private Context mContext;
  /**
   * Type codes compared against the ubnt_button_type value; an absent attribute gives
   * TYPE_DEFAULT.
   */
  private static final int TYPE_PRIMARY = 0;
  private static final int TYPE_SECONDARY = 1;
  private static final int TYPE_DEFAULT = 2;
  private static final int TYPE_SUCCESS = 3;
  private static final int TYPE_DANGER = 4;
  private Drawable mLabelIcon;

  public UbntButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    mContext = context;

    // The children must be bound before the attribute values below are applied to mLabel and
    // mContainer.
    createView();
    parseAttributes(attrs);

    mLabel.setText(mLabelString);
    // The private getDrawable returns the selector's resource id, which is then loaded as the
    // container background.
    mContainer.setBackground(getResources().getDrawable(getDrawable()));

    setEnabled(mEnabled);
    // A disabled button shows its label at 50% opacity.
    mLabel.setAlpha(mEnabled ? 1.0f : 0.5f);

    if (mLabelIcon != null) {
      // SRC_ATOP paints white only over the icon's non-transparent pixels; the icon sits at the
      // label's left edge.
      Drawable icon = DrawableCompat.wrap(mLabelIcon);
      DrawableCompat.setTint(icon, Color.WHITE);
      DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_ATOP);
      mLabel.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
  }

  public void setText(int resId) {
    mLabel.setText(resId);
  }

  /**
   * Any unlisted type value falls back to the primary selector; for example, 7 gives the primary
   * background.
   */
  private int getDrawable() {
    switch (mType) {
      case TYPE_PRIMARY: return R.drawable.selector_border_rounded_corner_filled_primary;
      case TYPE_SECONDARY: return R.drawable.selector_border_rounded_corner_filled_secondary;
      case TYPE_DEFAULT: return R.drawable.selector_border_rounded_corner_filled_default;
      case TYPE_SUCCESS: return R.drawable.selector_border_rounded_corner_filled_success;
      case TYPE_DANGER: return R.drawable.selector_border_rounded_corner_filled_danger;
      default: return R.drawable.selector_border_rounded_corner_filled_primary;
    }
  }

  private void createView() {
    // Inflated with no parent and then added, so the layout's root becomes a single child of this
    // FrameLayout.
    View view = inflate(mContext, R.layout.view_ubnt_button, null);
    addView(view);
    ButterKnife.bind(this, view);
  }

  private void parseAttributes(AttributeSet attrs) {
    Resources.Theme theme = mContext.getTheme();

    int attributes[] = R.styleable.UbntButton;

    TypedArray a = theme.obtainStyledAttributes(attrs, attributes, 0, 0);
    try {
      // A missing label gives null, which the label shows as empty text.
      mLabelString = a.getString(R.styleable.UbntButton_ubnt_button_label);
      mType = a.getInt(R.styleable.UbntButton_ubnt_button_type, TYPE_DEFAULT);
      mEnabled = a.getBoolean(R.styleable.UbntButton_ubnt_button_enabled, true);
      // Null when no icon attribute is set, which skips the icon block in the constructor.
      mLabelIcon = a.getDrawable(R.styleable.UbntButton_ubnt_button_label_icon);
    } finally {
      a.recycle();
    }
  }
}
