/*
 * Lets a WebView keep the frame its parent assigns, by calling View.setFrame directly through
 * Robolectric's reflector.
 */
package stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host stand-in (part of the device, set in robolectric.properties): a WebView takes the frame its parent lays it
 * out in, as a device's WebView engine does. Robolectric's WebView has no engine, so its frame would stay 0×0.
 */
@Implements(WebView.class)
public class LaidOutWebView extends ShadowWebView {
    @RealObject WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
