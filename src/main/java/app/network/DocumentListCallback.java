/*
 * Turns the outcome of a document-list request into a DocumentListResult posted on the default
 * EventBus. A response posts its HTTP status and body; a failure with no response posts -150 and
 * the Throwable.
 */
package app.network;

import android.util.Log;

import com.peltavel.water.client.data.document.JmDocumentList;

import app.result.api.DocumentListResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentListCallback implements Callback<JmDocumentList> {

  public DocumentListCallback(ApiClient owner) {
  }

  @Override
  public void onResponse(Call<JmDocumentList> call, Response<JmDocumentList> response) {
    Log.d("Network Response ---> ", response.code() + " " + call.request().url());

    // Posted for every status code, so subscribers must check the code, since the body is null on
    // error statuses.
    EventBus.getDefault().post(new DocumentListResult(response.code(), response.body()));
  }

  @Override
  public void onFailure(Call<JmDocumentList> call, Throwable t) {
    EventBus.getDefault().post(new DocumentListResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.request().url());
  }
}
