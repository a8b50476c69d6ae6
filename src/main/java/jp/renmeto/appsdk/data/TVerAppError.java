package jp.renmeto.appsdk.data;

/**
 * Error of a TVerApp call.
 */
public class TVerAppError {
    /** API error code, or -1 for an exception */
    private final int code;
    /** error message */
    private final String message;
    /** true when the session is no longer valid */
    private final boolean sessionError;
    /** HTTP request and response of the failed call, if any */
    private final TVerAppHTTPError httpError;
    /** exception that caused the error, if any */
    private final Exception exception;

    public TVerAppError(int code, String message, boolean sessionError) {
        this(code, message, sessionError, null, null);
    }

    public TVerAppError(int code, String message, boolean sessionError, TVerAppHTTPError httpError) {
        this(code, message, sessionError, httpError, null);
    }

    public TVerAppError(int code, String message, boolean sessionError, TVerAppHTTPError httpError, Exception exception) {
        this.code = code;
        this.message = message;
        this.sessionError = sessionError;
        this.httpError = httpError;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSessionError() {
        return sessionError;
    }

    public TVerAppHTTPError getHttpError() {
        return httpError;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "TVerAppError(code=" + code + ", message=" + message + ", sessionError=" + sessionError
                + ", httpError=" + httpError + ", exception=" + exception + ")";
    }
}
