// Stand-in for a JS-like interpreter value.
package unnamed;

public class Value {
    public static Value UNDEFINED;
}
