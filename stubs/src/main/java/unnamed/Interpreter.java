// Stand-in for Firebase Realtime Database RangedFilter (also an evaluation context).
package unnamed;

public final class Interpreter implements Stage {
    public Interpreter(ConfigSettings settings) {
    }

    @Override
    public boolean isDeferred() {
        return false;
    }
}
