/*
 * Measures network speed against a public speed-test service and reports results through
 * listeners, with one shared object from getInstance. startSpeedTest fetches a trace to learn the
 * public IP and location; startDownloadSpeedTest and startUploadSpeedTest reset their retry
 * counters and start download or upload rounds on the given client. Each round runs
 * asynchronously, adds bytes to shared counters, and recomputes speed in bits per second from the
 * time elapsed since the matching start time. Rounds chain through continueDownload and
 * continueUpload until timeoutMs has passed, and failures are retried up to four times before a
 * finish callback is posted.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.callback.ValuePair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import testconfig.TestConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import logging.Logger2;

import network.HttpClientProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ioutil.IoUtils;


public final class SpeedTester {
    public static final Logger2 LOG = Logger2.create(SpeedTester.class);
    @SuppressLint("StaticFieldLeak")
    public static volatile SpeedTester instance;
    /**
     * Bound to the main looper; OkHttp callbacks run on background threads, so listener calls are
     * posted here to reach the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Call downloadCall;
    /**
     * Compared against SystemClock.elapsedRealtime in downloadTest and continueDownload, so it
     * must be a millisecond value from that clock.
     */
    public long downloadStartTime = 0L;
    /**
     * Each of the three retry counters is reset by its start method and allows four retries, so a
     * test gets at most five attempts.
     */
    public int downloadRetryCount = 0;
    public int uploadRetryCount = 0;
    public int traceRetryCount = 0;
    public long uploadStartTime = 0L;
    /**
     * The two byte totals are only ever added to in this class, so they keep growing across
     * chained rounds and restarted calls.
     */
    public long uploadedBytes = 0L;
    /**
     * Latest measured speeds, in bits per second.
     */
    public long downloadSpeed = 0L;
    public long uploadSpeed = 0L;
    public long downloadedBytes = 0L;
    /**
     * Length of the measurement window in milliseconds for both download and upload, 15 s by
     * default.
     */
    public int timeoutMs = 15000;
    /**
     * Set true when a round starts and false when the window ends or retries run out.
     */
    public boolean running = false;
    public ByteArrayRequestBody uploadBody;
    public Call uploadCall;
    public SpeedTestListener listener;
    public SpeedTestCallback resultListener;
    public Call traceCall;
    public long lastDownloadedBytes = 0L;
    public long lastSampleTime = 0L;
    public int downloadCount = 0;
    public int uploadCount = 0;

    /**
     * The lock is taken only while no instance exists yet; later calls return the field without
     * synchronizing.
     */
    public static SpeedTester getInstance() {
        if (instance == null) {
            synchronized (SpeedTester.class) {
                if (instance == null) {
                    instance = new SpeedTester();
                }
            }
        }

        return instance;
    }



    public void startDownloadSpeedTest(TestConfig config) {
        downloadRetryCount = 0;
        downloadTest(config.client);
    }

    public void startUploadSpeedTest(TestConfig config) {
        uploadRetryCount = 0;
        uploadTest(config.client);
    }

    /**
     * Builds the trace request once, so every retry in fetchTrace resends the same Request on the
     * same client.
     */
    public void startSpeedTest() {
        traceRetryCount = 0;
        OkHttpClient baseClient = HttpClientProvider.getClient();
        Request.Builder tracelessRequest = new Request.Builder();
        tracelessRequest.url("https://cloudflare.com/cdn-cgi/trace");
        tracelessRequest.addHeader("accept", "*/*");
        tracelessRequest.addHeader("Content-Type", "application/json");
        fetchTrace(baseClient, tracelessRequest.build());
    }

    /**
     * Each failure path re-enters this method with the same arguments while traceRetryCount is
     * below 4; once the retries are used up, onFinished is posted to the main thread.
     */
    public void fetchTrace(OkHttpClient baseClient, Request tracelessRequest) {
        traceCall = baseClient.newCall(tracelessRequest);
        FirebasePerfOkHttpClient.enqueue(traceCall, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (traceRetryCount < 4) {
                    traceRetryCount++;
                    fetchTrace(baseClient, tracelessRequest);
                    return;
                } else if (listener != null) {
                    handler.post(() -> listener.onFinished());
                }

                LOG.error("trace==>onFailure " + e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String ip = null;
                String ipCountry = null;
                BufferedReader reader = null;

                try {
                    Logger2.logValue(response.isSuccessful());
                    ResponseBody body = response.body();
                    // A missing body counts as a failure and draws on the same retry budget.
                    if (body == null) {
                        if (traceRetryCount < 4) {
                            traceRetryCount++;
                            fetchTrace(baseClient, tracelessRequest);
                            return;
                        } else {
                            handler.post(() -> listener.onFinished());
                            return;
                        }
                    }

                    reader = new BufferedReader(new InputStreamReader(body.byteStream()));

                    // The trace response consists of "key=value" lines.
                    for(String line; (line = reader.readLine()) != null; ) {
                        // A line whose value itself contains '=' splits into more than two parts
                        // and is skipped, for example "a=b=c" gives three.
                        String[] data = line.split("=");
                        if (data.length == 2) {
                            if (Objects.equals(data[0], "ip")) {
                                ip = data[1];
                            }
                            // The loc value becomes the second half of the result pair.
                            if (Objects.equals(data[0], "loc")) {
                                ipCountry = data[1];
                            }
                        }
                    }

                } catch (Exception e) {
                    if (traceRetryCount < 4) {
                        traceRetryCount++;
                        fetchTrace(baseClient, tracelessRequest);
                        return;
                    } else if (listener != null) {
                        handler.post(() -> listener.onFinished());
                    }

                    LOG.error("trace==>onResponse " + e, null);
                } finally {
                    // Runs on every path, including the early returns that start a retry.
                    IoUtils.closeQuietly(reader);
                    IoUtils.closeQuietly(response);
                }

                // Copied into effectively final locals so the lambda can capture them; either may
                // stay null if its key was absent. This point is also reached after the catch
                // block once retries are exhausted.
                String finalIp = ip;
                String finalIpCountry = ipCountry;

                handler.post(() -> listener.onResult(new ValuePair(finalIp, finalIpCountry)));
            }
        });
    }

    /**
     * Starts one asynchronous download round of up to 209715200 bytes (200 MiB) and streams it,
     * updating downloadedBytes and downloadSpeed after every read; timeout is copied once, at the
     * start of the round.
     */
    public void downloadTest(final OkHttpClient baseClient) {
        running = true;
        long timeout = timeoutMs;
        int downloadSize = 209715200;
        Request.Builder testRequest = new Request.Builder();
        testRequest.url(String.format(Locale.US, "https://speed.cloudflare.com/__down?measId=0&bytes=%d", downloadSize));

        downloadCall = baseClient.newCall(testRequest.build());
        FirebasePerfOkHttpClient.enqueue(downloadCall, ( new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.error("downloadTest==>onFailure " + e, null);
                // A retry restarts the round through continueDownload, which does nothing if the
                // window has already passed.
                if (downloadRetryCount < 4) {
                    LOG.debug("uploadTest==>DownloadTestRetryCount == " + downloadRetryCount);
                    downloadRetryCount++;
                    continueDownload(SpeedTester.this, baseClient);
                } else {
                    // With no retries left, downloading stops and the finish is posted through the
                    // presenter callback's own handler.
                    running = false;
                    if (resultListener != null) {
                        NetworkSpeedTestPresenter.SpeedTestCallbackImpl callback =
                                (NetworkSpeedTestPresenter.SpeedTestCallbackImpl) resultListener;
                        callback.outer.handler.post(() -> callback.onDownloadFinish());
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream input = null;

                try {

                    LOG.debug("==> downloadTest, onResponse, success: " + response.isSuccessful());
                    ResponseBody body = response.body();
                    // Without a body the round ends with neither a retry nor a finish callback.
                    if (body == null) {
                        return;
                    }
                    input = body.byteStream();

                    // Each read of up to 8192 bytes produces a fresh speed sample.
                    byte[] buffer = new byte[8192];

                    int count;
                    while((count = input.read(buffer)) != -1) {
                        downloadedBytes += count;
                        long delta = SystemClock.elapsedRealtime() - downloadStartTime;
                        if (delta > 0L) {
                            // Bits per second from total bytes and milliseconds: 2,500,000 bytes
                            // after 2000 ms gives 2,500,000 × 8 × 1000 / 2000 = 10,000,000.
                            downloadSpeed = (downloadedBytes * 8L * 1000L) / delta;
                            // Once the window has elapsed the round stops reading, and the finally
                            // block closes the stream and response, dropping the rest of the
                            // transfer.
                            if (delta >= timeout) {
                                running = false;
                                return;
                            }
                        }
                    }

                    // The whole body was read before the window ended, so another round is chained
                    // to keep measuring.
                    running = false;
                    continueDownload(SpeedTester.this, baseClient);

                } catch (Exception e) {
                    LOG.error("downloadTest==>onResponse " + e, null);
                    if (downloadRetryCount < 4) {
                        downloadRetryCount++;
                        continueDownload(SpeedTester.this, baseClient);
                        return;
                    } else {
                        running = false;
                        if (resultListener != null) {
                            NetworkSpeedTestPresenter.SpeedTestCallbackImpl callback =
                                    (NetworkSpeedTestPresenter.SpeedTestCallbackImpl) resultListener;
                            callback.outer.handler.post(() -> callback.onDownloadFinish());
                        }
                    }
                } finally {
                    IoUtils.closeQuietly(input);
                    IoUtils.closeQuietly(response);
                }

            }
        }));

    }

    /**
     * Restarts downloading only while the time since downloadStartTime is strictly below
     * timeoutMs, cancelling the previous call first; past the window it does nothing and leaves
     * running unchanged.
     */
    public static void continueDownload(SpeedTester tester, OkHttpClient baseClient) {
        if (SystemClock.elapsedRealtime() - tester.downloadStartTime < tester.timeoutMs) {
            tester.downloadCall.cancel();
            tester.downloadTest(baseClient);
        }
    }

    /**
     * Posts uploadBody once per round; the same body object is sent again in every chained round.
     */
    public void uploadTest(final OkHttpClient baseClient) {
        running = true;
        long timeout = timeoutMs;

        Request.Builder testRequest = new Request.Builder();
        testRequest.url("https://speed.cloudflare.com/__up?measId=0");
        testRequest.post(uploadBody);

        uploadCall = baseClient.newCall(testRequest.build());
        FirebasePerfOkHttpClient.enqueue(uploadCall, ( new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.error("uploadTest==>onFailure " + e, null);
                if (uploadRetryCount < 4) {
                    LOG.debug("uploadTest==>UploadTestRetryCount == " + uploadRetryCount);
                    uploadRetryCount++;
                    continueUpload(SpeedTester.this, baseClient);
                } else {
                    running = false;
                    if (resultListener != null) {
                        NetworkSpeedTestPresenter.SpeedTestCallbackImpl callback =
                                (NetworkSpeedTestPresenter.SpeedTestCallbackImpl) resultListener;
                        callback.outer.handler.post(() -> callback.onUploadFinish());
                    }
                }
            }


            @Override
            public void onResponse(Call call, Response response) {
                // Each completed response counts as 1048576 bytes (1 MiB) whatever its status, so
                // the speed assumes uploads of that size.
                uploadedBytes += 1048576L;

                LOG.debug("==> uploadTest, onResponse, success: " + response.isSuccessful());

                IoUtils.closeQuietly(response);

                long delta = SystemClock.elapsedRealtime() - uploadStartTime;
                if (delta >= 0L) {
                    // Same bits-per-second formula as for downloads: 3 MiB counted after 1500 ms
                    // gives 3145728 × 8000 / 1500 = 16,777,216.
                    uploadSpeed = (uploadedBytes * 8L * 1000L) / (SystemClock.elapsedRealtime() - uploadStartTime);
                    // Past the window the call is cancelled here, and continueUpload below then
                    // stops as well.
                    if (SystemClock.elapsedRealtime() - uploadStartTime > timeout) {
                        running = false;
                        uploadCall.cancel();
                    }
                }

                continueUpload(SpeedTester.this, baseClient);
            }
        }));
    }

    /**
     * Starts another upload round while elapsed time is at most timeoutMs, inclusive unlike the
     * strict check in continueDownload; otherwise it clears running and cancels the current call.
     */
    public static void continueUpload(SpeedTester tester, OkHttpClient baseClient) {
        if (SystemClock.elapsedRealtime() - tester.uploadStartTime <= tester.timeoutMs) {
            tester.uploadTest(baseClient);
        } else {
            tester.running = false;
            tester.uploadCall.cancel();
        }
    }
}
