package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.document.file.JmFileHeader;
import com.peltavel.water.client.data.networkResponse.ResponseGeneric;
import com.peltavel.water.client.network.ApiInterface;

import app.result.api.GenericHeaderResult;
import app.result.api.GenericLabeledResult;

import d.e.c.j;

import f.b0;
import f.f0;
import f.u;
import f.v;
import f.y;

import i.a0;
import i.t;
import i.w;
import i.x;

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
  public final Context context;
  public static ApiClient instance = null;

  public ApiClient(Context context) {
    this.context = context.getApplicationContext();
    f.m0.a_2 logging = new f.m0.a_2();
    f.m0.a_2.a_3 level = f.m0.a_2.a_3.BODY;
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    logging.c = level;

    // HTTP client with 15 second default timeouts
    y.b_2 builder = new y.b_2();
    builder.y_2 = f.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
    builder.A = f.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
    builder.z = f.l0.c_2.a("timeout", 15L, TimeUnit.SECONDS);
    v interceptor = timeoutInterceptor;
    if (interceptor == null) {
      throw new IllegalArgumentException("interceptor == null");
    }
    builder.e.add(interceptor);
    builder.e.add(logging);
    final y client = new y(builder);

    // Retrofit instance with a Gson converter
    t platform = t.a;
    List converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    a0.a("http://app.example/api/", "baseUrl == null");
    u baseUrl = u.d("http://app.example/api/");
    a0.a(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.f_3;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    a0.a(client, "client == null");
    a0.a(client, "factory == null");
    j gson = new j();
    i.b0.a.a_2 gsonFactory = new i.b0.a.a_2(gson);
    a0.a(gsonFactory, "factory == null");
    converterFactories.add(gsonFactory);
    Executor callbackExecutor = platform.a();
    List adapterFactories = new ArrayList<>(callAdapterFactories);
    adapterFactories.addAll(platform.a(callbackExecutor));
    List converters = new ArrayList<>(converterFactories.size() + 1 + platform.c());
    converters.add(new i.a_2());
    converters.addAll(converterFactories);
    converters.addAll(platform.b());
    i.y retrofit = new i.y(client, baseUrl, Collections.unmodifiableList(converters),
        Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

    // Proxy implementation of the service interface
    a0.a(ApiInterface.class);
    if (retrofit.f) {
      t eagerPlatform = t.a;
      for (Method method : ApiInterface.class.getDeclaredMethods()) {
        if (!eagerPlatform.a(method)) {
          retrofit.a(method);
        }
      }
    }
    api = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(),
        new Class[]{ApiInterface.class}, new x(retrofit, ApiInterface.class));

  }

  public static ApiClient getInstance(Context context) {
    if (instance == null) {
      instance = new ApiClient(context);
    }
    return instance;
  }

  // Lets a request override its timeouts through the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers (milliseconds).
  public v timeoutInterceptor = new v() {
    @Override
    public f0 a(v.a_2 chain) throws IOException {
      f.l0.f.f_2 realChain = (f.l0.f.f_2) chain;
      b0 original = realChain.f;

      int connectTimeout = realChain.i;
      int readTimeout = realChain.j;
      int writeTimeout = realChain.k;

      String connectNew = original.c.a("CONNECT_TIMEOUT");
      String readNew = original.c.a("READ_TIMEOUT");
      String writeNew = original.c.a("WRITE_TIMEOUT");

      if (!TextUtils.isEmpty(connectNew))
        connectTimeout = Integer.valueOf(connectNew);

      if (!TextUtils.isEmpty(readNew))
        readTimeout = Integer.valueOf(readNew);

      if (!TextUtils.isEmpty(writeNew))
        writeTimeout = Integer.valueOf(writeNew);

      int checkedConnectTimeout = f.l0.c_2.a("timeout", connectTimeout, TimeUnit.MILLISECONDS);
      int checkedReadTimeout = f.l0.c_2.a("timeout", readTimeout, TimeUnit.MILLISECONDS);
      int checkedWriteTimeout = f.l0.c_2.a("timeout", writeTimeout, TimeUnit.MILLISECONDS);

      f.l0.f.f_2 timedChain = new f.l0.f.f_2(realChain.a, realChain.b, realChain.c, realChain.d_4,
          realChain.e, realChain.f, realChain.g, realChain.h,
          checkedConnectTimeout, checkedReadTimeout, checkedWriteTimeout);
      return timedChain.a(original, timedChain.b, timedChain.c, timedChain.d_4);
    }
  };

    public void uploadFile(String description, List<JmFile> filesList) {
        JmFileHeader header = new JmFileHeader(SPrefs.getInstance(context).getUserAccount().getToken(),
                description,
                filesList);
        api.uploadFile(header).a(new i.d_2<ResponseGeneric>() {
            @Override
            public void a(i.b_2<ResponseGeneric> call, w<ResponseGeneric> result) {
                Log.d("Network Response ---> ", result.a.d_4 + " " + call.y().a);

                GenericHeaderResult allUpdateResults = new GenericHeaderResult(result.a.d_4, result.b);
                allUpdateResults.header = header;

                h.a.a.c_2.c().a(allUpdateResults);
            }

            @Override
            public void a(i.b_2<ResponseGeneric> call, Throwable t) {
                Log.d("Network Response ---> ", "Failed " + call.y().a);

                GenericHeaderResult allUpdateResults = new GenericHeaderResult(-1_5_0, t);
                allUpdateResults.header = header;

                h.a.a.c_2.c().a(allUpdateResults);
            }
        });
    }

    public void removeFile(String fileName) {
        api.removeFile(SPrefs.getInstance(context).getUserAccount().getToken(), fileName).a(new i.d_2<ResponseGeneric>() {
            @Override
            public void a(i.b_2<ResponseGeneric> call, w<ResponseGeneric> result) {
                Log.d("Network Response ---> ", result.a.d_4 + " " + call.y().a);

                GenericLabeledResult allUpdateResults = new GenericLabeledResult(result.a.d_4, result.b);
                allUpdateResults.label = fileName;

                h.a.a.c_2.c().a(allUpdateResults);
            }

            @Override
            public void a(i.b_2<ResponseGeneric> call, Throwable t) {
                Log.d("Network Response ---> ", "Failed " + call.y().a);

                GenericLabeledResult allUpdateResults = new GenericLabeledResult(-1_5_0, t);
                allUpdateResults.label = fileName;

                h.a.a.c_2.c().a(allUpdateResults);
            }
        });
    }

  public void release() {
  }
}
