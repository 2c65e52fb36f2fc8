// Stand-in for Firebase Remote Config (Firebase is not served here, and there is no server): the
// defaults come from the XML resource given to setDefaults; a fetch completes with no server values,
// activate makes the fetched (empty) values active, and the getters read the active values, then the
// defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();
  private Map<String, String> fetched;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads a defaults map: entries of key and value under the root element. */
  public void setDefaults(int resourceId) {
    defaults.clear();
    try (XmlResourceParser parser =
        FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null, key = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) tag = parser.getName();
        else if (event == XmlPullParser.END_TAG) tag = null;
        else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
        else if (event == XmlPullParser.TEXT && "value".equals(tag)) defaults.put(key, parser.getText().trim());
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("unreadable remote config defaults", e);
    }
  }

  /** There is no server: the fetch succeeds with no values. */
  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    fetched = new HashMap<>();
    return Tasks.forResult(null);
  }

  /** Makes the last fetched values active; true when there were fetched values to activate. */
  public Task<Boolean> activate() {
    if (fetched == null) return Tasks.forResult(false);
    active.clear();
    active.putAll(fetched);
    fetched = null;
    return Tasks.forResult(true);
  }

  private String value(String key) {
    String value = active.get(key);
    return value != null ? value : defaults.get(key);
  }

  public String getString(String key) {
    String value = value(key);
    return value == null ? "" : value;
  }

  public long getLong(String key) {
    String value = value(key);
    try {
      return value == null ? 0L : Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public boolean getBoolean(String key) {
    String value = value(key);
    return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
  }
}
