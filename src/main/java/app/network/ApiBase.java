package app.network;

public abstract class ApiBase {

  // Server settings: the API base URL and the host that serves the files' relative urls.
  // A run points them elsewhere with -Dwater.api.url=... and -Dwater.files.url=...; tests set them directly.
  public static String baseUrl = System.getProperty("water.api.url", "http://app.example/api/");
  public static String fileHost = System.getProperty("water.files.url", "http://files.example");
}
