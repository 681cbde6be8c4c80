/*
 * Starts a local HTTP server and sends one request through the shared request queue, with the
 * sinif5.api system property pointing at that server. The handler echoes back the request path and
 * the URL-decoded q parameter, and adds a fixed Turkish string. The single assertion therefore
 * shows three things: the property replaced the URL's host while keeping its path, the space,
 * newline and Turkish letters in the query were encoded and decoded correctly, and the UTF-8
 * response body was read back without damage.
 */
package com.lorvovik.sinif5;

import static com.lorvovik.sinif5.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiRequest;
import unnamed.Errors;
import unnamed.RequestQueueProvider;

/** The shared queue reaches the server named by sinif5.api; odd URL characters and Turkish text survive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    /**
     * Assigned in each test and stopped in stop(), which has no null check, so every test here
     * must create it.
     */
    HttpServer server;
    /**
     * Set by the response callback and polled by waitFor. It stays null until the reply has been
     * delivered.
     */
    String reply;

    @After
    public void stop() {
        // The property is cleared so that later tests in the same JVM do not send their requests
        // to this server after it has been stopped.
        System.clearProperty("sinif5.api");
        server.stop(0);
    }

    @Test
    public void requestGoesToSettingAndRoundTripsText() throws Exception {
        // Port 0 lets the operating system choose a free port. The actual port is read back
        // through getAddress() when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String raw = ex.getRequestURI().getRawQuery();
            // Takes everything after the first "&q=" and decodes it. This works only because q is
            // the last parameter in the request URL.
            String q = URLDecoder.decode(raw.substring(raw.indexOf("&q=") + 3), "UTF-8");
            // The decoded newline is escaped again as \n so the echoed JSON string stays valid and
            // compares equal to the expected text.
            byte[] body = ("{\"path\":\"" + ex.getRequestURI().getPath() + "\",\"q\":\"" + q.replace("\n", "\\n")
                    + "\",\"t\":\"Öğrenci Şükrü ığdır\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The body length is known before writing, so the response is sent with a fixed
            // Content-Length instead of chunked encoding.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The port comes from the running server. The expected path at the end shows that only the
        // scheme, host and port of the request URL are replaced.
        System.setProperty("sinif5.api", "http://127.0.0.1:" + server.getAddress().getPort());

        Context context = RuntimeEnvironment.getApplication();
        RequestQueueProvider.get(context).add(new ApiRequest(0,
                "https://quizapp.example/5/api/index2.php?get=x&q=a b\nçğ", v -> reply = v, new Errors(0)));
        waitFor(() -> reply != null);
        // The q value matches the raw text put into the URL, so encoding on the way out and
        // decoding on the server undo each other exactly.
        assertEquals("{\"path\":\"/5/api/index2.php\",\"q\":\"a b\\nçğ\",\"t\":\"Öğrenci Şükrü ığdır\"}", reply);
    }
}
