/*
 * Runs the iperf3 binary stored in the app's native library directory and exposes its output as
 * RxJava Observables. performUpload and performDownload build a client command for a server and
 * defer to exec. exec starts the process and emits either each output line or the whole output
 * joined. The last started process is kept in a shared static field so killCurrent can destroy it,
 * and parseJson turns a finished JSON report into an error text or a sent-byte count.
 */
package com.alvavia.unifihome.ui.speedtest;

import android.os.Build;

import com.fasterxml.jackson.databind.JsonNode;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.network.json.JsonHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

public class IperfRunner {

    /**
     * Holds only the most recent process; each exec overwrites it, so killCurrent reaches just the
     * latest one.
     */
    private static Process proc;

    /**
     * Read once when the class loads, so the application instance must exist before IperfRunner is
     * first used.
     */
    public static final String NATIVE_LIBRARY_DIR =
            UbntApplication.getInstance().getApplicationInfo().nativeLibraryDir;

    public static final String CACHE_DIR =
            UbntApplication.getInstance().getCacheDir().getAbsolutePath();


    public static void killCurrent() {
        try {
            // Does nothing before the first exec; the reference is kept after destroy.
            if (proc != null) {
                Timber.e("Trying to kill a process: " + proc);
                proc.destroy();
            }
        } catch (Exception e) {
            Timber.e(e, "Exception while killing current process");
            e.printStackTrace();
        }
    }

    public static Observable<String> performUpload(final String iperfServer, final boolean collectOutput) {
        final String file = pickExecutableByPlatform();
        final String executableFilePath = NATIVE_LIBRARY_DIR + "/" + file;
        Timber.d("Will use file: " + executableFilePath);
        // Runs a 9-second test with 16 parallel streams, omits the first 2 seconds, writes a JSON
        // report and uses a 6000 ms connect timeout. Because exec splits the command on spaces,
        // iperfServer must contain no spaces.
        final String command = executableFilePath + " -c " + iperfServer + " -t 9 -P 16 -O2 --json --connect-timeout 6000";

        // Deferred: each subscription starts a separate iperf process.
        return Observable.create(subscriber -> {
            try {
                IperfRunner.exec(command, collectOutput).subscribe(subscriber);
            } catch (Exception e) {
                Timber.e(e, "Error executing iperf");
                subscriber.onError(e);
            }
        });
    }

    private static String pickExecutableByPlatform() {
        Timber.w("Build: " + Build.CPU_ABI);

        // The ABI is only logged; every platform gets the same file.
        return "libiperf3.so";
    }

    public static Observable<String> performDownload(final String iperfServer, final boolean collectOutput) {
        final String file = pickExecutableByPlatform();
        final String executableFilePath = NATIVE_LIBRARY_DIR + "/" + file;
        Timber.d("Will use file: " + executableFilePath);
        // -R makes the server send, so this measures download; the other flags match the upload.
        final String command = executableFilePath + " -c " + iperfServer + " -R -t 9 -P 16 -O2 --json --connect-timeout 6000";

        return Observable.create(subscriber -> {
            try {
                IperfRunner.exec(command, collectOutput).subscribe(subscriber);
            } catch (Exception e) {
                Timber.e(e, "Error executing iperf");
                subscriber.onError(e);
            }
        });
    }

    /**
     * Runs the command; when collectOutput is set, all output lines are emitted as one string,
     * otherwise each line is emitted as it is read.
     */
    public static Observable<String> exec(final String command,
                                          final boolean collectOutput) {
        return Observable.create(subscriber -> {
            try {
                // stderr is merged into stdout, so iperf error text reaches the subscriber along
                // with normal output.
                final ProcessBuilder builder = new ProcessBuilder().command(command.split(" ")).redirectErrorStream(true);

                final Map<String, String> env = builder.environment();
                env.put("TMPDIR", CACHE_DIR);

                proc = builder.start();

                final BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                String line;
                StringBuilder collected = new StringBuilder();
                while (true) {
                    line = reader.readLine();
                    if (line == null) break;
                    if (collectOutput) {
                        // A newline goes only between lines, so the lines a and b become a,
                        // newline, b with nothing trailing; no output at all emits an empty
                        // string.
                        if (collected.length() > 0) collected.append("\n");
                        collected.append(line);
                    } else {
                        subscriber.onNext(line);
                    }
                }

                if (collectOutput) {
                    subscriber.onNext(collected.toString());
                }

                reader.close();
                subscriber.onCompleted();
            } catch (Exception e) {
                Timber.e("Exception while executing iperf: %s", command);
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    /**
     * At most one of the result's two values is non-null: an error text or a positive byte count.
     * Neither is set when bytes is zero or less.
     */
    public static IperfSessionResult parseJson(final String iperfJson) {
        try {
            JsonNode node = JsonHelper
                    .getObjectMapper()
                    .readTree(iperfJson);

            if (node.hasNonNull("error")) {

                String error = node.get("error").textValue();
                Timber.w("Ok, got an iperf error: " + error);
                return new IperfSessionResult(error, null);
            }

            int bytes;

            // Prefers end.sum_sent.bytes, otherwise the first stream's sender bytes. A report
            // without end throws NullPointerException, which the catch turns into an error result
            // carrying that exception's message.
            if (node.get("end").hasNonNull("sum_sent")) {
                bytes = node.get("end").get("sum_sent").get("bytes").intValue();
            } else {
                bytes = node.get("end").get("streams").get(0).get("sender").get("bytes").intValue();
            }

            if (bytes > 0) {
                Timber.d("Bytes for average: " + bytes);
                return new IperfSessionResult(null, bytes);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new IperfSessionResult(e.getMessage(), null);
        }

        return new IperfSessionResult(null, null);
    }
}
