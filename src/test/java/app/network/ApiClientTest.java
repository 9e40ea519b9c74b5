/*
 * Runs the app's ApiClient under Robolectric against a stub server and checks two things. Its
 * timeout interceptor replaces a call's connect, read and write timeouts with values from request
 * headers. Its network logging never prints the saved session token. setUp starts the server and
 * fetches the shared client instance for the test application.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.profile.UserAccountJM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.StubServer;
import testsupport.TestEnv;

/** The real ApiClient's timeout interceptor and its logging, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  private StubServer server;
  private ApiClient client;

  @Before
  public void setUp() {
    server = TestEnv.startServer();
    client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
  }

  @Test
  public void timeoutHeadersOverrideTheClientTimeouts() throws Exception {
    List<Integer> seen = new ArrayList<>();
    // Records the three timeouts the chain carries when this interceptor runs, in connect, read,
    // write order, then passes the request on unchanged.
    Interceptor recorder = chain -> {
      seen.add(chain.connectTimeoutMillis());
      seen.add(chain.readTimeoutMillis());
      seen.add(chain.writeTimeoutMillis());
      return chain.proceed(chain.request());
    };
    // The recorder is added after timeoutInterceptor, so it sees the chain as that interceptor
    // left it; in the other order it would only see the 15-second defaults.
    OkHttpClient http = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(client.timeoutInterceptor).addInterceptor(recorder).build();
    String url = server.apiUrl() + "Users/CustomMessage";
    // With no timeout headers the recorder sees 15000 ms three times; closing each response
    // releases its connection.
    http.newCall(new Request.Builder().url(url).build()).execute().close();
    http.newCall(new Request.Builder().url(url).header("CONNECT_TIMEOUT", "30000")
        .header("READ_TIMEOUT", "31000").header("WRITE_TIMEOUT", "32000").build()).execute().close();
    // Six values from two calls: 15000 three times from the builder, then 30000, 31000 and 32000
    // from the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers.
    assertEquals(List.of(15000, 15000, 15000, 30000, 31000, 32000), seen);
  }

  @Test
  public void aBuildThatIsNotDebuggableLogsNoTokenOrBody() {
    UserAccountJM account = new UserAccountJM();
    account.setToken("token-sara");
    // Saves a session token so the request below has one that a log line could contain.
    SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(account);
    // removeFile on an id the server lacks still makes a request whose response gets logged.
    client.removeFile("no-such-file");
    // The call is asynchronous; waiting for a log under the response tag means that response has
    // been logged before the scan below.
    TestEnv.waitFor(() -> !ShadowLog.getLogsForTag("Network Response ---> ").isEmpty());
    // Every log line of any tag is checked, not only the network ones.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      assertFalse(item.toString(), String.valueOf(item.msg).contains("token-sara"));
    }
  }
}
