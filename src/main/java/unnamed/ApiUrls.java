/*
 * Builds request URLs for one fixed API endpoint as plain strings. The build, action, with and
 * detail methods all delegate to three core builders, which take the action name and API code.
 * pageUrl instead puts a page name into the script path.
 */
package unnamed;

public abstract class ApiUrls {
  public static final SizedCache cache = new SizedCache(10);

  public static String buildGetUrl(String get, String apicode) {
    return KindUtil.concat("https://api.example/5/api/index2.php?get=", get, "&apicode=", apicode);
  }

  public static String buildUrlWithParams(String get, String apicode, String... params) {
    String url = KindUtil.concat("https://api.example/5/api/index2.php?get=", get, "&apicode=", apicode);
    // With no params, the base URL is returned unchanged.
    if (params.length == 0)
      return url;
    else
      // params alternate between name and value
      for (int i = 0; i < params.length; i++)
        if (i % 2 == 0)
          url += "&" + params[i] + "=" + params[i + 1];
    return url;
  }

  public static String buildUrlWithId(String get, String apicode, String id) {
    // Uses the same prefix as buildGetUrl plus an id parameter, with the id inserted as given.
    return "https://api.example/5/api/index2.php?get=" + get + "&apicode=" + apicode + "&id=" + id;
  }

  public static String build(String get, String apicode) {
    return buildGetUrl(get, apicode);
  }

  public static String build(String get, String apicode, String... params) {
    return buildUrlWithParams(get, apicode, params);
  }

  public static String actionUrl(String get, String apicode) {
    return buildGetUrl(get, apicode);
  }

  public static String forAction(String get, String apicode) {
    return buildGetUrl(get, apicode);
  }

  public static String actionUrlWithParams(String get, String apicode, String... params) {
    return buildUrlWithParams(get, apicode, params);
  }

  public static String withParam(String get, String apicode, String... params) {
    return buildUrlWithParams(get, apicode, params);
  }

  public static String withId(String get, String apicode, String id) {
    return buildUrlWithId(get, apicode, id);
  }

  public static String detailUrl(String get, String apicode, String id) {
    return buildUrlWithId(get, apicode, id);
  }

  /**
   * Here page picks the script name, so page "list" gives ".../api/list.php?apicode=" followed by
   * the code.
   */
  public static String pageUrl(String page, String apicode) {
    return "https://api.example/5/api/" + page + ".php?apicode=" + apicode;
  }
}
