/*
 * Holds one integer role code and one target object, and serves as the implementation for many
 * callback interfaces at once. Constructors fix the role and target: some store a given object,
 * and the single-integer one builds a CountDownLatch or a main-thread Handler. create registers a
 * network callback on API 24 and above. onChatsLoaded turns a snapshot's numeric value into a
 * stored preference flag. The other two callbacks do no work.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.ChatActivity;
import com.lorvovik.sinif5.aktivite.EarnJoker;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHandler implements ResourceLoaderFactory, FutureLoader, DirtyStateListener, StreamReader, SessionConfigurer, ChildBoundsCallback, ActivityResultHandler, LatchReleaser, SuccessHandler, InstanceProvider, FailureHandler, StateHolder, ProgressListener, ValueEventHandler, SessionConsumer, FutureResultCallback, ReportContinuation, CompletionListener, ThumbnailQuery, ByteSourceSupplier, DataChangeListener {
    public static boolean firstFlag;
    public static boolean secondFlag;
    public static boolean thirdFlag;
    public static final String[] THUMBNAIL_PROJECTION = {"_data"};
    /**
     * Fixed at construction; three constructors hard-code 21, 26 or 5 instead of taking it as an
     * argument.
     */
    public final int type;
    /**
     * Its runtime class depends on the constructor used, and onChatsLoaded casts it to
     * ChatActivity, so it must be one on that path.
     */
    public Object target;

    public CallbackHandler(EngineFactory engineFactory, EngineHolder engineHolder) {
        this.type = 21;
        this.target = engineHolder;
        // Throws NullPointerException on a null factory, though the factory is not stored.
        Objects.requireNonNull(engineFactory);
    }

    public CallbackHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public CallbackHandler(int type) {
        this.type = type;
        switch (type) {
            // A latch of count 1 lets a single countDown release every waiter.
            case 19:
                target = new CountDownLatch(1);
                break;
            default:
                // Any other role code gets a Handler that posts to the main thread.
                target = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * need_init is not read, so target stays null.
     */
    public CallbackHandler(int type, boolean need_init) {
        this.type = type;
    }

    public CallbackHandler(RequestFactory requestFactory, RequestSpec requestSpec) {
        this.type = 26;
        this.target = requestSpec;
    }

    public CallbackHandler(ReportScheduler scheduler, String str) {
        this.type = 5;
        this.target = scheduler;
    }

    // Registers a default network callback where the platform supports it.
    public static CallbackHandler create(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        CallbackHandler handler = new CallbackHandler(0, false);
        // VERSION_CODES.N is API 24, so older devices get a handler whose target stays null.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                NetworkCallbacks.registerDefault(connectivityManager, new NetworkCallbackBridge(3, handler));
                return handler;
            } catch (RuntimeException e) {
                // On a registration failure the exception is swallowed and target is reset to null
                // under the class lock before the handler is returned.
                synchronized (CallbackHandler.class) {
                    handler.target = null;
                    return handler;
                }
            }
        }
        return handler;
    }

    /**
     * Kind 4 (chat): the server clock offset in ms. A difference of more than a minute sets
     * "aradakiFark" in BanKontrol, which blocks sending.
     */
    @Override
    public void onChatsLoaded(ValuePair snapshot) {
        Object offset = ((IndexedSnapshot) snapshot.first).node.getValue();
        // A null or non-numeric value counts as 0; for -90000 the absolute value 90000 exceeds
        // 60000, giving true, while exactly 60000 gives false.
        long difference = offset instanceof Number ? Math.abs(((Number) offset).longValue()) : 0L;
        ((ChatActivity) target).getSharedPreferences("BanKontrol", Context.MODE_PRIVATE).edit().putBoolean("aradakiFark", difference > 60000L).apply();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public zp7Placeholder sendReportsPlaceholder() {
        // Returns null, so callers must handle a missing placeholder.
        return null;
    }
}
