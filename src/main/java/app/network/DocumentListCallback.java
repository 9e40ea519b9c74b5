package app.network;

import android.util.Log;

import com.peltavel.water.client.data.document.JmDocumentList;

import app.result.api.DocumentListResult;

import i.w;

public class DocumentListCallback implements i.d_2<JmDocumentList> {

  public DocumentListCallback(ApiClient owner) {
  }

  @Override
  public void a(i.b_2<JmDocumentList> call, w<JmDocumentList> response) {
    Log.d("Network Response ---> ", response.a.d_4 + " " + call.y().a);

    h.a.a.c_2.c().a(new DocumentListResult(response.a.d_4, response.b));
  }

  @Override
  public void a(i.b_2<JmDocumentList> call, Throwable t) {
    h.a.a.c_2.c().a(new DocumentListResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.y().a);
  }
}
