// Stand-in for Play services' TokenData (the OAuth token the auth service returns).
package com.google.android.gms.auth;

public class TokenData {
    public final String c_5;

    public TokenData(String token) {
        c_5 = token;
    }
}
