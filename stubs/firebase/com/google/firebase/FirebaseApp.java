// Stand-in for Firebase's app registry (Firebase is not served here): holds the application
// context that the other stand-ins read their resources from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp instance;
  private final Context context;

  private FirebaseApp(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    instance = new FirebaseApp(context);
    return instance;
  }

  public static synchronized FirebaseApp getInstance() {
    if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
    return instance;
  }

  public Context getApplicationContext() {
    return context;
  }
}
