/*
 * Downloads a device and vendor fingerprint list over HTTPS and merges it into local database
 * tables, with each step exposed as a cold RxJava Observable. fetchResourceStatus sends a HEAD
 * request and emits the Last-Modified time in epoch milliseconds, and fetchFile sends a GET and
 * emits the body as a string. updateDatabase parses a JSON string and walks its id-keyed maps
 * through updateTable, so it can take fetchFile's output or any other copy of the list. Both
 * network calls share one OkHttpClient limited to TLS 1.2, and every subscription issues a new
 * request.
 */
package com.alvavia.unifihome.network.fingerprint;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.db.Vendor;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.util.logger.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class DatabaseUpdater {
    /**
     * Receives one map entry with its string key already parsed to an int; the value type depends
     * on which map is being walked.
     */
    public interface ModelUpdateCallback<T> {
        void handleOneJSONRecord(int nextIntId, T nextEntry);
    }

    /**
     * Both requests target the same resource and are built once, because an OkHttp Request is
     * immutable and can be reused for every call.
     */
    private static final Request GET_JSON_REQUEST  = new Request.Builder()
            .url("https://static.vendor.example/fingerprint/0/devicelist.json")
            .get()
            .build();
    private static final Request HEAD_JSON_REQUEST = new Request.Builder()
            .url("https://static.vendor.example/fingerprint/0/devicelist.json")
            .head()
            .build();

    /**
     * OkHttp header lookup ignores case, so this lowercase name still matches Last-Modified.
     */
    private static final String LAST_MODIFIED_HEADER_NAME = "last-modified";

    /**
     * Matches the HTTP date form of weekday, day, month name, year, time and zone abbreviation.
     * Locale.US keeps the English day and month names parseable on devices set to other locales.
     */
    private static final SimpleDateFormat parseLastModified = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzz", Locale.US);

    static {
        // Runs once when the class loads and asks Google Play services to update the platform
        // security provider. If Play services is missing or needs repair, the error is printed and
        // loading continues with the existing provider.
        try {
            ProviderInstaller.installIfNeeded(UbntApplication.getInstance());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from OkHttp's modern TLS settings but allows only TLS 1.2. It must stay declared
     * above httpClient, because instance field initializers run in textual order and httpClient
     * reads it.
     */
    ConnectionSpec requireTls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                    .tlsVersions(TlsVersion.TLS_1_2).build();

    /**
     * Only requireTls12 is offered, so a server without TLS 1.2, or a plain http URL, fails to
     * connect instead of falling back.
     */
    private final OkHttpClient httpClient = enableTls12OnPreLollipop(
            new OkHttpClient.Builder().connectionSpecs(Arrays.asList(requireTls12))
    ).build();


    /**
     * Each subscription sends a new HEAD request, and the result or error arrives on OkHttp's
     * callback thread. The emitted value is -1 when the header cannot be turned into a time.
     */
    public Observable<Long> fetchResourceStatus() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                httpClient.newCall(HEAD_JSON_REQUEST).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Timber.w(e, "Failure while HEADing json");
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        long onlineStamp = getLastModifiedStamp(response.headers());
                        subscriber.onNext(onlineStamp);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Each subscription sends a GET, emits the whole body as one string and then completes. A
     * network failure or a failure to read the body goes to onError instead.
     */
    public Observable<String> fetchFile() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                httpClient.newCall(GET_JSON_REQUEST).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Timber.w(e, "Failure while getting json");
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        int code = response.code();
                        String type = response.body().contentType().toString();
                        String json = "";
                        try {
                            json = response.body().string();
                            subscriber.onNext(json);
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            Timber.w(e, "Exception while parsing response; " + e.getMessage());
                            subscriber.onError(e);
                        } finally {
                            // Closing in finally releases the connection whether string()
                            // succeeded or threw.
                            response.body().close();
                        }
                        // json is still empty when reading failed, so the logged length is 0 in
                        // that case.
                        Timber.d("Got response code : " + code + ", type: " + type + ", body length: : " + json.length());
                    }
                });
            }
        });
    }

    /**
     * Parsing and every table write run synchronously on the subscribing thread. One status object
     * is emitted after both maps are processed. Only failures outside the per-entry loop, such as
     * JSON that does not parse, reach onError.
     */
    public Observable<IconDbUpdateStatus> updateDatabase(final String json) {
        return Observable.create(new Observable.OnSubscribe<IconDbUpdateStatus>() {
            @Override
            public void call(Subscriber<? super IconDbUpdateStatus> subscriber) {
                try {
                    DevicelistImportModel model =
                            JsonHelper.getObjectMapper().readValue(json, DevicelistImportModel.class);
                    if (model.devices() != null) {
                        updateTable(model.devices(), new ModelUpdateCallback<DeviceEntry>() {
                            @Override
                            public void handleOneJSONRecord(int nextIntId, DeviceEntry nextEntry) {
                                // Devices are only ever inserted: an id already stored keeps its
                                // row, and the downloaded entry is ignored.
                                DeviceEntry existingDevice = DevicelistImportModel.getDevice(nextIntId);
                                if (existingDevice == null) {
                                    // The row id is set from the map key before saving.
                                    nextEntry.id(nextIntId).save();
                                }
                            }
                        });
                    }
                    if (model.vendors() != null) {
                        updateTable(model.vendors(), new ModelUpdateCallback<String>() {
                            @Override
                            public void handleOneJSONRecord(int nextIntId, String nextEntry) {
                                String nextTitle = nextEntry;
                                // A missing vendor is inserted, and an existing one is saved again
                                // under the same id when the downloaded title differs. A null
                                // title never replaces an existing one.
                                Vendor existingVendor = DevicelistImportModel.getVendor(nextIntId);
                                if (existingVendor == null) {
                                    Timber.d( "Should insert new Vendor '" + nextTitle + "'");
                                    new Vendor().id(nextIntId).title(nextTitle).save();
                                } else if (nextTitle != null && !nextTitle.equals(existingVendor.title())) {
                                    Timber.d( "Differs new title: '" + nextTitle + "' and '" + existingVendor.title() + "'");
                                    new Vendor().id(nextIntId).title(nextTitle).save();
                                }
                            }
                        });
                    }
                    // IconDbUpdateStatus carries no data, so this emission only signals that the
                    // update finished.
                    subscriber.onNext(new IconDbUpdateStatus());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.w("Failed to parse JSON: " + e);
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Parses each string key to an int and passes it, with its value, to the callback. A failing
     * entry, such as key "abc" throwing NumberFormatException, is logged and skipped, while the
     * other entries, such as "42" becoming id 42, are still handled.
     */
    private void updateTable(HashMap<String, ?> idMap, final ModelUpdateCallback aModelUpdateCallback) {
        if (idMap == null) {
            return;
        }

        for (Map.Entry<String, ?> nextEntry : idMap.entrySet()) {
            try {
                int nextIntId = Integer.parseInt(nextEntry.getKey());
                aModelUpdateCallback.handleOneJSONRecord(nextIntId, nextEntry.getValue());
            } catch (Exception parseEx) {
                parseEx.printStackTrace();
                Timber.w("Failed to parse map entry : '" + nextEntry.getKey() + "': "+nextEntry.getValue()+" : " + parseEx.getMessage());
            }
        }
    }

    /**
     * Returns the Last-Modified header as milliseconds since the epoch, or -1 when the value is
     * missing or does not match the pattern.
     */
    private long getLastModifiedStamp(Headers headers) {
        String lstModstamp = headers.get(LAST_MODIFIED_HEADER_NAME);
        try {
            Timber.d("Parsing : " + lstModstamp);
            // DateFormat.parse reads from the start of the string and ignores any text after the
            // matched date.
            Date result = parseLastModified.parse(lstModstamp);
            Long now = System.currentTimeMillis();
            Timber.d("Parsed : " + result
                     + ", returning : " + result.getTime()
                     + ", that's " + (now - result.getTime()) + " millis ago ");
            return result.getTime();
        } catch (Exception e) {
            // A non-null raw value is logged before the exception, so the header text that failed
            // is recorded.
            if (lstModstamp != null) {
                Logger.logCrashlytics(lstModstamp);
            }
            Logger.logException(e);
        }
        return -1;
    }

    /**
     * Hook for adjusting the client builder; currently returns it unchanged.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        return builder;
    }
}
