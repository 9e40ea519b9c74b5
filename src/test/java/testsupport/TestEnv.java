package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.database.UserManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.network.ApiBase;
import app.network.ApiClient;
import stub.server.StubServer;

/**
 * Shared test support: Robolectric keeps statics between tests, so every test starts from reset() (the test
 * application calls it); startServer() runs the API stand-in and points the app at it.
 */
public final class TestEnv {

  private static final String DEFAULT_BASE_URL = ApiBase.baseUrl;
  private static final String DEFAULT_FILE_HOST = ApiBase.fileHost;
  private static StubServer server;

  static {
    // Retrofit (and OkHttp) pick their Android platform by this name: answers then arrive on the main looper
    // as on a device, instead of on OkHttp's threads. Set before the first Retrofit.Builder.
    System.setProperty("java.vm.name", "Dalvik");
    // Robolectric's own spinner selection calls the listener at once without a view; select as Android does.
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
  }

  private TestEnv() {
  }

  /** Clears the default EventBus, ApiClient.instance, the SPrefs/UserManager instances, the settings and a running stub server. */
  public static void reset() {
    if (server != null) {
      server.stop();
      server = null;
    }
    ApiBase.baseUrl = DEFAULT_BASE_URL;
    ApiBase.fileHost = DEFAULT_FILE_HOST;
    ApiClient.instance = null;
    clearStatic(EventBus.class, "defaultInstance");
    clearStatic(SPrefs.class, "mInstance");
    clearStatic(UserManager.class, "mInstance");
    // ButterKnife's click debouncer turns clicks back on from the main looper, which a test may end before.
    setStatic(DebouncingOnClickListener.class, "enabled", true);
    // Material's Snackbar queue is a static too: a Snackbar of an earlier test would hold the next ones back.
    try {
      clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Starts the stub server on a free port and points ApiBase (and a new ApiClient) at it; reset() stops it. */
  public static StubServer startServer() {
    if (server != null) server.stop();
    server = StubServer.start(0);
    ApiBase.baseUrl = server.apiUrl();
    ApiBase.fileHost = server.fileHost();
    ApiClient.instance = null;
    return server;
  }

  /** Idles the main looper until the condition holds; fails after about 10 s. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static void clearStatic(Class<?> type, String name) {
    setStatic(type, name, null);
  }

  private static void setStatic(Class<?> type, String name, Object value) {
    try {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
