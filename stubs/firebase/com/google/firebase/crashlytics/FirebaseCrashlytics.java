// Stand-in for Firebase Crashlytics (Firebase is not served here): keeps the reports it is given
// and logs them.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
  private static FirebaseCrashlytics instance;

  private final List<Object> reports = new ArrayList<>();

  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) instance = new FirebaseCrashlytics();
    return instance;
  }

  public void recordException(Throwable throwable) {
    reports.add(throwable);
    Log.e("FirebaseCrashlytics", "exception", throwable);
  }

  public void log(String message) {
    reports.add(message);
    Log.i("FirebaseCrashlytics", message);
  }
}
