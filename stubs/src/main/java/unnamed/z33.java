// Stand-in for a library constant holder.
package unnamed;

public final class z33 {
    public static int a;
}
