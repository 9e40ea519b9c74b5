/*
 * Base for typed API results, holding a status code, at most one payload in a list, or a failure.
 */
package app.result.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.result.BaseResponse;

public abstract class ApiResponse<T> extends BaseResponse {
    public int statusCode;
    public List<T> data;
    public Throwable error;

    /**
     * A null payload leaves data null, which resolveStatus turns into 404 when the status is 200.
     */
    public ApiResponse(int statusCode, T data) {
        this.statusCode = statusCode;
        if (data != null) {
            this.data = new ArrayList<>();
            this.data.add(data);
        }
    }

    public ApiResponse(int statusCode, Throwable error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /**
     * Throws NullPointerException when data is null, as it is after the error constructor.
     */
    public T getFirst() {
        return data.get(0);
    }

    // The screens read the answer under these names too.
    public T getData() {
        return getFirst();
    }

    public T getResponse() {
        return getFirst();
    }

    // A 200 without data becomes 404, an I/O failure becomes -200.
    public int resolveStatus() {
        // Rewrites statusCode in place, so getCode and getResultCode change it too. A non-I/O
        // error, or a non-200 status without an error, is returned as it is.
        if (statusCode == 200) {
            if (data == null) {
                statusCode = 404;
            }
        } else if (error != null) {

            if (error instanceof IOException) {
                statusCode = -200;
            }

        }

        return statusCode;
    }

    public int getCode() {
        return resolveStatus();
    }

    public int getResultCode() {
        return resolveStatus();
    }
}
