/*
 * Reports a user-account call by posting a UserAccountUpdateResult on the default EventBus. A
 * response posts its status and body; a call that got no response posts -150 and the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.api.UserAccountUpdateResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAccountCallback implements Callback<UserAccountJM> {

  public UserAccountCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<UserAccountJM> call, Response<UserAccountJM> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Posted for any status code, so subscribers check the code before using the body, which is
    // null on error statuses.
    EventBus.getDefault().post(new UserAccountUpdateResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<UserAccountJM> call, Throwable t) {
    EventBus.getDefault().post(new UserAccountUpdateResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
