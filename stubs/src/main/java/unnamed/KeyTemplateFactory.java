// Stand-in for Tink key template factory.
package unnamed;

public final class KeyTemplateFactory {
    public KeyTemplateFactory(int kind) {
    }
}
