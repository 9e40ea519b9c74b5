/*
 * Turns Retrofit's answer to an update check into a CheckForUpdateResult posted on the default
 * EventBus, where subscribed screens handle it. A failed call posts -150 in place of an HTTP code,
 * together with the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.other.CheckForUpdateResponse;

import app.result.api.CheckForUpdateResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckForUpdateCallback implements Callback<CheckForUpdateResponse> {

  public CheckForUpdateCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<CheckForUpdateResponse> call, Response<CheckForUpdateResponse> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Any HTTP code lands here, not only success; Retrofit leaves the body null for unsuccessful
    // codes, so subscribers must look at the code first.
    EventBus.getDefault().post(new CheckForUpdateResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<CheckForUpdateResponse> call, Throwable t) {
    EventBus.getDefault().post(new CheckForUpdateResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
