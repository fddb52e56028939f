// Stand-in for Play services' TokenData (the OAuth token the auth service returns).
package com.google.android.gms.auth;

public class TokenData {
    private final String token;

    public TokenData(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
