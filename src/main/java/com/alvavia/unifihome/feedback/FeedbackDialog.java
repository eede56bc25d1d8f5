/*
 * Shows a full-screen, bottom-styled dialog that asks the user to rate a setup with stars, then
 * offers reason checkboxes and an optional comment, and sends the answers as a "setup_rating"
 * analytics event. The constructor stores the device and setup context, inflates the layout, binds
 * the views and styles them by platform family, and the rating listener enables Next.
 * onNextClicked locks the rating, fills the checkbox panel according to the star count and swaps
 * Next for Submit. Submit stays disabled until enableSubmitButtonIfValid sees a checked row or a
 * visible non-empty comment. onSubmitClicked collects the answers, builds the trace and wrapper
 * node, fires the request and dismisses.
 */
package com.alvavia.unifihome.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.analytics.AnalyticsService;
import com.alvavia.unifihome.analytics.setup.SetupRatingTrace;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.Util;

import java.util.ArrayList;

import timber.log.Timber;

public class FeedbackDialog extends AppCompatDialog {

    /**
     * Chooses the styling through isAlien and supplies the platform name sent with the event;
     * setupUi dereferences it during construction, so a null platform throws there.
     */
    private Platform platform;
    /**
     * Firmware version and device id are read only when Submit builds the event, so values passed
     * later through the lateUpdate methods replace the constructor's values.
     */
    private String fwVersion;
    private String deviceUUID;
    /**
     * Passed unchanged into the SetupRatingTrace on submit.
     */
    private String setupUUID;
    private String setupStep;
    /**
     * When true, setupUi replaces the opening heading with the finished-setup question.
     */
    private boolean finished;
    /**
     * Passed to composeWrapperNode together with the platform name.
     */
    private Integer boardRevision;

    /**
     * Container that the Next step fills with FeedbackCheckboxRow children; getCheckedQuestions
     * and the submit check both scan it.
     */
    @BindView(R.id.checkBlock) ViewGroup checkBlock;
    @BindView(R.id.feedback_dialog_rating) RatingBar starWidget;
    @BindView(R.id.feedback_dialog_next_button) Button nextButton;
    @BindView(R.id.feedback_dialog_submit_button) Button submitButton;
    @BindView(R.id.feedback_dialog_skip_button) TextView skipButton;
    @BindView(R.id.feedback_dialog_question_big) TextView topQuestion;
    @BindView(R.id.feedback_dialog_question_description) TextView topDescription;
    /**
     * Hidden until the show-comment switch is tapped; its text counts only while it is visible.
     */
    @BindView(R.id.feedback_dialog_comment) EditText commentField;

    /**
     * Fields are assigned before setContentView and setupUi because setupUi reads platform and
     * finished. ButterKnife.bind must also run before setupUi, since it fills the view fields that
     * setupUi styles. The window is then stretched to full screen and given the show/hide
     * animation.
     */
    public FeedbackDialog(Context context,
                          Platform platform, String fwVersion, String deviceUUID, String setupUUID, String setupStep, boolean finished, Integer boardRevision) {
        this(context, R.style.BottomDialogs);

        this.platform = platform;
        this.fwVersion = fwVersion;
        this.deviceUUID = deviceUUID;
        this.setupUUID = setupUUID;
        this.setupStep = setupStep;
        this.finished = finished;
        this.boardRevision = boardRevision;

        Timber.w("Got platform: " + platform + ", fw: " + fwVersion + ", deviceUUID: " + deviceUUID + ", setupUUID: " + setupUUID);

        setContentView(R.layout.fragment_feedback_dialog);
        ButterKnife.bind(this);

        setupUi();

        setCancelable(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().setWindowAnimations(R.style.BottomDialogsShowHideStyle);
    }

    /**
     * Applies the theme, and records the owner activity only when the context is an Activity.
     */
    private FeedbackDialog(Context context, int theme) {
        super(context, theme);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * Lets the caller supply the firmware version after the dialog is built; the new value is used
     * if this runs before Submit.
     */
    public void lateUpdateFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
        Timber.d("Updated fw to " + this.fwVersion);
    }

    public void lateUpdateDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
        Timber.d("Updated deviceUUID to " + this.deviceUUID);
    }

    /**
     * Shows the comment field and hides the switch itself, so the switch can be used once per
     * dialog.
     */
    @OnClick(R.id.feedback_dialog_showcomment_switch)
    public void onRevealCommentField() {
        // Show comment
        commentField.setVisibility(View.VISIBLE);

        // Hide "add a comment" label
        findViewById(R.id.feedback_dialog_showcomment_switch).setVisibility(View.GONE);
    }

