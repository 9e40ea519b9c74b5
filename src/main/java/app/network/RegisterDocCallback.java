/*
 * Reports a document registration call by posting a DocumentRegistrationResult on the default
 * EventBus. A response posts its status and body; a call that failed without a response posts -150
 * and the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.document.JmRegisterDocResponse;

import app.result.api.DocumentRegistrationResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDocCallback implements Callback<JmRegisterDocResponse> {

  public RegisterDocCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<JmRegisterDocResponse> call, Response<JmRegisterDocResponse> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Posted for any status code, so subscribers must check the code before reading the body,
    // which is null on error statuses.
    EventBus.getDefault().post(new DocumentRegistrationResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<JmRegisterDocResponse> call, Throwable t) {
    EventBus.getDefault().post(new DocumentRegistrationResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
