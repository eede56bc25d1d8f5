package com.alvavia.unifihome.analytics;

import android.database.Cursor;
import android.os.Build;

import com.activeandroid.ActiveAndroid;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.ssoandroidconsumer.util.MediaTypes;
import com.alvavia.unifihome.db.TraceEntry;
import com.alvavia.unifihome.network.json.JsonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Service which is intended to send analytics data
 * Should be invoked when any meaningful event occurred during setup
 */
public class AnalyticsService {

    // Server url
    private static final String URL = "https://analytics.example/traces";

    // Trace type actions
    public static final String TRACE_TYPE_SETUP_START = "setup_start";
    public static final String TRACE_TYPE_SETUP_COMPLETE = "setup_complete";
    public static final String TRACE_TYPE_SETUP_STEP = "setup_step";
    public static final String TRACE_TYPE_SETUP_ERROR = "setup_error";
    public static final String TRACE_TYPE_FACTORY_RESET = "factory_reset";
    // Namespace for AmpliFi setup steps
    public static final String AMPLIFI_SETUP_NAMESPACE = "amplifi:firmware:setup";

    /**
     * One shared client for all traces; 5-second limits on connect, write and read, with
     * connection retries off, mean a failed send surfaces quickly and is handled by the DB
     * fallback instead.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS) // set max timeout for connecting to server
            .retryOnConnectionFailure(false) // without retries
            .writeTimeout(5, TimeUnit.SECONDS) // set max timeout for writing data payload
            .readTimeout(5, TimeUnit.SECONDS) // set max timeout for reading response from server
            .build();

    /**
     * Holds every sync subscription started by sendCachedTraceEntries; nothing here ever clears or
     * unsubscribes it.
     */
    private final static CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * A single thread serialises the delivery of sync results, so DB deletes triggered by
     * successful resends never run concurrently.
     */
    private final static Scheduler singleThreadScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Ids of cached rows whose resend is still in progress.
     */
    private final static Set<Long> inFlightIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Executes asynchronous request to send given {@param object} data payload
     *
     * @param object simple Java mutable object or a JSON string
     */
    public static Observable<Response> observeRequest(final Object object) {
        return observeRequest(object, true);
    }

