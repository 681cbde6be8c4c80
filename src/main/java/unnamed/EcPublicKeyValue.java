/*
 * Immutable value holding a public key's parameters, its BigInteger value, a ByteArrayWrapper and
 * an optional id requirement. All four are set once in the constructor, and the getters return
 * them unchanged.
 */
package unnamed;

import java.math.BigInteger;

public final class EcPublicKeyValue extends AbstractPublicKey {
    public final PublicKeyParameters parameters;
    public final BigInteger publicKeyValue;
    public final ByteArrayWrapper outputPrefixType;
    public final Integer idRequirement;

    public EcPublicKeyValue(PublicKeyParameters parameters, BigInteger publicKeyValue, ByteArrayWrapper outputPrefixType, Integer idRequirement) {
        this.parameters = parameters;
        this.publicKeyValue = publicKeyValue;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    @Override
    public final KeyParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final ByteArrayWrapper getOutputPrefixType() {
        return this.outputPrefixType;
    }
}
