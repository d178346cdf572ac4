package speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import app.speedtest.SpeedTester;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import network.HttpClientProvider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import testing.BackgroundWork;

/** The speed test screen measures against a server on 127.0.0.1 and shows speeds above zero. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTestTest {
    @Test
    public void speedTestScreenShowsSpeedMeasuredOnALocalServer() throws Exception {
        // Resets the shared SpeedTester field so this run does not start from an earlier
        // instance's speeds.
        SpeedTester.instance = null;
        // Port 0 lets the system pick a free port, which is read back after start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().contains("trace")
                    ? "ip=127.0.0.1\nloc=ZZ\n".getBytes() : new byte[exchange.getRequestURI().getPath().contains("down") ? 262144 : 16];
            // The request body is read fully before the response is sent, so upload requests
            // complete their transfer.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // Every request the app makes is sent to the local server instead of its fixed host.
        HttpClientProvider.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl local = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        }).build());
        try {
            NetworkSpeedTestMainActivity activity = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
            View result = activity.findViewById(R.id.v_result);
            BackgroundWork.waitFor(() -> result.getVisibility() == View.VISIBLE);
            String down = ((TextView) activity.findViewById(R.id.tv_download_speed)).getText().toString();
            String up = ((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().toString();
            System.out.println("Speed test shows download " + down + ", upload " + up);
            assertEquals(View.VISIBLE, result.getVisibility());
            assertTrue(SpeedTester.getInstance().downloadSpeed > 0);
            assertTrue(SpeedTester.getInstance().uploadSpeed > 0);
            // The shown text is the failure message; the pattern needs at least one digit from 1
            // to 9, so "0" or "0.00" fails.
            assertTrue(down, down.matches(".*[1-9].*"));
        } finally {
            HttpClientProvider.setClient(null);
            server.stop(0);
        }
    }
}
