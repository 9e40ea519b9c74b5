/*
 * Republishes the outcome of a call whose body is a ResponseGeneric as a GenericEmptyResult on the
 * default EventBus. A received response carries its HTTP code and body; a call that fails posts
 * -150 with the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

import app.result.api.GenericEmptyResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericEmptyCallback implements Callback<ResponseGeneric> {

  public GenericEmptyCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Posted for every HTTP code; an unsuccessful response has a null body, so subscribers read
    // the code before the body.
    EventBus.getDefault().post(new GenericEmptyResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<ResponseGeneric> call, Throwable t) {
    EventBus.getDefault().post(new GenericEmptyResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
