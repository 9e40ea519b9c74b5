/*
 * Account response type in the BaseResponse hierarchy, built from a UserAccountJM.
 */
package app.result.account;

import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.BaseResponse;

public class UserAccountResponse extends BaseResponse {
    public UserAccountResponse(UserAccountJM data) {
    }
}
