package app.core;

/**
 * The HTTP status code of a fetch and its body, which is null unless the code is 200.
 */
public final class FetchResult {

    public final int code;
    public final byte[] body;

    FetchResult(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
