/*
 * Shows in-activity banner messages built from a UbntToast view set with text and a numeric type,
 * wrapped in a Crouton. The showToast variants display the banner at once and return the Crouton,
 * or null when the activity is null. The toastObservable variants do nothing until someone
 * subscribes. They return a Void stream that emits no items: it completes when the banner is
 * removed, and unsubscribing cancels the banner, so each subscription shows its own banner.
 */
package com.alvavia.unifihome.util;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.StringRes;

import com.alvavia.unifihome.view.UbntToast;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
public class Toast {

    private Toast() {
    }

    /**
     * Resolves textRes through the activity, shows the banner and returns the Crouton so the
     * caller can cancel it; a null activity shows nothing and returns null.
     */
    public static Crouton showToast(Activity activity, @StringRes int textRes, int type) {
        if (activity == null) {
            return null;
        }
        Crouton crouton = Crouton.make(
                activity,
                new UbntToast(activity)
                        .withText(activity.getString(textRes))
                        .withType(type));
        // The callback only writes debug log lines when the banner appears and when it is removed.
        crouton.setLifecycleCallback(new LifecycleCallback() {
            @Override
            public void onDisplayed() {
                Timber.d("onDisplayed");
            }

            @Override
            public void onRemoved() {
                Timber.d("onRemoved");
            }
        });
        crouton.show();
        return crouton;
    }
    /**
     * Same as the resource variant, except the text is used as given.
     */
    public static Crouton showToast(Activity activity, String text, int type) {
        if (activity == null) {
            return null;
        }
        Crouton crouton = Crouton.make(
                activity,
                new UbntToast(activity)
                        .withText(text)
                        .withType(type));
        crouton.setLifecycleCallback(new LifecycleCallback() {
            @Override
            public void onDisplayed() {
                Timber.d("onDisplayed");
            }

            @Override
            public void onRemoved() {
                Timber.d("onRemoved");
            }
        });
        crouton.show();
        return crouton;
    }

    /**
     * Every subscriber gets a fresh banner. Completion is signalled from onRemoved, so anything
     * concatenated after this stream waits until the banner is gone.
     */
    public static Observable<Void> toastObservable(final Activity activity,
                                                   @StringRes final int textRes,
                                                   final int type) {
        return Observable.<Void>create(subscriber -> {
            if (activity == null) {
                subscriber.onError(null);
                return;
            }
            Crouton crouton = Crouton.make(activity,
                    new UbntToast(activity)
                            .withText(activity.getString(textRes))
                            .withType(type));

            crouton.setLifecycleCallback(new LifecycleCallback() {
                @Override
                public void onDisplayed() {
                    Timber.d("LifecycleCallback onDisplayed");
                }

                @Override
                public void onRemoved() {
                    subscriber.onCompleted();
                    Timber.d("LifecycleCallback onRemoved");
                }
            });
            // Ties the banner to the subscription, so unsubscribing before removal cancels it.
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    crouton.cancel();
                }
            }));
            crouton.show();
        });
    }

    /**
     * Like the resource variant, but completion is delayed 2000 ms after the banner is removed,
     * and cleanup both hides and cancels the banner.
     */
    public static Observable<Void> toastObservable(final Activity activity,
                                                   final String text,
                                                   final int type) {
        return Observable.<Void>create(subscriber -> {
            if (activity == null) {
                subscriber.onError(null);
                return;
            }

            // The no-argument Handler binds to the Looper of the subscribing thread, so
            // subscription must happen on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            Crouton crouton = Crouton.make(activity,
                    new UbntToast(activity)
                            .withText(text)
                            .withType(type));

            crouton.setLifecycleCallback(new LifecycleCallback() {
                @Override
                public void onDisplayed() {
                    Timber.d("LifecycleCallback onDisplayed");
                }

                @Override
                public void onRemoved() {
                    Timber.d("LifecycleCallback onRemoved");
                    // Posts completion 2000 ms later on that handler, adding a pause before
                    // downstream work starts.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Timber.d("LifecycleCallback after delay onRemoved");
                            subscriber.onCompleted();
                        }
                    }, 2000);
                }
            });
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    Timber.d("toastObservable subscriptions clean up");
                    crouton.hide();
                    crouton.cancel();
                }
            }));
            crouton.show();
        });
    }
}
