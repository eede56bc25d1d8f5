/*
 * Groups static helpers used across the app: display and drawable helpers, airplane-mode, country
 * and time-zone lookups, byte logging, client-icon selection, bit-mask conversion and a
 * factory-reset flow. The only shared state is the cached display metrics, which init fills once
 * and convertDpToPixel reads. All four client-icon methods classify a client with getDeviceType
 * from its name and vendor, then map that class to a drawable, with a generic fallback and, in
 * most of them, an Ethernet one. doFactoryReset hands off to startWizard once the router reset
 * stream ends, whether it completes or fails.
 */
package com.alvavia.unifihome.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.network.json.ProfileDevice;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Util {

    /**
     * Codes returned by getDeviceType; only their distinctness matters, since the icon methods map
     * them to drawables.
     */
    private static final int DEVICE_TYPE_GENERIC = 0;
    private static final int DEVICE_TYPE_ANDROID = 1;
    private static final int DEVICE_TYPE_IOS = 2;
    private static final int DEVICE_TYPE_APPLE = 3;
    private static final int DEVICE_TYPE_APPLE_TV = 4;

    /**
     * Filled once by init; while it is null, convertDpToPixel returns its input unchanged.
     */
    private static DisplayMetrics sDisplayMetrics;

    /**
     * Source-retained IntDef, so lint can check that ints tagged with it hold one of the codes
     * above; nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEVICE_TYPE_GENERIC, DEVICE_TYPE_ANDROID, DEVICE_TYPE_IOS,
            DEVICE_TYPE_APPLE, DEVICE_TYPE_APPLE_TV})
    private @interface ClientDeviceType {
    }

    private Util() {
    }

    /**
     * Captures the default display's metrics the first time it runs with a non-null activity;
     * later calls keep those first values even if the display changes.
     */
    public static void init(final Activity context) {
        if (context == null) {
            return;
        }
        if (sDisplayMetrics == null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            sDisplayMetrics = displayMetrics;
        }
    }

    public static float convertDpToPixel(final float dp) {
        if (sDisplayMetrics == null) {
            return dp;
        }
        // Scales by densityDpi over the 160 dpi baseline: at 480 dpi, 16 dp gives 16 * 3 = 48 px.
        return dp * (sDisplayMetrics.densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int getThemeAttrColor(final Context context, final int themeAttrId) {
        // Get the theme colour
        TypedArray array = context.obtainStyledAttributes(null, new int[] { themeAttrId });

        try {
            return array.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray to its pool even when getColor throws; a
            // theme without the attribute yields the default 0.
            array.recycle();
        }
    }

    public static boolean isAirplane(final Context context) {

        // Read airplane mode settings
        int setting = Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0);
        // Any non-zero value counts as on; the setting defaults to 0 when absent.
        return setting != 0;
    }

    public static void logByteArray(final byte[] cb) {
        StringBuilder sb = new StringBuilder();
        for (byte b : cb) {
            sb.append("\\x")
                    .append(String.format("%02x", b));
        }
    }

    /**
     * Logs the bytes twice at debug level: as \xNN pairs, so {0x0a, 0xff} becomes \x0a\xff, and as
     * Base64.
     */
    public static void logByteArray(final byte[] cb, final String message) {
        StringBuilder sb = new StringBuilder();
        for (byte b : cb) {
            sb.append("\\x")
                    .append(String.format("%02x", b));
        }
        Timber.d("logByteArray: " + sb);
        Timber.d("logByteArray Base64: " + Base64.getEncoder().encodeToString(cb));
    }

    public static Drawable getTintedDrawable(final Resources res, final int drawableId,
                                             final int colorId) {
        // SRC_IN makes the colour replace the drawable's own pixels while keeping their alpha.
        Drawable drawable = res.getDrawable(drawableId);
        drawable.setColorFilter(res.getColor(colorId), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Tries the mobile network's country code first, then the default locale's country, and
     * uppercases whichever is found. It returns "YY" when neither gives a value, so the result is
     * never null or empty.
     */
    public static String getCountry() {
        TelephonyManager tm = (TelephonyManager) UbntApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            final String iso = tm.getNetworkCountryIso();
            if (iso != null && !iso.isEmpty()) {
                Timber.d("getCountry telephone: " + iso);
                return iso.toUpperCase();
            }
        }

        final Locale locale = Locale.getDefault();

        if (locale != null) {
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                Timber.d("getCountry locale: " + country);
                return country.toUpperCase();
            }
        }

        // give something...
        Timber.d("getCountry YY");
        return "YY";
    }

    public static String getTimeZone() {
        // Returns the default zone's ID string, such as "Europe/Berlin", rather than an offset.
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        Timber.d("getTimeZone " + id);
        return id;
    }

    /**
     * Maps the detected type to a small icon; a generic client on Ethernet gets the wired generic
     * icon instead.
     */
    @DrawableRes
    public static int getClientIcon(PojoClientInfo pojoClientInfo) {

        @DrawableRes int iconRes;
        @ClientDeviceType int deviceType = getDeviceType(pojoClientInfo.hostName(),
                pojoClientInfo.company());

        // A switch matches by value, so the leading default still catches only types without their
        // own case, here DEVICE_TYPE_GENERIC.
        switch (deviceType) {
            default:
                iconRes = R.drawable.ic_client_generic;
                break;
            case DEVICE_TYPE_ANDROID:
                iconRes = R.drawable.ic_client_android;
                break;
            case DEVICE_TYPE_IOS:
                iconRes = R.drawable.ic_client_ios;
                break;
            case DEVICE_TYPE_APPLE:
                iconRes = R.drawable.ic_client_macos;
                break;
            case DEVICE_TYPE_APPLE_TV:
                iconRes = R.drawable.ic_client_appletv;
                break;
        }

        /*
        * If the given device type is generic, we can get smarter by
        * checking if it's is an Ethernet connection.
         */
        if (iconRes == R.drawable.ic_client_generic &&
                pojoClientInfo.connection() == PojoClientInfo.Connection.ETHERNET) {
            iconRes = R.drawable.ic_ethernet_generic;
        }

        return iconRes;
    }

    /**
     * Uses the description for detection when it is non-empty, otherwise the host name, and picks
     * the offline drawable whenever offline4Real() is true. Example: empty description, host
     * "android-1a2b", online, gives ic_client_android.
     */
    @DrawableRes
    public static int getClientIcon(PojoClientInfo2 pojoClientInfo) {
        String hostName = pojoClientInfo.description();
        if (TextUtils.isEmpty(hostName)) {
            hostName = pojoClientInfo.hostName();
        }
        int deviceType = getDeviceType(hostName, pojoClientInfo.company());

        // 0 marks that no specific type matched; the block below then picks an Ethernet or generic
        // icon.
        int iconRes = 0;
        switch (deviceType) {
            case DEVICE_TYPE_ANDROID:
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_android;
                } else {
                    iconRes = R.drawable.ic_client_android_offline;
                }
                break;
            case DEVICE_TYPE_IOS:
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_ios;
                } else {
                    iconRes = R.drawable.ic_client_ios_offline;
                }
                break;
            case DEVICE_TYPE_APPLE:
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_macos;
                } else {
                    iconRes = R.drawable.ic_client_macos_offline;
                }
                break;
            case DEVICE_TYPE_APPLE_TV:
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_appletv;
                } else {
                    iconRes = R.drawable.ic_client_appletv_offline;
                }
                break;
        }

        /*
        * Check if it's a cable connection
         */
        if (iconRes == 0) {
            if (pojoClientInfo.connection() ==
                    PojoClientInfo2.Connection.ETHERNET) {
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_ethernet;
                } else {
                    iconRes = R.drawable.ic_client_ethernet_offline;
                }
            } else {
                if (!pojoClientInfo.offline4Real()) {
                    iconRes = R.drawable.ic_client_generic;
                } else {
                    iconRes = R.drawable.ic_client_generic_offline;
                }
            }
        }
        return iconRes;
    }

    /**
     * Always returns an offline variant. The name and company are upper-cased before getDeviceType
     * is called, so neither may be null here.
     */
    @DrawableRes
    public static int getClientIcon(final ProfileDevice profileDevice) {

        int iconRes = 0;
        int deviceType = getDeviceType(profileDevice.accessControlDevice().name().toUpperCase(),
                profileDevice.company().toUpperCase());
        switch (deviceType) {
            case DEVICE_TYPE_ANDROID:
                iconRes = R.drawable.ic_client_android_offline;
                break;
            case DEVICE_TYPE_IOS:
                iconRes = R.drawable.ic_client_ios_offline;
                break;
            case DEVICE_TYPE_APPLE:
                iconRes = R.drawable.ic_client_macos_offline;
                break;
            case DEVICE_TYPE_APPLE_TV:
                iconRes = R.drawable.ic_client_appletv_offline;
                break;
        }
        // Types without their own case fall back to the generic offline icon.
        if (iconRes == 0) {
            iconRes = R.drawable.ic_client_generic_offline;
        }
        return iconRes;
    }

    /**
     * Large-size counterpart of the PojoClientInfo variant, with the same swap from generic to the
     * Ethernet icon.
     */
    @DrawableRes
    public static int getClientIconLarge(PojoClientInfo pojoClientInfo) {

        @DrawableRes int iconRes;
        @ClientDeviceType int deviceType = getDeviceType(pojoClientInfo.hostName(),
                pojoClientInfo.company());

        switch (deviceType) {
            default:
                iconRes = R.drawable.ic_client_generic_large;
                break;
            case DEVICE_TYPE_ANDROID:
                iconRes = R.drawable.ic_client_android_large;
                break;
            case DEVICE_TYPE_IOS:
                iconRes = R.drawable.ic_client_ios_large;
                break;
            case DEVICE_TYPE_APPLE:
                iconRes = R.drawable.ic_client_macos_large;
                break;
            case DEVICE_TYPE_APPLE_TV:
                iconRes = R.drawable.ic_client_appletv_large;
                break;
        }

        /*
        * If the given device type is generic, we can get smarter by
        * checking if it's is an Ethernet connection.
         */
        if (iconRes == R.drawable.ic_client_generic_large &&
                pojoClientInfo.connection() == PojoClientInfo.Connection.ETHERNET) {
            iconRes = R.drawable.ic_client_ethernet_large;
        }

        return iconRes;
    }

    /**
     * Classifies by case-insensitive substring tests, treating null inputs as empty. A host name
     * containing ANDROID wins regardless of vendor; otherwise only an APPLE vendor is split
     * further, and everything else is generic.
     */
    private static @ClientDeviceType int getDeviceType(@Nullable String hostName, @Nullable String vendor) {

        // Some quick null checks to avoid NPEs.
        if (hostName == null) {
            hostName = "";
        }
        hostName = hostName.toUpperCase();
        if (vendor == null) {
            vendor = "";
        }
        vendor = vendor.toUpperCase();

        if (hostName.contains("ANDROID")) {
            return DEVICE_TYPE_ANDROID;
        } else if (vendor.contains("APPLE")) {
            // Order matters: MBP, MAC and AIR are tested before TV. For an Apple vendor, "MAC-TV"
            // is DEVICE_TYPE_APPLE, "LIVING-TV" is DEVICE_TYPE_APPLE_TV and "KITCHEN" is
            // DEVICE_TYPE_IOS.
            if (hostName.contains("MBP"))
            {
                return DEVICE_TYPE_APPLE;
            }
            if (hostName.contains("MAC"))
            {
                return DEVICE_TYPE_APPLE;
            }
            if (hostName.contains("AIR"))
            {
                return DEVICE_TYPE_APPLE;
            }
            if (hostName.contains("TV")) {
                return DEVICE_TYPE_APPLE_TV;
            } else {
                return DEVICE_TYPE_IOS;
            }
        }

        return DEVICE_TYPE_GENERIC;
    }

    /**
     * Logs at error level, then always throws the checked Exception, so callers must catch or
     * declare it.
     */
    public static void logErrorAndThrow(final String msg) throws Exception {
        final Exception e = new Exception(msg);
        Timber.e("logErrorAndThrow: " + e);
        throw e;
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread and is bound to the fragment's
     * lifecycle. Completion and error are handled the same way: clearLast, then startWizard, then
     * onResetDone. Because startWizard only schedules the relaunch, onResetDone runs about a
     * second before SiteActivity starts. Items from the reset stream are only logged.
     */
    public static void doFactoryReset(final AmplifiManager amplifiManager,
                                      final Router router,
                                      final RxFragment fragment,
                                      final Action0 onResetDone) {
        router.observeReset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                        amplifiManager.clearLast();
                        startWizard(fragment);
                        onResetDone.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);
                        amplifiManager.clearLast();
                        startWizard(fragment);
                        onResetDone.call();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("onNext " + aBoolean);
                    }
                });
    }

    /**
     * After one second, starts SiteActivity with CLEAR_TOP and NEW_TASK and finishes the
     * fragment's activity. The timer is bound to the fragment's lifecycle, so the relaunch can be
     * dropped if that lifecycle ends first.
     */
    private static void startWizard(final RxFragment fragment) {

        Timber.d("startWizard");
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Intent i = new Intent(fragment.getContext(), SiteActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(i);
                        fragment.getActivity().finish();
                    }
                });
    }

    public static Spanned fromHtml(String html)
    {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Trims the text, then upper-cases only its first character with Locale.US and leaves the rest
     * unchanged: "  hello World " gives "Hello World"; null or blank gives "".
     */
    public static String capitalizeFirst(@Nullable String text)
    {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }

        text = text.trim();
        StringBuilder buf = new StringBuilder();
        if (text.length() > 0) {
            buf.append( text.substring( 0, 1 ).toUpperCase( Locale.US ) );
        }
        if (text.length() > 1) {
            buf.append(text.substring(1));
        }
        return buf.toString();
    }

    /**
     * Channels above 14 count as 5 GHz, because the 2.4 GHz band uses channels 1 to 14.
     */
    public static boolean is5GChannel(final int channel) {
        return channel > 14 ? true : false;
    }

    /**
     * True only when every bit of flag is present in options: 0b0110 with flag 0b0010 is true,
     * with 0b0011 false. A zero flag is always true.
     */
    public static boolean isFlagSet(int options, int flag) {
        return ((options & flag) == flag);
    }

    /**
     * A rate counts as active only when it is above 1000. Both arguments are unboxed, so neither
     * may be null. Example: rx 500 and tx 2000 give the upload-only icon.
     */
    public static int getRxTxIcon(Long rxRate, Long txRate) {
        final boolean txActive = (txRate > 1000L) ? true : false;
        final boolean rxActive = (rxRate > 1000L) ? true : false;
        if (txActive && rxActive) {
            return R.drawable.ic_rxtx_both;
        } else if (txActive) {
            return R.drawable.ic_rxtx_up;
        } else if (rxActive) {
            return R.drawable.ic_rxtx_down;
        } else {
            return R.drawable.ic_rxtx_none;
        }
    }

    /**
     * Returns null for resource 0. Otherwise the drawable is wrapped so a tint can apply, and it
     * stays untinted when color is null.
     */
    public static Drawable loadTintDrawable(Context context, @DrawableRes int iconResource, @Nullable Integer color) {
        Drawable drawable;
        if (iconResource != 0) {
            drawable = AppCompatResources.getDrawable(context, iconResource);
            drawable = DrawableCompat.wrap(drawable);
            if (color != null) {
                DrawableCompat.setTint(drawable, color);
            }
        } else {
            drawable = null;
        }
        return drawable;
    }

    /**
     * Expands the mask into one flag per bit, least significant first, up to the highest set bit:
     * 5 (0b101) gives [true, false, true], 0 gives [false], and a negative mask gives an empty
     * array.
     */
    public static boolean[] intToBooleans(int mask) {
        int size = bitCountForInteger(mask);
        boolean[] bools = new boolean[size];
        for (int i = 0; i < size; ++i)
        {
            bools[i] = (mask & (1 << i)) != 0;
        }

        return bools;
    }

    /**
     * Inverse of intToBooleans: index i sets bit i, so [true, false, true] gives 5.
     */
    public static int booleansToInt(boolean[] bools) {
        int mask = 0;
        for (int i = 0; i < bools.length; ++i)
        {
            if (bools[i])
            {
                mask += 1 << i;
            }
        }
        return mask;
    }

    /**
     * With min <= max this keeps value inside the bounds: with 0 and 10, -3 gives 0, 5 gives 5 and
     * 20 gives 10.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(Math.min(value, min), Math.min(Math.max(value, min), max));
    }

    /**
     * Counts positions up to and including the highest set bit by shifting right until zero, so 5
     * gives 3. Zero returns 1. The negative check also keeps the loop finite, because the signed
     * shift of a negative number never reaches zero.
     */
    public static int bitCountForInteger(int integer) {
        if (integer == 0) {
            return 1;
        }
        if (integer < 0)
        {
            return 0;
        }
        int bits = 0;
        while (integer != 0)
        {
            bits += 1;
            integer >>= 1;
        }
        return bits;
    }

}
