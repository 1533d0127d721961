// Stand-in for a Firebase Messaging background task: a() computes its result.
package com.google.firebase.messaging;

public interface m {
    Object a() throws Exception;
}
