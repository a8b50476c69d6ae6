// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf,
// not served by the registry). instrument only hands the connection back; no metrics are kept.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
