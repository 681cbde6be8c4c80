/*
 * Mutable pair with no logic: the wheel object and the last selected index.
 */
package unnamed;

/**
 * The prize wheel of one spin dialog and the index it was last sent to.
 */
public final class WheelState {
    public Object wheel;
    public int selectedIndex;
}
