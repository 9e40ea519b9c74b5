/*
 * Reports a JmRegisterDocResponse call by posting a RegisterDocumentResult, unlike
 * RegisterDocCallback's DocumentRegistrationResult, so subscribers can tell the two requests
 * apart. A failure posts -150 with the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.document.JmRegisterDocResponse;

import app.result.api.RegisterDocumentResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDocUpdateCallback implements Callback<JmRegisterDocResponse> {

  public RegisterDocUpdateCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<JmRegisterDocResponse> call, Response<JmRegisterDocResponse> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Posted for every status code, with the body null on error statuses.
    EventBus.getDefault().post(new RegisterDocumentResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<JmRegisterDocResponse> call, Throwable t) {
    EventBus.getDefault().post(new RegisterDocumentResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
