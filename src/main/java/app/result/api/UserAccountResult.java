/*
 * API result wrapping one user account object or an error.
 */
package app.result.api;

import com.peltavel.water.client.data.profile.UserAccountJM;

public class UserAccountResult extends ApiResponse<UserAccountJM> {
    public UserAccountResult(int statusCode, UserAccountJM data) {
        super(statusCode, data);
    }

    public UserAccountResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
