// Stand-in for Firebase Cloud Messaging's entry class (the real AARs resolve here, but FirebaseApp cannot be
// initialised without a google-services.json and the token needs Google's servers). Push is an outside service:
// getToken() succeeds at once with a token made up for this process; no message is ever delivered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "standin-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
