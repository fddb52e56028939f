// Stand-in for Firebase's ktx Firebase object.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();
}
