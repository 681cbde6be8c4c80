package unnamed;

public final class RequestHolder {
    public final RequestConfig config;
    public final int mode;
    public final RequestOptions options;

    public RequestHolder(RequestConfig requestConfig, int i, RequestOptions requestOptions) {
        this.config = requestConfig;
        this.mode = i;
        this.options = requestOptions;
    }
}
