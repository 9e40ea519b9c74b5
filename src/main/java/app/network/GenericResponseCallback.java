package app.network;

import android.util.Log;

import com.peltavel.water.client.data.networkResponse.ResponseGeneric;

import app.result.api.GenericResult;

import i.w;

public class GenericResponseCallback implements i.d_2<ResponseGeneric> {

    public GenericResponseCallback(ApiClient owner) {
    }

    @Override
    public void a(i.b_2<ResponseGeneric> call, w<ResponseGeneric> response) {
        Log.d("Network Response ---> ", response.a.d_4 + " " + call.y().a);

        h.a.a.c_2.c().a(new GenericResult(response.a.d_4, response.b));
    }

    @Override
    public void a(i.b_2<ResponseGeneric> call, Throwable t) {
        h.a.a.c_2.c().a(new GenericResult(-150, t));
        Log.d("Network Response ---> ", "Failed " + call.y().a);
    }
}
