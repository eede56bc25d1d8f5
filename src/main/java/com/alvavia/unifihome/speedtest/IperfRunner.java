/*
 * Runs the bundled iperf3 binary from the app's native library directory against an address and
 * exposes its output as RxJava observables. performUpload and performDownload build a client
 * command line and hand it to exec, which starts the process and emits either each output line or,
 * when parsable, one joined string at the end. parseJson turns that joined JSON into an
 * IperfSessionResult. The latest process sits in a shared static field so killCurrent can stop it.
 */
package com.alvavia.unifihome.speedtest;

import android.os.Build;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.network.json.JsonHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import rx.Observable;

import timber.log.Timber;

public class IperfRunner {

    /**
     * Resolved once at class load from the application instance, so that instance must exist
     * before this class is first used.
     */
    public static final String NATIVE_LIBRARY_DIR = UbntApplication.getInstance().getApplicationInfo().nativeLibraryDir;
    public static final String CACHE_DIR = UbntApplication.getInstance().getCacheDir().getAbsolutePath();

    /**
     * Holds only the process most recently started by exec; a second run replaces it, so
     * killCurrent then stops only the newer one.
     */
    private static Process proc;

    /**
     * Kill current process if any
     */
    public static void killCurrent() {
        try {
            if (proc != null) {
                Timber.e("Trying to kill a process: " + proc);
                proc.destroy();
            }
        } catch (Exception ex) {
            Timber.e(ex, "Exception while killing current process");
            ex.printStackTrace();
        }
    }

    /**
     * Perform upload
     */
    public static Observable<String> performUpload(String addr, boolean parsable)  {
        String filename = NATIVE_LIBRARY_DIR + "/" + pickExecutableByPlatform();
        Timber.d("Will use file: " + filename);

        // A 9 second client test with 16 parallel streams, omitting the first 2 seconds, printing
        // JSON, and abandoning the connect attempt after 6000 ms.
        final String cmd = String.format("%s -c %s -t 9 -P 16 -O2 --json --connect-timeout 6000", filename, addr);
        // Work starts only on subscription, and a failure while setting up exec reaches the
        // subscriber as an error.
        return Observable.create(subscriber ->
        {
            try {
                exec(cmd, parsable).subscribe(subscriber);
            } catch (Exception e) {
                Timber.e(e, "Error executing iperf");
                subscriber.onError(e);
            }
        });
    }

    /**
     * Select the binary to use
     */
    private static String pickExecutableByPlatform(){
        Timber.w("Build: " + Build.CPU_ABI);

        // The same library name is returned on every ABI; the ABI is only logged.
        return "libiperf3.so";
    }

    /**
     * Perform download
     */
    public static Observable<String> performDownload(String addr, boolean parsable)  {
        String filename = NATIVE_LIBRARY_DIR + "/" + pickExecutableByPlatform();
        Timber.d("Will use file: " + filename);

        // Same as upload except -R, which makes the server send so the device measures download.
        final String cmd = String.format("%s -c %s -R -t 9 -P 16 -O2 --json --connect-timeout 6000", filename, addr);
        return Observable.create(subscriber ->
        {
            try {
                exec(cmd, parsable).subscribe(subscriber);
            } catch (Exception e) {
                Timber.e(e, "Error executing iperf");
                subscriber.onError(e);
            }
        });
    }

    /**
     * Executes iperf
     */
    public static Observable<String> exec(final String commandLine, boolean parsable)  {

        return Observable.create(subscriber -> {
            try {
                // Splitting on single spaces means no single argument may contain a space.
                final ProcessBuilder processBuilder = new ProcessBuilder()
                        .command(commandLine.split(" "))
                        .redirectErrorStream(true);

                // Points TMPDIR at the app cache directory so iperf's temporary files land there.
                processBuilder.environment().put("TMPDIR", CACHE_DIR);

                proc = processBuilder.start();

                final BufferedReader reader =
                        new BufferedReader(new InputStreamReader(proc.getInputStream()));

                String nline;
                StringBuilder output = new StringBuilder();
                while ((nline = reader.readLine()) != null)
                {
                    // Non-parsable mode streams lines as they arrive; parsable mode joins them
                    // with newlines for one emission after the output ends.
                    if (!parsable){
                        subscriber.onNext(nline);
                    } else {
                        if (output.length() > 0){
                            output.append("\n");
                        }
                        output.append(nline);
                    }
                }
                
                if (parsable) {
                    subscriber.onNext(output.toString());
                }

                reader.close();
                subscriber.onCompleted();
            }
            catch (Exception e) {
                Timber.e("Exception while executing iperf: %s", commandLine);
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    /**
     * Parses iperf JSON output: either an error message or the transferred byte count.
     */
    public static IperfSessionResult parseJson(String json){
        try {
            final ObjectMapper om = JsonHelper.getObjectMapper();
            JsonNode data = om.readTree(json);
            // iperf3 reports failures in its JSON as a top-level error string.
            if (data.hasNonNull("error")) {
                String error = data.get("error").textValue();
                Timber.w("Ok, got an iperf error: " + error);
                return new IperfSessionResult(error, null);
            } else {
                int bytesForAverage;
                // Prefers end.sum_sent.bytes and falls back to the first stream's sender bytes; a
                // missing node throws, and the catch turns that into an error result.
                if (data.get("end").hasNonNull("sum_sent")){
                    bytesForAverage = data.get("end").get("sum_sent").get("bytes").intValue();
                } else {
                    bytesForAverage = data.get("end").get("streams").get(0).get("sender").get("bytes").intValue();
                }

                // A zero or negative count falls through to a result with neither error nor speed,
                // which wasSuccessful reports as failed.
                if (bytesForAverage > 0) {
                    Timber.d("Bytes for average: " + bytesForAverage);
                    return new IperfSessionResult(null, bytesForAverage);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            return new IperfSessionResult(e.getMessage(), null);
        }
        return new IperfSessionResult(null, null);
    }
}
