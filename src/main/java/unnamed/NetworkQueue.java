/*
 * Builds one Volley queue per application context and hands it to every caller; instances of this
 * class are thin wrappers that forward add calls to that queue. Every request's URL passes through
 * rewriteUrl before it goes out: listed hosts are redirected first, then characters a URL may not
 * hold are escaped. With NoCache, every request goes to the network.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;

/**
 * The app's one shared Volley RequestQueue. Every queue name the code uses (RequestQueueHolder,
 * RequestQueueProvider, RequestQueueFactory, VolleyQueue, VolleySingleton, RequestQueues, and the
 * types RequestDispatcher, HttpQueue, RequestManager) hands out this queue.
 * Its HurlStack rewrites each URL: with system property "sinif5.api" set, "https://<host>" of the
 * app's hosts becomes that base URL (path and query kept); characters illegal in a URL are
 * percent-encoded (UTF-8), as Android's HTTP stack does. Replies are delivered on the main looper.
 */
public class NetworkQueue {
    static final String[] HOSTS = {"api.example", "quizapp.example", "exam-app.example", "quizhost.example", "app.example"};
    static RequestQueue shared;
    static Context owner;

    public final RequestQueue requestQueue;

    public NetworkQueue(Context context) {
        this.requestQueue = queue(context);
    }

    /**
     * Each call returns a new wrapper, but all wrappers share the same queue.
     */
    public static NetworkQueue getInstance(Context context) {
        return new NetworkQueue(context);
    }

    /** The shared queue, built once per application. */
    public static synchronized RequestQueue queue(Context context) {
        // The application context is preferred, so the queue does not hold on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the queue; the old queue is stopped first so
        // its threads end.
        if (shared == null || owner != app) {
            if (shared != null) {
                shared.stop();
            }
            shared = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(NetworkQueue::rewriteUrl)));
            shared.start();
            owner = app;
        }
        return shared;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public static String rewriteUrl(String url) {
        String base = System.getProperty("sinif5.api");
        if (base != null && !base.isEmpty()) {
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            for (String host : HOSTS) {
                String prefix = "https://" + host;
                // A host matches only when the next character ends it, so a longer host name that
                // merely starts with a listed one is left alone. For example, with base B, a
                // listed host's prefix followed by /q?x=1 becomes B/q?x=1.
                if (url.startsWith(prefix) && (url.length() == prefix.length() || "/?#".indexOf(url.charAt(prefix.length())) >= 0)) {
                    url = base + url.substring(prefix.length());
                    break;
                }
            }
        }
        return encodeIllegal(url);
    }

    /** Percent-encodes (UTF-8) only the characters that may not stand in a URL. */
    public static String encodeIllegal(String url) {
        StringBuilder out = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); ) {
            int cp = url.codePointAt(i);
            int n = Character.charCount(cp);
            // A percent sign followed by two hex digits is an existing escape and is copied as is,
            // while a lone percent sign becomes %25.
            boolean escape = url.charAt(i) == '%' && isHex(url, i + 1) && isHex(url, i + 2);
            // Only printable ASCII outside the listed characters is copied as is; spaces, control
            // characters and non-ASCII are escaped.
            if (escape || (cp > 0x20 && cp < 0x7f && "\"<>\\^`{|}%".indexOf(cp) < 0)) {
                out.appendCodePoint(cp);
            } else {
                // Each UTF-8 byte becomes %XX; for example, U+00E7 gives the bytes C3 A7 and so
                // %C3%A7. Masking with 15 undoes the sign of Java's bytes: 0xC3 is -61, shifting
                // right by 4 gives -4, and -4 & 15 is 12, the digit C.
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 15, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 15, 16)));
                }
            }
            // Advancing by the code point's char count keeps a surrogate pair together as one
            // character.
            i += n;
        }
        return out.toString();
    }

    static boolean isHex(String s, int i) {
        // The bounds check makes a percent sign near the end of the URL count as lone.
        return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
    }
}
