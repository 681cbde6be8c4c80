// Stand-in for a library registered model.
package unnamed;

public final class RegisteredModel {
}
