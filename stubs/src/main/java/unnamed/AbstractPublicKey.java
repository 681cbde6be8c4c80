// Stand-in for Tink Key.
package unnamed;

public abstract class AbstractPublicKey {
    public abstract KeyParameters getParameters();

    public abstract Integer getIdRequirement();

    public abstract ByteArrayWrapper getOutputPrefixType();
}
