/*
 * Abstract base for data responses that carries an HTTP-style status code and an optional
 * DataError. Success or failure is judged by DataStatusCode from the status alone, not from
 * whether an error is set.
 */
package jp.co.calsazo.tver.basis.base;

import jp.co.calsazo.tver.basis.model.DataError;

/**
 * Data response.
 */
public abstract class DataResponse {

    private static final String TAG = DataResponse.class.getSimpleName();

    /**
     * Http status code.
     */
    protected int status;

    /**
     * Error.
     */
    protected DataError error;

    public DataResponse(int status, DataError error) {
        super();

        this.status = status;
        this.error = error;
    }

    public DataResponse(int status) {
        this(status, null);
    }

    /**
     * Chains to the one-argument constructor, so a subclass using this gets status 200 and a null
     * error.
     */
    protected DataResponse() {
        this(200);
    }

    public int getStatus() {
        return status;
    }

    /**
     * @return Null when an error doesn't occur
     */
    public DataError getError() {
        return error;
    }

    public boolean isSuccess() {
        return DataStatusCode.isSuccess(status);
    }

    public boolean isError() {
        return DataStatusCode.isError(status);
    }
}
