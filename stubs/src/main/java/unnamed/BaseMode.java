// Stand-in for a JS-like interpreter value with behaviour.
package unnamed;

import java.util.List;

public abstract class BaseMode extends Value {
    public BaseMode(String name) {
    }

    public abstract Value evaluate(Interpreter context, List arguments);
}
