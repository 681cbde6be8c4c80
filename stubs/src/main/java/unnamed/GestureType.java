// Stand-in for an AdMob gesture type.
package unnamed;

public enum GestureType {
    SHAKE, FLICK, NONE
}
