/*
 * Switches a header between three panels (sign-in, progress and profile) by toggling visibility,
 * so each of showSignIn, showProgress and updateProfile leaves exactly one of them visible. Views
 * are inflated into the header itself and bound by ButterKnife during construction, so the public
 * methods depend on a constructor that ran init first. Sign-in clicks go from the bound button's
 * listener to an optional callback that can be set later. updateProfile fills the profile panel
 * with text, a corner indicator chosen from the type code, and a remotely loaded picture.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alvavia.unifihome.R;

/**
 * Header that shows one of three states: sign-in button, progress, or a signed-in profile. Only
 * the one- and two-argument constructors inflate and bind, so instances built by the other
 * constructors have null bound views.
 */
public class AuthHeaderView extends FrameLayout {

    @BindView(R.id.login_button)
    UbntFancyButton loginButton;

    @BindView(R.id.social_signin)
    View mSocialSigninContainer;

    @BindView(R.id.social_profile)
    View mSocialProfileContainer;

    @BindView(R.id.social_profile_picture)
    ImageView mProfilePicture;

    @BindView(R.id.social_profile_name)
    TextView mProfileName;

    @BindView(R.id.social_profile_email)
    TextView mProfileEmail;

    @BindView(R.id.social_corner)
    ImageView socialCorner;

    @BindView(R.id.progress)
    View mProgress;

    private OnSignInButtonClickListener mSignInButtonClickListener;


    /**
     * Inflates with attachToRoot true so the layout's children become children of this view, then
     * binds; binding must come after inflation because it looks the views up by id. The click
     * lambda reads the listener field at click time, so a listener set or replaced after
     * construction still takes effect, and clicks before one is set do nothing.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_auth_header, this, true);
        ButterKnife.bind(this);

        loginButton.setOnClickListener(v -> {
            if (mSignInButtonClickListener != null)
                mSignInButtonClickListener.onLoginClicked();
        });
    }

    public AuthHeaderView(Context context) {
        super(context);
        init();
    }

    public AuthHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AuthHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the bound button itself, so a caller that sets its own click listener on it replaces
     * the lambda from init and bypasses the callback set through setOnSignInButtonClickListener.
     */
    public UbntFancyButton getSignInButton() {
        return loginButton;
    }

    public void showSignIn() {
        mSocialSigninContainer.setVisibility(VISIBLE);
        mSocialProfileContainer.setVisibility(GONE);
        mProgress.setVisibility(GONE);
    }

    public void showProgress() {
        mProgress.setVisibility(VISIBLE);
        mSocialProfileContainer.setVisibility(GONE);
        mSocialSigninContainer.setVisibility(GONE);
    }

    /**
     * Stores the callback that the button's lambda reads; passing null stops clicks from being
     * forwarded.
     */
    public void setOnSignInButtonClickListener(OnSignInButtonClickListener listener) {
        mSignInButtonClickListener = listener;
    }

    /**
     * Shows the profile panel and hides the other two before filling it, so calling this while
     * progress is showing switches straight to the profile.
     */
    public void updateProfile(String name, String email, String imageUrl, int socialType) {
        mSocialProfileContainer.setVisibility(VISIBLE);
        mSocialSigninContainer.setVisibility(GONE);
        mProgress.setVisibility(GONE);

        mProfileName.setText(name);
        mProfileEmail.setText(email);

        // Social account type: 1 = Google, 2 = Facebook, anything else = UI account
        int indicatorResource;
        switch (socialType) {
            case 1:
                indicatorResource = R.drawable.ic_google_indicator;
                break;
            case 2:
                indicatorResource = R.drawable.ic_fb_indicator;
                break;
            default:
                indicatorResource = R.drawable.ic_ui_indicator;
                break;
        }
        socialCorner.setImageResource(indicatorResource);

        // Picasso shows the placeholder drawable until the image at imageUrl has loaded into the
        // picture view; loading is asynchronous, so this method returns before the picture
        // appears.
        Picasso.with(getContext()).load(imageUrl)
                .placeholder(R.drawable.profile_placeholder).into(mProfilePicture);
    }

    public interface OnSignInButtonClickListener {
        void onLoginClicked();
    }
}
