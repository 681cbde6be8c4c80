// Stand-in for kotlinx.serialization SerialKind.
package unnamed;

public final class DescriptorKind {
}
