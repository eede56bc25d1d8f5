/*
 * An image button that tints whatever icon it shows with the color from its tintable_tint
 * attribute. The attribute is read once at construction into either a color state list or a single
 * color. Every later setImageDrawable or setImageResource call reapplies that tint to the new
 * drawable. The one-argument constructor skips attribute parsing, so a button built with it never
 * tints.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvavia.unifihome.R;

public class TintableImageButton extends AppCompatImageButton {

  // data ---------------------------------------------------------------------

  private ColorStateList mTintColorStateList;
  /**
   * Used only when the resource yields no color state list; 0 means no tint.
   */
  private int mTintColor;

  // constructors -------------------------------------------------------------

  public TintableImageButton(Context context) {
    // No attributes are parsed, so both tint fields stay unset and applyIconTint always returns
    // early.
    super(context);
  }

  public TintableImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public TintableImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  // private methods ----------------------------------------------------------

  private void init(Context context, AttributeSet attrs) {
    parseAttributes(context, attrs);
  }

  protected void parseAttributes(Context context, AttributeSet attrs) {
    if (attrs == null) {
      return;
    }

    // Read as a resource id so that it can name either a color or a color state list.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableImageButton, 0, 0);
    int tint = a.getResourceId(R.styleable.TintableImageButton_tintable_tint, 0);
    if (tint != 0) {
      // The state list is tried first; a plain color is looked up only when that returns null.
      mTintColorStateList = ContextCompat.getColorStateList(context, tint);
      if (mTintColorStateList == null) {
        mTintColor = ContextCompat.getColor(context, tint);
      }
    }
    a.recycle();
    // Calls to setImageDrawable made during super construction ran before the tint was known, so
    // any icon set from XML is tinted here.
    applyIconTint();
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    applyIconTint();
  }

  @Override
  public void setImageResource(int resId) {
    super.setImageResource(resId);
    applyIconTint();
  }

  private void applyIconTint() {
    Drawable iconDrawable = getDrawable();
    if (iconDrawable == null) {
      return;
    }

    // A tint color of 0 is treated as no tint.
    if (mTintColorStateList == null && mTintColor == 0) {
      return;
    }

    // The tint is applied to the drawable returned by wrap, which may differ from the current
    // icon.
    Drawable copyDrawable = DrawableCompat.wrap(iconDrawable);
    if (mTintColorStateList != null) {
      DrawableCompat.setTintList(copyDrawable, mTintColorStateList);
    } else if (mTintColor != 0) {
      DrawableCompat.setTint(copyDrawable, mTintColor);
    }

    // Only set the DRAWABLE if a new copy has been created in the above block.
    // Otherwise setDrawable() will be recursively called and blow up
    if (copyDrawable != iconDrawable) {
      setImageDrawable(copyDrawable);
    }
  }
}
