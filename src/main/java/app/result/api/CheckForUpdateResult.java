/*
 * Update-check result with payload and error constructors.
 */
package app.result.api;

import com.peltavel.water.client.data.other.CheckForUpdateResponse;

public class CheckForUpdateResult extends ApiResponse<CheckForUpdateResponse> {
    protected CheckForUpdateResult() {
        // The null is cast so the payload constructor is chosen over the Throwable one; the status
        // starts at 0.
        super(0, (CheckForUpdateResponse) null);
    }

    public CheckForUpdateResult(int statusCode, CheckForUpdateResponse data) {
        super(statusCode, data);
    }

    public CheckForUpdateResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
