// Stand-in for Google Play services' Auth API descriptors (the sign-in API).
package unnamed;

public final class AuthApis {
    public static final ApiDescriptor SIGN_IN_API = new ApiDescriptor(new ClientBuilderBase());
}
