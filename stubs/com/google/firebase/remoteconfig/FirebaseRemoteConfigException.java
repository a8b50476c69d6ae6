// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException
// (com.google.firebase:firebase-config), which the registry doesn't serve.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
