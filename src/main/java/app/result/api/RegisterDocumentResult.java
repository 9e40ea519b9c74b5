/*
 * API result holding one document registration response, or the error the call produced.
 */
package app.result.api;

import com.peltavel.water.client.data.document.JmRegisterDocResponse;

public class RegisterDocumentResult extends ApiResponse<JmRegisterDocResponse> {
    public RegisterDocumentResult(int statusCode, JmRegisterDocResponse data) {
        super(statusCode, data);
    }

    public RegisterDocumentResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
