/*
 * Generic API result that subclasses can also start empty through the protected constructor.
 */
package app.result.api;

import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

public class GenericEmptyResult extends ApiResponse<ResponseGeneric> {
    protected GenericEmptyResult() {
        // The cast selects the payload constructor; data stays null.
        super(0, (ResponseGeneric) null);
    }

    public GenericEmptyResult(int statusCode, ResponseGeneric data) {
        super(statusCode, data);
    }

    public GenericEmptyResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
