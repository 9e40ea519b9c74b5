/*
 * API result carrying one document list, or the error that stopped the request.
 */
package app.result.api;

import com.peltavel.water.client.data.document.JmDocumentList;

public class DocumentListResult extends ApiResponse<JmDocumentList> {
    public DocumentListResult(int statusCode, JmDocumentList data) {
        super(statusCode, data);
    }

    public DocumentListResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
