// Stand-in for Firebase Realtime Database view Config (query spec and environment).
package unnamed;

public final class Config {
    public ConfigSettings settings;
    public Environment environment;
}