    /**
     * Executes asynchronous request to send given {@param object} data payload
     *
     * @param object simple Java mutable object or a JSON string
     * @param saveUnsuccessfulAttempts if this is true,
     *                                 then the result of failed sending will be saved into DB
     */
    public static Observable<Response> observeRequest(final Object object,
                                                      final boolean saveUnsuccessfulAttempts) {
        // Nothing is sent until subscription; each subscribe enqueues a new HTTP call.
        return Observable.create(subscriber -> {
            Timber.d("Enqueuing request: " + object);

            // The request body is built before enqueuing; if the object cannot be serialised, the
            // body is null.
            enqueue(request(object), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Timber.d(e, "Send trace failed");
                    subscriber.onError(e);
                    // A string payload is already JSON and is saved as is; other objects are
                    // stored as their JSON form.
                    String traceJson = object instanceof String ? (String) object : stringifyObject(object);
                    Timber.d("Will save trace to DB: " + traceJson);
                    // Resends of cached rows pass false here, so a failed resend does not insert a
                    // duplicate row; the original row stays in place.
                    if (saveUnsuccessfulAttempts) {
                        saveTraceForAttemptLater(traceJson);
                    } else {
                        Timber.d("Skipping save to DB on unsuccessful send");
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int responseCode = response.code();
                    Timber.d("Send trace code: %d", responseCode);
                    String message = "error code " + responseCode;
                    try {
                        // The body is read only for logging, and it can be read only once.
                        Timber.d("Response on sending trace: " + (response.body().string()));
                        response.body().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Only 202 counts as success; any other code, including 200, is an error, and
                    // nothing is saved to the DB in that case.
                    if (responseCode == 202) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                        // A successful live send triggers a flush of the cache; resends pass
                        // false, so a success does not start another flush.
                        if (saveUnsuccessfulAttempts) {
                            sendCachedTraceEntries();
                        }
                    } else {
                        subscriber.onError(new Throwable("Error code " + responseCode + " : " + message));
                    }
                }
            });
        });
    }

    /**
     * Re-reads the table when subscribed, so a row already deleted by an earlier flush yields an
     * error instead of a second send.
     */
    private static Observable<Response> syncParticularTraceEntry(final Long id) {
        Timber.w("Attempting to sync DB record: %s", id);
        return Observable.create(subscriber -> {
            HashMap<Long, String> traceEntries = getAllTraceEntries();
            // An id absent from the table or a null trace column both end in the not-in-DB error.
            if (traceEntries.containsKey(id) && traceEntries.get(id) != null) {
                final String traceJson = traceEntries.get(id);
                observeRequest(traceJson, false).subscribeOn(Schedulers.io())
                        .observeOn(singleThreadScheduler)
                        .subscribe(response -> {
                            Timber.w("Will delete [" + id + "] entry because successful send! " +
                                    "Response: " + response.message() + " :: " + response.code());
                            Timber.i("entry [" + id + "] was: " + traceJson);
                            // The row is removed only after a 202; a failed resend keeps the row
                            // for the next flush.
                            removeTraceEntry(id);
                            subscriber.onNext(response);
                            subscriber.onCompleted();
                        }, throwable -> {
                            Timber.w("Failed to send trace entry " +
                                    traceJson + "\nReason: [" + throwable.getMessage() + "]");
                            subscriber.onError(throwable);
                        });
            } else {
                subscriber.onError(new Throwable("DB record " + id + " not in DB anymore"));
            }
        });
    }

    /**
     * Attempts to send previously saved trace entries from DB
     */
    public static synchronized void sendCachedTraceEntries() {
        HashMap<Long, String> entries = getAllTraceEntries();
        Timber.w("Currently got trace entries: %s", entries.size());
        if (entries.size() > 0) {
            for (Map.Entry<Long, String> entry : entries.entrySet()) {
                if (!inFlightIds.add(entry.getKey())) {
                    continue;
                }
                // One resend is started per row; the rows are sent independently, not one after
                // another.
                compositeSubscription.add(syncParticularTraceEntry(entry.getKey())
                        .observeOn(singleThreadScheduler)
                        .subscribe(response -> {
                            inFlightIds.remove(entry.getKey());
                            Timber.w("got response after syncing: " + entry.getKey() + ": " + response);
                        }, throwable -> {
                            inFlightIds.remove(entry.getKey());
                            Timber.w("got error after syncing " + entry.getKey() + " " + throwable.getMessage());
                        }));
            }
        } else {
            Timber.w("No cached traces to send");
        }
    }

    /**
     * Composes a trace wrapper with device and app metadata
     */
    public static ObjectNode composeWrapperNode(final String deviceModel,
                                                final Integer ampliFiHardwareVersion,
                                                final String actionType,
                                                final String firmwareVersion,
                                                final String anonymousId,
                                                final Object dataItem) {
        // board_rev is built by string concatenation, so a null hardware version is sent as
        // "null".
        ObjectNode wrapper = newNode()
                .put("model", deviceModel)
                .put("version", firmwareVersion)
                .put("board_rev", "" + ampliFiHardwareVersion)
                .put("anonymous_device_id", anonymousId)
                .put("mobile_app_host_OS", "Android")
                .put("mobile_app_host_OS_version", Build.VERSION.RELEASE)
                .put("mobile_app_version", "1.22.4");

        ObjectNode payload = newNode()
                .put("namespace", AMPLIFI_SETUP_NAMESPACE)
                .put("type", actionType) // action type (setup_start / setup_complete / setup_error / factory_reset)
                // here we send the serialized data item
                .putPOJO("payload", newNode()
                        .put("contentType", "application/json")
                        .put("data", stringifyObject(dataItem))
                        .put("encoding", "UTF-8"))
                .put("timestamp", System.currentTimeMillis());

        List<ObjectNode> traces = new ArrayList<>();
        traces.add(payload);

        ObjectNode root = newNode();
        // The metadata is nested twice, as meta.meta.
        root.putPOJO("meta", newNode().putPOJO("meta", wrapper))
                .putPOJO("traces", traces);

        return root;
    }

    private static void saveTraceForAttemptLater(final String trace) {
        Timber.w("Failed sending trace: '%s'", trace);
        long id = new TraceEntry().trace(trace).save();
        Timber.i("Saved into DB as id: %s", id);
    }

    /**
     * Deletes with both "id" and "Id" column spellings; each failure is caught on its own, so one
     * spelling failing does not stop the other.
     */
    public static void removeTraceEntry(Long id) {
        String sqliteError = null;
        String postgresError = null;
        try {
            ActiveAndroid.getDatabase().delete("Traces", "id = ?", new String[]{id + ""});
        } catch (Exception e) {
            sqliteError = e.getMessage();
        }

        // retry with the capitalized id column name
        try {
            ActiveAndroid.getDatabase().delete("Traces", "Id = ?", new String[]{id + ""});
        } catch (Exception e) {
            postgresError = e.getMessage();
        }

        if (sqliteError != null) {
            Timber.d(sqliteError);
        }
        if (postgresError != null) {
            Timber.d(postgresError);
        }
    }

    /**
     * Returns id to trace JSON; any database error is swallowed and yields a partial or empty map.
     */
    public static HashMap<Long, String> getAllTraceEntries() {
        // Create result hash map
        HashMap<Long, String> entries = new HashMap<>();
        try {
            // Get result of request with cursor
            Cursor c = ActiveAndroid.getDatabase().rawQuery("select * from Traces order by id asc", new String[]{});
            Timber.d("Cursor result count: %s", c.getCount());
            if (c.moveToFirst()) {
                // For each cursor entry
                do {
                    // Get trace
                    String trace = c.getString(c.getColumnIndex("trace"));

                    // Get id using simple way
                    int idIndex = c.getColumnIndex("id");
                    // getColumnIndex returns -1 for a missing column, so the capitalised name is
                    // tried next.
                    if (idIndex == -1) {
                        // If that fails - use the capitalized column name
                        idIndex = c.getColumnIndex("Id");
                    }
                    Long id = c.getLong(idIndex);
                    Timber.d("[ID]=> " + id + "; [TRACE]=> " + trace);
                    entries.put(id, trace);

                    // Continue while it has more records
                } while (c.moveToNext());
            }
            // Close cursor
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Schedule new call
     *
     * @param request  -> basic request
     * @param callback -> basic request callback
     */
    private static void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /**
     * Compose a basic trace request
     *
     * @param dataNode -> object to send away
     * @return basic request object
     */
    private static Request request(final Object dataNode) {
        String body;
        if (dataNode instanceof String) {
            body = (String) dataNode;
        } else {
            body = stringifyObject(dataNode);
        }
        if (body == null) {
            Timber.w("Failed to make a request body");
        } else {
            Timber.d("Will send away a String: '" + body + "'");
        }

        // Uses PUT, not POST, to the trace endpoint.
        return new Request.Builder()
                .url(URL)
                .put(RequestBody.create(MediaTypes.JSON, body))
                .build();
    }

    private static ObjectNode newNode() {
        return JsonNodeFactory.instance.objectNode();
    }

    /**
     * Returns null on any serialisation failure, so callers must handle null.
     */
    private static String stringifyObject(final Object data) {
        String body = null;
        try {
            body = JsonHelper.getObjectMapper().writeValueAsString(data);
        } catch (Exception e) {
            // serialization failure yields null
        }
        return body;
    }
}
