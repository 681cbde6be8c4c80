// Stand-in for Tink EcdsaParameters.
package unnamed;

public final class PublicKeyParameters extends KeyParameters {
}
