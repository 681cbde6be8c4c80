/*
 * Applies a settings map to a GestureController. callbackType 0 reads "gesture" and sets the
 * gesture type, and any other callbackType reads "test_mode_enabled" and switches test mode. An
 * empty or absent value leaves the controller unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class ModeCallback implements ResultListener {

  public final int callbackType;
  public final GestureController target;

  public ModeCallback(GestureController target, int callbackType) {
    this.callbackType = callbackType;
    this.target = target;
  }

  @Override
  public final void onResult(HashMap message) {
    switch (callbackType) {
      case 0:
        {
          String gestureCode = (String) message.get("gesture");
          if (!TextUtils.isEmpty(gestureCode)) {
            int type;
            // String switch written as hashCode then equals. If a hash matches but equals fails,
            // control falls through to the next case and finally to default, giving -1. For
            // example, "flick" gives 1 and FLICK, and any other non-empty text gives NONE.
            switch (gestureCode.hashCode()) {
              case 97520651:
                if (gestureCode.equals("flick")) {
                  type = 1;
                  break;
                }
              case 109399814:
                if (gestureCode.equals("shake")) {
                  type = 0;
                  break;
                }
              default:
                type = -1;
            }
            switch (type) {
              case 0:
                target.setGesture(GestureType.SHAKE, true);
                break;
              case 1:
                target.setGesture(GestureType.FLICK, true);
                break;
              default:
                target.setGesture(GestureType.NONE, true);
            }
          }
          break;
        }
      default:
        {
          String testModeEnabledCode = (String) message.get("test_mode_enabled");
          if (!TextUtils.isEmpty(testModeEnabledCode)) {
            // Only the exact text "true" enables test mode; any other non-empty text disables it.
            target.setTestModeEnabled(testModeEnabledCode.equals("true"));
          }
          break;
        }
    }
  }
}
