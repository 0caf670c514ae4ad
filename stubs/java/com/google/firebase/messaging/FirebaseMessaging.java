// Stand-in for firebase-messaging (not served by the registry): hands out a push token that
// this host makes up, through a completed Task, for the splash and sign-in screens.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
  private static FirebaseMessaging instance;
  /** The token getToken() hands out; a test may set it. */
  public static String token = "stand-in-push-token";

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}
