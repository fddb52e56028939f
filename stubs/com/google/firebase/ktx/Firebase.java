// Stand-in for Firebase's ktx Firebase object.
package com.google.firebase.ktx;

public final class Firebase extends d.d.d.t.a_2 {
    public static final Firebase INSTANCE = new Firebase();
}