    /**
     * Moves the dialog from rating to reasons. The star count is truncated to an int, so 4.5
     * counts as 4 and picks the positive set, while 3.5 counts as 3 and picks the negative set.
     */
    @OnClick(R.id.feedback_dialog_next_button)
    public void onNextClicked() {
        Context context = getContext();

        int stars = getStarsPicked();

        // Locks the rating before the question set is chosen, so the value read again at submit
        // matches the one used here.
        makeStarWidgetReadOnly();

        if (stars >= 4) {
            topQuestion.setText(R.string.feedback_positive_question);

            checkBlock.addView(new FeedbackCheckboxRow(context, "Set-up was easy"));
            checkBlock.addView(new FeedbackCheckboxRow(context, "It was fast"));
            checkBlock.addView(new FeedbackCheckboxRow(context, "The app was clear"));
        } else {
            topQuestion.setText(R.string.feedback_negative_question);

            checkBlock.addView(new FeedbackCheckboxRow(context, "Too many steps"));
            checkBlock.addView(new FeedbackCheckboxRow(context, "Set-up wasn't clear"));
            checkBlock.addView(new FeedbackCheckboxRow(context, "Set-up crashed"));
        }

        // Rechecks whether Submit may be enabled on every text change.
        commentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmitButtonIfValid();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Listen for the questions on the checkbox panel. Only enable submit if
        // a valid selection is made
        for (int i = 0; i < checkBlock.getChildCount(); ++i) {
            // Runs after the rows are added above, so each new checkbox gets the listener.
            View childAt = checkBlock.getChildAt(i);

            if (childAt instanceof FeedbackCheckboxRow) {
                FeedbackCheckboxRow feedbackCheckboxRow = (FeedbackCheckboxRow)childAt;
                feedbackCheckboxRow.checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->
                        enableSubmitButtonIfValid());
            }
        }

