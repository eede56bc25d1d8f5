/*
 * A TextView subclass that adds no behavior, passing each of the four standard view constructor
 * signatures straight to TextView so it can be built from code or XML with any style arguments.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UbntDescription extends TextView {
  public UbntDescription(Context context) {
    super(context);
  }

  public UbntDescription(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UbntDescription(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UbntDescription(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }
}
