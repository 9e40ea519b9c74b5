/*
 * Stores the returned user account in SPrefs and then posts a UserAccountResult on the default
 * EventBus. A call that gets no response stores nothing and posts -150 with the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.api.UserAccountResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAccountSaveCallback implements Callback<UserAccountJM> {

  /**
   * Kept for its application context, which SPrefs needs.
   */
  public final ApiClient owner;

  public UserAccountSaveCallback(ApiClient owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<UserAccountJM> call, Response<UserAccountJM> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    UserAccountJM userAccount = response.body();

    // The account is saved before the event is posted, so subscribers reading SPrefs see it. The
    // save runs for every status code and passes the body as is, null included on error statuses.
    SPrefs.getInstance(owner.context).saveUserAccount(userAccount);

    EventBus.getDefault().post(new UserAccountResult(response.code(), userAccount));
  }

  @Override
  public void onFailure(Call<UserAccountJM> call, Throwable t) {
    EventBus.getDefault().post(new UserAccountResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
