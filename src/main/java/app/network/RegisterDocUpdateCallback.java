package app.network;

import android.util.Log;

import com.peltavel.water.client.data.document.JmRegisterDocResponse;

import app.result.api.RegisterDocumentResult;

import i.w;

public class RegisterDocUpdateCallback implements i.d_2<JmRegisterDocResponse> {

  public RegisterDocUpdateCallback(ApiClient owner) {
  }

  @Override
  public void a(i.b_2<JmRegisterDocResponse> call, w<JmRegisterDocResponse> response) {
    Log.d("Network Response ---> ", response.a.d_4 + " " + call.y().a);

    h.a.a.c_2.c().a(new RegisterDocumentResult(response.a.d_4, response.b));
  }

  @Override
  public void a(i.b_2<JmRegisterDocResponse> call, Throwable t) {
    h.a.a.c_2.c().a(new RegisterDocumentResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.y().a);
  }
}
