/*
 * Shows a form for naming a new profile and sends the name to the router held by the host
 * activity. The continue button first validates the trimmed name: it must not be empty and may be
 * at most 32 characters. If the name passes, a progress indicator is shown and the add-profile
 * request runs on an IO thread. Results come back on the main thread, tied to the fragment
 * lifecycle. Success posts a ReloadFamilyEvent on the bus, and the progress indicator is hidden
 * whether the request succeeds, fails or completes.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.ReloadFamilyEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AddProfileFragment extends ConfigureFragment {

    /**
     * Filled in by ButterKnife in onCreateView; it is null before binding and after the unbinder
     * clears it.
     */
    @BindView(R.id.fragment_add_profile_name)
    MaterialEditText mName;

    public static AddProfileFragment newInstance() {
        return new AddProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView %s %s", this, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_profile, container, false);
        // The unbinder is kept in the inherited mUnbinder field so the bindings can be released
        // when the view goes away.
        mUnbinder = ButterKnife.bind(AddProfileFragment.this, view);

        return view;
    }

    /**
     * Returns null when the fragment is detached or the host does not implement
     * RouterActivityInterface, so every caller must check for null.
     */
    private RouterActivityInterface getRouterActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface)activity;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");

        RouterActivityInterface activity = getRouterActivity();
        if (activity != null) {
            // This screen submits through its own continue button, so the activity's save action
            // is hidden while it is visible.
            activity.showSave(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d("onPause %s", this);
    }

    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return ((RouterActivityInterface) activity).getRouter();
    }

    @OnClick(R.id.fragment_add_profile_continue)
    public void onContinue() {
        // On failure validate() has already shown the error on the field, so nothing is sent.
        if (!validate()) {
            return;
        }

        Router router = getRouter();
        // A detached fragment has no router; the click is dropped without showing progress.
        if (router == null) {
            return;
        }

        // Progress is shown before subscribing, and each terminal callback below hides it again.
        showProgress();
        // The name is trimmed the same way as in validate(), so "  Kids  " is checked and sent as
        // "Kids".
        router.observeAddProfile(mName.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            Timber.d("onNext %s", result);
                            // Tells bus listeners that the profile list changed so they can reload
                            // it.
                            mBus.post(new ReloadFamilyEvent());
                            hideProgress(true);
                        },
                        error -> {
                            Timber.d("onError %s", error);
                            // Errors are only logged; the user sees the progress indicator
                            // disappear and no message.
                            hideProgress(true);
                        },
                        () -> {
                            Timber.d("onCompleted");
                            hideProgress(true);
                        }
                );
    }

    /**
     * Works on the trimmed text. For example, "   " becomes empty and gets the empty-name error, a
     * 33-character name gets the too-long error, and exactly 32 characters passes. Length is
     * counted in Java chars.
     */
    public boolean validate() {
        String name = mName.getText().toString().trim();
        if (name.isEmpty()) {
            mName.setError(getResources().getText(R.string.profile_name_error_empty));
            return false;
        }

        if (name.length() > 32) {
            mName.setError(getResources().getText(R.string.profile_name_too_long));
            return false;
        }

        return true;
    }

    private void parseArguments() {

    }

    @Override
    public int getTitle() {
        return R.string.access_profile_create_title;
    }

}
