// Stand-in for protobuf ExtensionRegistryLite.
package unnamed;

public final class ExtensionRegistryLite {
}
