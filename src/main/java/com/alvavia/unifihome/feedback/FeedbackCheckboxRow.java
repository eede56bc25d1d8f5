/*
 * Feedback row made of a question label and a checkbox, inflated from view_feedback_checkbox_row.
 * Every constructor inflates the layout first, and the String constructor then sets the question,
 * so questionTitle exists before setTitle uses it. Tapping the label toggles the checkbox. The
 * title color and checkbox tint are chosen once at inflation by comparing the theme's primary
 * color with a fixed green. isChecked reports the checkbox state.
 */
package com.alvavia.unifihome.feedback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.Util;

public class FeedbackCheckboxRow extends LinearLayout {

  public TextView questionTitle;
  public CheckBox checkBox;

  public String question;

  public FeedbackCheckboxRow(Context context) {
    super(context);
    createView(context);
  }

  public FeedbackCheckboxRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    createView(context);
  }

  public FeedbackCheckboxRow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    createView(context);
  }

  public FeedbackCheckboxRow(Context context, String title) {
    this(context);
    setTitle(title);
  }

  private void setTitle(String title) {
    question = title;
    questionTitle.setText(title);
  }

  public String getQuestion() {
    return question;
  }

  private void updateTitleColor(boolean isChecked) {
    isAlien(checkBox.getContext());
  }

  /**
   * Returns true only when the theme's colorPrimary resolves to exactly the
   * generator_button_default_green color; the theme color comes from the passed context, the green
   * from this view's own context.
   */
  private boolean isAlien(Context context) {
    int colorPrimary = Util.getThemeAttrColor(context, R.attr.colorPrimary);
    int generatorGreen = ContextCompat.getColor(getContext(), R.color.generator_button_default_green);
    return colorPrimary == generatorGreen;
  }

  public boolean isChecked() {
    return checkBox.isChecked();
  }

  protected void createView(Context context) {
    inflate(context, R.layout.view_feedback_checkbox_row, this);
    questionTitle = findViewById(R.id.feedback_row_question);
    checkBox = findViewById(R.id.feedback_row_checkbox);

    // performClick toggles the checkbox and fires its listeners and accessibility events, so a
    // label tap behaves like a tap on the box.
    questionTitle.setOnClickListener(view -> {
      checkBox.performClick();
      updateTitleColor(checkBox.isChecked());
    });

    if (question != null) {
      questionTitle.setText(question);
    }

    boolean isAlien = isAlien(context);
    questionTitle.setTextColor(getResources().getColor(isAlien ? R.color.feedback_dialog_checkbox_title_alien :  R.color.feedback_dialog_checkbox_title_hd));  // apply correct color to title

    // The checkbox tint follows the same isAlien choice as the title: the generator green when it
    // matches, the default generator color otherwise.
    int accentColor = isAlien ? context.getResources().getColor(R.color.generator_button_default_green) : context.getResources().getColor(R.color.generator_button_default); // apply correct color to checked checkbox
    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // fix for pre-lolipop checkboxes
      CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(accentColor));
    } else {
      checkBox.setButtonTintList(ColorStateList.valueOf(accentColor));
    }
  }
}
