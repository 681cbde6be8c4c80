package unnamed;

/**
 * Gives the number of parameters the function takes.
 */
public interface HasArity extends FunctionMarker {
    int getArity();
}
