// Stand-in for Firebase Analytics (Firebase is not served here): keeps the user id and properties
// it is given and logs them.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private String userId;
  private final Map<String, String> userProperties = new HashMap<>();

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void setUserId(String id) {
    userId = id;
    Log.i("FirebaseAnalytics", "user id " + id);
  }

  public void setUserProperty(String name, String value) {
    userProperties.put(name, value);
    Log.i("FirebaseAnalytics", "user property " + name + " = " + value);
  }
}
