// Stand-in for Firebase's InstanceIdResult (the served firebase-iid is built on AndroidX, which
// this app does not use).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
