// Stand-in for the Facebook Android SDK: com.facebook.AccessToken. Here the token is one made on the
// device by the Simple Facebook stand-in's sign-in.
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
