/*
 * INSTANCE's a method throws zu.g of its first argument. The static block hands u92.y a nested
 * chain of eo4.m calls over fn4.class and eo4.n calls numbered 2 to 4.
 */
package unnamed;

public final class ExceptionThrowerSecond implements ha1 {

    public static final ExceptionThrowerSecond INSTANCE = new ExceptionThrowerSecond();

    @Override
    public final void a(Object obj1, Object obj2) {
            throw zu.g(obj1);
    }

    static {
        u92.y(eo4.m(fn4.class, eo4.n(eo4.m(fn4.class
                , eo4.n(eo4.m(fn4.class, eo4.n(eo4.m(fn4.class, new nk4(1)), 2))
                        , 3))
                , 4)));
    }

}
