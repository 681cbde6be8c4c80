// Stand-in for a protobuf message builder.
package unnamed;

public final class ConfigBuilder {
    public ConfigBuilder(Object defaultInstance) {
    }
}
