// Stand-in for Firebase Realtime Database view filter stage.
package unnamed;

public interface Stage {
    default Timestamp apply(Timestamp start, Timestamp end, Object parent) {
        return null;
    }

    boolean isDeferred();
}
