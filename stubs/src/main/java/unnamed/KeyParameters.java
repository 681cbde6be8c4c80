// Stand-in for Tink Parameters.
package unnamed;

public class KeyParameters {
}
