/*
 * Exposes a shared INSTANCE whose a method ends by throwing whatever zu.g returns for its first
 * argument. The static initializer passes u92.y a value built from new u43(1), wrapped
 * innermost-first by seven u92.p calls with sb3.class that alternate with six u92.q calls numbered
 * 2 to 7.
 */
package unnamed;

public final class ExceptionThrowerFirst implements ha1 {
    public static final ExceptionThrowerFirst INSTANCE = new ExceptionThrowerFirst();

    @Override
    public final void a(Object obj1, Object obj2) {
            throw zu.g(obj1);
    }

    static {
        u92.y(
                u92.p(sb3.class,
                        u92.q(u92.p(sb3.class,
                                u92.q(u92.p(sb3.class,
                                        u92.q(u92.p(sb3.class,
                                                u92.q(u92.p(sb3.class,
                                                        u92.q(u92.p(sb3.class,
                                                                u92.q(u92.p(sb3.class,
                                                                        new u43(1)
                                                                ), 2)
                                                        ), 3)
                                                ), 4)
                                        ), 5)
                                ), 6)
                        ), 7)
                )
        );
    }
}
