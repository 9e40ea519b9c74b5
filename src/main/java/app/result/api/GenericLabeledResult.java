/*
 * Generic API result with a free-form label string beside the payload or error.
 */
package app.result.api;

import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

public class GenericLabeledResult extends ApiResponse<ResponseGeneric> {
    /**
     * Left null by both constructors.
     */
    public String label;

    public GenericLabeledResult(int statusCode, ResponseGeneric data) {
        super(statusCode, data);
    }

    public GenericLabeledResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
