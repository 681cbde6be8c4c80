// Stand-in for Google Play services' Api: a client API with its client builder.
package unnamed;

public final class ApiDescriptor {
    public final ClientBuilderBase clientBuilder;

    public ApiDescriptor(ClientBuilderBase clientBuilder) {
        this.clientBuilder = clientBuilder;
    }
}
