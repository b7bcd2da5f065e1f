// Stand-in for the Facebook Android SDK: com.facebook.login.DefaultAudience (who sees what the app
// publishes). Only the value the project uses.
package com.facebook.login;

public enum DefaultAudience {
    FRIENDS
}
