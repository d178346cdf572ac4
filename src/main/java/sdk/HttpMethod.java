package sdk;

/**
 * The HTTP methods a request is sent with.
 */
public enum HttpMethod {
    GET,
    POST,
    DELETE
}
