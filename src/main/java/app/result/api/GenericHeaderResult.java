/*
 * Generic API result that also carries a file header.
 */
package app.result.api;

import com.peltavel.water.client.data.document.file.JmFileHeader;
import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

public class GenericHeaderResult extends ApiResponse<ResponseGeneric> {
    /**
     * Neither constructor sets it; callers assign it after building the result.
     */
    public JmFileHeader header;

    public GenericHeaderResult(int statusCode, ResponseGeneric data) {
        super(statusCode, data);
    }

    public GenericHeaderResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
