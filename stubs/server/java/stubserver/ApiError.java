package stubserver;

/**
 * An answer of the stand-in server in the app's error envelope: {"payload":null,"err":[{code,
 * title, message}]} with HTTP 200.
 */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final String code;
    final String title;

    ApiError(String code, String title, String message) {
        super(message);
        this.code = code;
        this.title = title;
    }

    static ApiError badRequest(String message) {
        return new ApiError("1002", "Request not accepted", message);
    }

    static ApiError notFound(String message) {
        return new ApiError("2001", "Not found", message);
    }

    static ApiError invalid(String message) {
        return new ApiError("2002", "Please check your details", message);
    }
}
