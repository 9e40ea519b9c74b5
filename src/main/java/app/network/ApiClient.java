/*
 * Builds one Retrofit service over OkHttp for the URLs in ApiBase and sends file upload and
 * removal requests through it. Results are posted to the default EventBus rather than returned.
 * The constructor puts a per-request timeout interceptor and a body logger into the HTTP client,
 * then creates the service proxy that both api and mApiService hold. getInstance keeps one shared
 * client. The callbacks here and in this package turn each response into a result carrying its
 * status code, and each failure into one carrying -150 and the Throwable.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.document.file.JmFileHeader;
import com.peltavel.water.client.data.networkResponse.ResponseGeneric;
import com.peltavel.water.client.network.ApiInterface;

import app.result.api.GenericHeaderResult;
import app.result.api.GenericLabeledResult;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient extends ApiBase {

  public final ApiInterface api;
  // The same service under the name some screens use.
  public final ApiInterface mApiService;
  public final Context context;
  public static ApiClient instance = null;

  public ApiClient(Context context) {
    // Only the application context is kept, so a client held in the static field does not keep an
    // activity alive.
    this.context = context.getApplicationContext();
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // Headers and bodies carry the account token, so only a debuggable build logs them.
    HttpLoggingInterceptor.Level level = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    logging.setLevel(level);

    // HTTP client with 15 second default timeouts
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(15L, TimeUnit.SECONDS);
    builder.writeTimeout(15L, TimeUnit.SECONDS);
    builder.readTimeout(15L, TimeUnit.SECONDS);
    // Field initializers run before this constructor body, so timeoutInterceptor is already
    // assigned here even though it is declared further down.
    Interceptor interceptor = timeoutInterceptor;
    if (interceptor == null) {
      throw new IllegalArgumentException("interceptor == null");
    }
    // The timeout interceptor is added before the logger, so it sets the chain's timeouts before
    // the logger sees the request.
    builder.addInterceptor(interceptor);
    builder.addInterceptor(logging);
    final OkHttpClient client = builder.build();

    // Retrofit instance with a Gson converter
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    List converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    // HttpUrl.get throws IllegalArgumentException when the configured string is not a valid http
    // or https URL.
    HttpUrl baseUrl = HttpUrl.get(ApiBase.baseUrl);
    List<String> pathSegments = baseUrl.pathSegments();
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.client(client);
    Gson gson = new Gson();
    GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
    converterFactories.add(gsonFactory);
    // The adapter list starts empty, so Retrofit uses only its built-in Call adapter and the
    // service methods return Call objects.
    List adapterFactories = new ArrayList<>(callAdapterFactories);
    for (Object factory : converterFactories) retrofitBuilder.addConverterFactory((Converter.Factory) factory);
    for (Object factory : adapterFactories) retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory) factory);
    Retrofit retrofit = retrofitBuilder.build();

    // Proxy implementation of the service interface
    api = retrofit.create(ApiInterface.class);
    mApiService = api;

  }

  /**
   * Creates the client lazily from the first caller's context. Later calls ignore their argument
   * and return the same object, so baseUrl changes made after the first call never reach it.
   */
  public static ApiClient getInstance(Context context) {
    if (instance == null) {
      instance = new ApiClient(context);
    }
    return instance;
  }

  // Lets a request override its timeouts through the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers (milliseconds).
  public Interceptor timeoutInterceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request original = chain.request();

      // These start as the builder's 15000 ms unless a header below replaces them.
      int connectTimeout = chain.connectTimeoutMillis();
      int readTimeout = chain.readTimeoutMillis();
      int writeTimeout = chain.writeTimeoutMillis();

      String connectNew = original.header("CONNECT_TIMEOUT");
      String readNew = original.header("READ_TIMEOUT");
      String writeNew = original.header("WRITE_TIMEOUT");

      // Header values are parsed as whole milliseconds, and a non-numeric value throws
      // NumberFormatException out of the call. For example, READ_TIMEOUT: 60000 gives a 60 s read
      // while connect and write stay at 15000 ms.
      if (!TextUtils.isEmpty(connectNew))
        connectTimeout = Integer.valueOf(connectNew);

      if (!TextUtils.isEmpty(readNew))
        readTimeout = Integer.valueOf(readNew);

      if (!TextUtils.isEmpty(writeNew))
        writeTimeout = Integer.valueOf(writeNew);


      // The original request goes on unchanged, timeout headers included; only this chain's
      // timeouts differ.
      return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
          .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
          .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
          .proceed(original);
    }
  };

    /**
     * The account token is read from SPrefs at call time and bundled with the description and
     * files into one header. The request sends that header, and both callbacks attach it to their
     * result so subscribers can tell which upload finished.
     */
    public void uploadFile(String description, List<JmFile> filesList) {
        JmFileHeader header = new JmFileHeader(SPrefs.getInstance(context).getUserAccount().getToken(),
                description,
                filesList);
        api.uploadFile(header).enqueue(new Callback<ResponseGeneric>() {
            @Override
            public void onResponse(Call<ResponseGeneric> call, retrofit2.Response<ResponseGeneric> result) {
                // This runs for every HTTP status, not only 2xx. Retrofit leaves body() null on
                // error statuses, and it is passed on as is.
                Log.d("Network Response ---> ", result.code() + " " + call.request().url());

                GenericHeaderResult allUpdateResults = new GenericHeaderResult(result.code(), result.body());
                allUpdateResults.header = header;

                EventBus.getDefault().post(allUpdateResults);
            }

            @Override
            public void onFailure(Call<ResponseGeneric> call, Throwable t) {
                Log.d("Network Response ---> ", "Failed " + call.request().url());

                // -1_5_0 is the same -150 that this package's callbacks use when no response
                // arrived.
                GenericHeaderResult allUpdateResults = new GenericHeaderResult(-1_5_0, t);
                allUpdateResults.header = header;

                EventBus.getDefault().post(allUpdateResults);
            }
        });
    }

    /**
     * The file name is attached as the label of the posted result, so a subscriber can match the
     * outcome to the file it asked to remove.
     */
    public void removeFile(String fileName) {
        api.removeFile(SPrefs.getInstance(context).getUserAccount().getToken(), fileName).enqueue(new Callback<ResponseGeneric>() {
            @Override
            public void onResponse(Call<ResponseGeneric> call, retrofit2.Response<ResponseGeneric> result) {
                Log.d("Network Response ---> ", result.code() + " " + call.request().url());

                GenericLabeledResult allUpdateResults = new GenericLabeledResult(result.code(), result.body());
                allUpdateResults.label = fileName;

                EventBus.getDefault().post(allUpdateResults);
            }

            @Override
            public void onFailure(Call<ResponseGeneric> call, Throwable t) {
                Log.d("Network Response ---> ", "Failed " + call.request().url());

                GenericLabeledResult allUpdateResults = new GenericLabeledResult(-1_5_0, t);
                allUpdateResults.label = fileName;

                EventBus.getDefault().post(allUpdateResults);
            }
        });
    }

  public void release() {
  }
}
