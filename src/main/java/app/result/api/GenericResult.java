/*
 * Plain API result holding one generic response or an error, with no extra fields.
 */
package app.result.api;

import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

public class GenericResult extends ApiResponse<ResponseGeneric> {
    public GenericResult(int statusCode, ResponseGeneric data) {
        super(statusCode, data);
    }

    public GenericResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