        // Submit starts disabled until a reason is checked or a comment is typed.
        nextButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);

        // Show the comment switch
        findViewById(R.id.feedback_dialog_showcomment_switch).setVisibility(View.VISIBLE);
    }

    /**
     * Enables Submit when at least one row is checked, or when the comment field is both visible
     * and non-empty; text in a hidden field does not count.
     */
    private void enableSubmitButtonIfValid() {
        boolean hasComment = this.commentField.getVisibility() == View.VISIBLE
                && this.commentField.getText().length() > 0;

        boolean checked = getCheckedQuestions().size() > 0;

        if (!hasComment && !checked) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @OnClick(R.id.feedback_dialog_skip_button)
    public void onSkip() {
        dismiss();
    }

    /**
     * Builds and sends the rating event, then dismisses at once without waiting for the request;
     * the subscription ignores both the response and any error.
     */
    @OnClick(R.id.feedback_dialog_submit_button)
    public void onSubmitClicked() {
        int stars = getStarsPicked();

        String vocComment = null;

        // Pick up the text, if the comment field is visible
        if (commentField.getVisibility() == View.VISIBLE) {
            if (commentField.getText().length() > 0) {
                vocComment = commentField.getText().toString();
            }
        }

        ArrayList<String> checkedQuestions = getCheckedQuestions();

        Timber.w( "questions: " + checkedQuestions + ", rating: " + stars);

        // The merged string carries both the checked reasons and the comment, for example
        // "[Responses: Too many steps,Set-up crashed] [Comment: ]" when no comment was entered.
        SetupRatingTrace setupRatingTrace = new SetupRatingTrace(
                deviceUUID,
                setupUUID,
                setupStep,
                stars,
                mergeCommentField(checkedQuestions, vocComment),
                1L
        );

        // Turns the platform into its name for the wrapper node, which also carries the board
        // revision, the event name, the firmware and the device id.
        String ourPlattform = PlatformHelper.platformNameByPlatform(platform);
        ObjectNode voc = AnalyticsService.composeWrapperNode(ourPlattform, boardRevision, "setup_rating", fwVersion, deviceUUID, setupRatingTrace);

        Timber.w("node to send: " + voc);

        AnalyticsService.observeRequest(voc, true).subscribe(response -> { }, error -> { });

        dismiss();
    }

    /**
     * Joins the selected reasons with commas and no spaces, and wraps them together with the
     * comment. A null comment becomes empty, so no reasons and no comment give "[Responses: ]
     * [Comment: ]". For example, "It was fast" and "The app was clear" with the comment "ok" give
     * "[Responses: It was fast,The app was clear] [Comment: ok]".
     */
    private String mergeCommentField(ArrayList<String> vocSelected, String vocComment) {
        if (vocComment == null) vocComment = "";

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < vocSelected.size(); i++) {
            sb.append(vocSelected.get(i));

            // Skips the comma after the last item, so a single reason has no trailing separator.
            if (i != vocSelected.size() - 1) {
                sb.append(",");
            }
        }

        return String.format("[Responses: %s] [Comment: %s]", sb.toString(), vocComment);
    }

    /**
     * Collects the question text of each checked FeedbackCheckboxRow in child order and skips
     * other children; the list is empty until Next fills the panel.
     */
    private ArrayList<String> getCheckedQuestions() {
        ArrayList<String> ret = new ArrayList<>();

        for (int i = 0; i < checkBlock.getChildCount(); ++i) {
            View childAt = checkBlock.getChildAt(i);

            if (childAt instanceof FeedbackCheckboxRow) {
                FeedbackCheckboxRow row = (FeedbackCheckboxRow)childAt;

                if (row.isChecked()) {
                    ret.add(row.getQuestion());
                }
            }
        }

        return ret;
    }

    /**
     * Turns the bar into an indicator and shrinks it to the picked count, so a 3-star choice
     * leaves exactly three filled stars.
     */
    private void makeStarWidgetReadOnly() {
        int stars = getStarsPicked();

        Timber.w("Stars currently picked: " + starWidget.getRating() + "; " + ((int)starWidget.getRating()));
        starWidget.setIsIndicator(true);
        starWidget.setNumStars(stars);
        starWidget.setRating(stars);
    }

    /**
     * Truncates the float rating, so 2.5 becomes 2.
     */
    int getStarsPicked() {
        return (int) starWidget.getRating();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sets the heading, the rating listener and the platform colours; it runs once from the
     * constructor, after binding.
     */
    private void setupUi() {
        if (finished) {
            topQuestion.setText(R.string.feedback_finished_question);
        }

        // Raises any lower pick to one star, so a rating of 0 never reaches Next, and enables Next
        // on the first change.
        starWidget.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1) rating = 1;

            starWidget.setRating(rating);
            nextButton.setEnabled(true);
        });

        Context context = getContext();
        int black = context.getResources().getColor(R.color.black);
        int white = context.getResources().getColor(R.color.white);
        int darkBlue = context.getResources().getColor(R.color.speedtest_background_dark_color);
        int themepColor = Util.getThemeAttrColor(context, R.attr.colorPrimary);

        skipButton.setTextColor(themepColor);
        Resources resources = context.getResources();

        recolorStarWidget();

        // Alien-family platforms get a dark blue background, black button text and green buttons;
        // the others get a white background and white button text.
        findViewById(R.id.coordinator).setBackgroundColor(isAlien() ? darkBlue : white);

        topQuestion.setTextColor(resources.getColor(isAlien() ? R.color.feedback_dialog_big_title_color_alien : R.color.feedback_dialog_big_title_color_hd));
        ((ImageView)findViewById(R.id.feedback_dialog_logo)).setImageResource(isAlien() ? R.drawable.logo_amplifi_alien : R.drawable.logo_ampli_blue_fi);
        commentField.setTextColor(resources.getColor(
                isAlien() ? R.color.feedback_dialog_comment_color_alien : R.color.feedback_dialog_comment_color_hd));

        // The keyboard's action key shows Done; setRawInputType sets plain text input without
        // changing how the field displays its content.
        commentField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        commentField.setRawInputType(InputType.TYPE_CLASS_TEXT);

        nextButton.setTextColor(isAlien() ? black : white);
        submitButton.setTextColor(isAlien() ? black : white);

        if (isAlien()) {
            // Set the green button as the background
            nextButton.setBackgroundResource(R.drawable.selector_feedback_primary_button_green);
            submitButton.setBackgroundResource(R.drawable.selector_feedback_primary_button_green);

            commentField.setBackgroundResource(R.drawable.feedback_comment_border_alien);
        } else {
            commentField.setBackgroundResource(R.drawable.feedback_comment_border_hd);
        }
    }

    /**
     * Tints the rating bar with the theme's primary colour. The progress drawable is cast to
     * LayerDrawable and layers 0 to 2 are read, so a different drawable, or one with fewer than
     * three layers, throws.
     */
    private void recolorStarWidget() {
        // The progress drawable is a layer-list.
        LayerDrawable stars = (LayerDrawable) starWidget.getProgressDrawable();

        int themepColor = Util.getThemeAttrColor(getContext(), R.attr.colorPrimary);


        // LayerDrawable.setPadding exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int pad = 120;
            stars.setPadding(pad, pad, pad, pad);
        }

        stars.getDrawable(0).setColorFilter(themepColor, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(themepColor, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(themepColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The platform family decides the styling; a null platform throws here.
     */
    private boolean isAlien() {
        return platform.isAlienFamily();
    }
}
