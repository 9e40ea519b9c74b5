/*
 * API result for registering a document: one registration response, or the error raised instead.
 */
package app.result.api;

import com.peltavel.water.client.data.document.JmRegisterDocResponse;

public class DocumentRegistrationResult extends ApiResponse<JmRegisterDocResponse> {
    public DocumentRegistrationResult(int statusCode, JmRegisterDocResponse data) {
        super(statusCode, data);
    }

    public DocumentRegistrationResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
