/*
 * API result for an account update, holding the account object or an error.
 */
package app.result.api;

import com.peltavel.water.client.data.profile.UserAccountJM;

public class UserAccountUpdateResult extends ApiResponse<UserAccountJM> {
    public UserAccountUpdateResult(int statusCode, UserAccountJM data) {
        super(statusCode, data);
    }

    public UserAccountUpdateResult(int statusCode, Throwable error) {
        super(statusCode, error);
    }
}
