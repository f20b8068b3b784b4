package request;

/**
 * Binds T to itself, so chained setters return RequestOptions without casts.
 */
public final class RequestOptions extends BaseRequestOptions<RequestOptions> {}
