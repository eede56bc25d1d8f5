/*
 * Downloads a support-info file from the current router and offers it for sending through a
 * chooser. newInstance sets the platform, and setRetainInstance keeps this instance across
 * configuration changes. onCreateView shows a loading status with an icon chosen by platform
 * family. A SessionConnected event triggers loadData. A file goes to sendSupportInfo, which starts
 * the chooser and leaves; an error shows a snackbar and leaves.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.Status;

import java.io.File;

import rx.Subscriber;

import timber.log.Timber;

public class ConfigureSupportInfoFragment extends Hilt_ConfigureSupportInfoFragment {

    @BindView(R.id.status)
    Status mStatus;

    /**
     * Defaults to UNKNOWN; newInstance sets the field directly rather than through arguments.
     */
    Platform platform = Platform.UNKNOWN;

    public static ConfigureSupportInfoFragment newInstance(Platform platform) {
        ConfigureSupportInfoFragment fragment = new ConfigureSupportInfoFragment();
        fragment.platform = platform;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate " + savedInstanceState);
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_configure_support_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private void setupUi() {
        // A null platform leaves the status image as it is.
        if (platform != null) {
            mStatus.setImageNoAnimation(platform.isAlienFamily() ? R.drawable.ic_device_alien_router : R.drawable.ic_device_hd_router);
        }
        mStatus.setTitle(R.string.all_generic_please_wait_android);
        mStatus.setSubtitle(R.string.support_info_downloading_android);
        mStatus.startLoadingAnimation();
    }

    /**
     * Returns the activity only when it implements RouterActivityInterface, and null otherwise.
     */
    private RouterActivityInterface getRouterActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface) activity;
        } else {
            return null;
        }
    }

    /**
     * Unlike getRouterActivity, this casts without an instanceof check.
     */
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return ((RouterActivityInterface) activity).getRouter();
    }

    private void loadData() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }

        // No schedulers are set here, so threading follows whatever downloadSupportInfo emits on;
        // the subscription ends with the lifecycle.
        router.downloadSupportInfo()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("supportInfo onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "supportInfo onError");
                        Logger.logException(e);
                        Snackbar.make(getView(), R.string.support_info_error_android, Snackbar.LENGTH_SHORT).show();
                        goBack();
                    }

                    @Override
                    public void onNext(File file) {
                        sendSupportInfo(file);
                    }
                });
    }

    /**
     * Shares the file through a FileProvider URI (authority: package name plus ".provider") and
     * grants the receiving app read access. The subject is prefixed with the router MAC from index
     * 9, e.g. "aa:bb:cc:dd:ee:ff" gives "[dd:ee:ff] ". Without a router or a MAC there is no
     * prefix.
     */
    private void sendSupportInfo(File file) {
        final Uri uri = FileProvider.getUriForFile(getContext(),
                getContext().getPackageName() + ".provider",
                file);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"help@support.example"});
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final Router router = getRouter();
        String subjectPrefix = router != null && router.device().macAddress() != null ? "[" + router.device().macAddress().substring(9) + "] " : "";
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectPrefix + getString(R.string.settings_support_android));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_support_info_android)));
        // Leaves the screen right after the chooser starts; the send finishes in the chosen app.
        goBack();
    }

    /**
     * Each connection event starts another download.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected sessionConnected) {
        loadData();
    }
}
