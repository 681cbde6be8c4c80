// Stand-in for a JS-like interpreter number.
package unnamed;

public final class NumberValue extends Value {
    public NumberValue(double value) {
    }
}
