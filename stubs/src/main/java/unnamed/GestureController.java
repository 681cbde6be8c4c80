// Stand-in for an AdMob test-mode gesture controller.
package unnamed;

public interface GestureController {
    void setGesture(GestureType type, boolean enabled);

    void setTestModeEnabled(boolean enabled);
}
