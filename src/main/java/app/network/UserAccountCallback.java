package app.network;

import android.util.Log;

import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.api.UserAccountUpdateResult;

import i.w;

public class UserAccountCallback implements i.d_2<UserAccountJM> {

  public UserAccountCallback(ApiClient owner) {
  }

  @Override
  public void a(i.b_2<UserAccountJM> call, w<UserAccountJM> response) {
    Log.d("Network Response ---> ", response.a.d_4 + " " + call.y().a);

    h.a.a.c_2.c().a(new UserAccountUpdateResult(response.a.d_4, response.b));
  }

  @Override
  public void a(i.b_2<UserAccountJM> call, Throwable t) {
    h.a.a.c_2.c().a(new UserAccountUpdateResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.y().a);
  }
}
