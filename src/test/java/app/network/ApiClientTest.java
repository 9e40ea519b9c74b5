package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.JmDocumentList;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.other.CheckForUpdateResponse;
import com.peltavel.water.client.data.profile.UserAccountJM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.result.api.ApiResponse;
import app.result.api.CheckForUpdateResult;
import app.result.api.DocumentListResult;
import app.result.api.DocumentRegistrationResult;
import app.result.api.GenericEmptyResult;
import app.result.api.GenericHeaderResult;
import app.result.api.GenericLabeledResult;
import app.result.api.GenericResult;
import app.result.api.RegisterDocumentResult;
import app.result.api.UserAccountResult;
import app.result.api.UserAccountUpdateResult;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.StubServer;
import testsupport.TestEnv;

/** Each request the app sends, through the real ApiClient and the stub server, arrives as its result event. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
  private StubServer server;
  private ApiClient client;

  @Subscribe
  public void onEvent(ApiResponse<?> event) {
    events.add(event);
  }

  @Before
  public void setUp() {
    server = TestEnv.startServer();
    client = ApiClient.getInstance(context);
    EventBus.getDefault().register(this);
  }

  private <T extends ApiResponse<?>> T next(Class<T> type) {
    TestEnv.waitFor(() -> events.stream().anyMatch(type::isInstance));
    T event = type.cast(events.stream().filter(type::isInstance).findFirst().get());
    events.remove(event);
    return event;
  }

  private void logIn() {
    UserAccountJM account = new UserAccountJM();
    account.setToken("token-sara");
    SPrefs.getInstance(context).saveUserAccount(account);
  }

  @Test
  public void loginIsAcceptedOrRefused() {
    client.api.login("09121234567", "pass1234").enqueue(new UserAccountCallback(client));
    UserAccountUpdateResult ok = next(UserAccountUpdateResult.class);
    assertEquals(200, ok.resolveStatus());
    assertEquals(1, ok.getFirst().getStatus());
    assertEquals("token-sara", ok.getFirst().getToken());
    assertEquals("Sara", ok.getFirst().getName());

    client.api.login("09121234567", "wrong").enqueue(new UserAccountCallback(client));
    UserAccountUpdateResult refused = next(UserAccountUpdateResult.class);
    assertEquals(0, refused.getFirst().getStatus());
    assertEquals("Phone number or password is wrong", refused.getFirst().getMessage());
  }

  @Test
  public void profileFetchStoresTheAccount() {
    client.api.getUserProfile("token-sara").enqueue(new UserAccountSaveCallback(client));
    UserAccountResult result = next(UserAccountResult.class);
    assertEquals(200, result.resolveStatus());
    assertEquals("Karimi", result.getFirst().getLastName());
    assertEquals("token-sara", SPrefs.getInstance(context).getUserAccount().getToken());
  }

  @Test
  public void reportIsRegisteredListedInTwoPagesAndEdited() {
    for (int i = 0; i < 10; i++) server.addReport("token-sara", new JsonObject());
    JmDocument document = new JmDocument();
    document.mToken = "token-sara";
    document.mUnitName = "Dairy";
    document.setDate("2024/05/01");
    client.api.registerDocument(document).enqueue(new RegisterDocCallback(client));
    String id = next(DocumentRegistrationResult.class).getFirst().getDocId();
    assertEquals("Dairy", server.report(id).get("unitName").getAsString());
    assertEquals("2024/05/01", server.report(id).get("date").getAsString());

    client.api.getDocumentList("token-sara", 0).enqueue(new DocumentListCallback(client));
    JmDocumentList first = next(DocumentListResult.class).getFirst();
    assertEquals(10, first.getDocumentList().size());
    assertEquals(id, first.getDocumentList().get(0).getDocumentId());
    assertTrue(first.hasNextPage());
    client.api.getDocumentList("token-sara", 1).enqueue(new DocumentListCallback(client));
    JmDocumentList second = next(DocumentListResult.class).getFirst();
    assertEquals(1, second.getDocumentList().size());
    assertFalse(second.hasNextPage());

    JmDocument edited = first.getDocumentList().get(0);
    edited.mUnitName = "Tannery";
    client.api.editDocument(edited).enqueue(new RegisterDocUpdateCallback(client));
    assertEquals(id, next(RegisterDocumentResult.class).getFirst().getDocId());
    assertEquals("Tannery", server.report(id).get("unitName").getAsString());
    assertEquals(2, server.report(id).get("reportStatus").getAsInt());
  }

  @Test
  public void fileIsUploadedServedAndRemoved() throws Exception {
    logIn();
    String reportId = server.addReport("token-sara", new JsonObject());
    byte[] photo = {1, 2, 3, 4};
    List<JmFile> files = new ArrayList<>();
    files.add(new JmFile("Outlet", Base64.getEncoder().encodeToString(photo), JmFile.FORMAT_JPEG));
    client.uploadFile(reportId, files);
    GenericHeaderResult uploaded = next(GenericHeaderResult.class);
    assertEquals(1, uploaded.getFirst().getStatus());
    assertEquals(reportId, uploaded.header.getDocId());

    JsonObject stored = server.report(reportId).getAsJsonArray("files").get(0).getAsJsonObject();
    JmFile file = new JmFile(stored.get("id").getAsString(), stored.get("description").getAsString(),
        stored.get("format").getAsString(), stored.get("url").getAsString());
    assertEquals("Outlet", file.getDescription());
    byte[] served = new OkHttpClient().newCall(new Request.Builder().url(file.getUrl(true)).build())
        .execute().body().bytes();
    assertArrayEquals(photo, served);

    client.removeFile(file.getId());
    GenericLabeledResult removed = next(GenericLabeledResult.class);
    assertEquals(1, removed.getFirst().getStatus());
    assertEquals(file.getId(), removed.label);
    assertEquals(0, server.report(reportId).getAsJsonArray("files").size());
  }

  @Test
  public void textIsFetched() {
    client.api.getSimpleText(2).enqueue(new GenericResponseCallback(client));
    assertEquals("Rules: report only what you saw at the site.", next(GenericResult.class).getFirst().getMessage());
    client.api.getSimpleText(7).enqueue(new GenericResponseCallback(client));
    assertEquals(0, next(GenericResult.class).getFirst().getStatus());
  }

  @Test
  public void profileSaveChangesTheServerUser() {
    client.api.updateProfile("token-sara", "Sima", "Karimi", "sima@example.com", "")
        .enqueue(new GenericEmptyCallback(client));
    assertEquals(200, next(GenericEmptyResult.class).resolveStatus());
    assertEquals("Sima", server.user("token-sara").get("name").getAsString());
  }

  @Test
  public void updateCheckGivesTheServerSetting() {
    server.setUpdateStatus(3);
    client.api.checkForUpdate(1).enqueue(new CheckForUpdateCallback(client));
    CheckForUpdateResponse answer = next(CheckForUpdateResult.class).getFirst();
    assertEquals(3, answer.getStatus());
    assertEquals(StubServer.UPDATE_URL, answer.getUpdateURL());
  }

  @Test
  public void unreachableServerGivesFailureStatus() {
    server.stop();
    client.api.login("09121234567", "pass1234").enqueue(new UserAccountCallback(client));
    UserAccountUpdateResult result = next(UserAccountUpdateResult.class);
    assertEquals(-150, result.statusCode);
    assertEquals(-200, result.resolveStatus());
  }

  @Test
  public void timeoutHeadersOverrideTheClientTimeouts() throws Exception {
    List<Integer> seen = new ArrayList<>();
    Interceptor recorder = chain -> {
      seen.add(chain.connectTimeoutMillis());
      seen.add(chain.readTimeoutMillis());
      seen.add(chain.writeTimeoutMillis());
      return chain.proceed(chain.request());
    };
    OkHttpClient http = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(client.timeoutInterceptor).addInterceptor(recorder).build();
    String url = server.apiUrl() + "Users/CustomMessage";
    http.newCall(new Request.Builder().url(url).build()).execute().close();
    http.newCall(new Request.Builder().url(url).header("CONNECT_TIMEOUT", "30000")
        .header("READ_TIMEOUT", "31000").header("WRITE_TIMEOUT", "32000").build()).execute().close();
    assertEquals(List.of(15000, 15000, 15000, 30000, 31000, 32000), seen);
  }
}
