package app.network;

import android.util.Log;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.profile.UserAccountJM;

import app.result.api.UserAccountResult;

import i.w;

public class UserAccountSaveCallback implements i.d_2<UserAccountJM> {

  public final ApiClient owner;

  public UserAccountSaveCallback(ApiClient owner) {
    this.owner = owner;
  }

  @Override
  public void a(i.b_2<UserAccountJM> call, w<UserAccountJM> response) {
    Log.d("Network Response ---> ", response.a.d_4 + " " + call.y().a);

    UserAccountJM userAccount = response.b;

    SPrefs.getInstance(owner.context).saveUserAccount(userAccount);

    h.a.a.c_2.c().a(new UserAccountResult(response.a.d_4, userAccount));
  }

  @Override
  public void a(i.b_2<UserAccountJM> call, Throwable t) {
    h.a.a.c_2.c().a(new UserAccountResult(-150, t));
    Log.d("Network Response ---> ", "Failed " + call.y().a);
  }
}
