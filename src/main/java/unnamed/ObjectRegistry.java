/*
 * Holds one static HashMap that all subclasses share as a registry.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ObjectRegistry implements Closeable {
    public static final HashMap registry = new HashMap();
}
