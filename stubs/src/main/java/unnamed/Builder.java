// Stand-in for a library builder.
package unnamed;

public final class Builder {
    public Builder(Object arg) {
    }
}
