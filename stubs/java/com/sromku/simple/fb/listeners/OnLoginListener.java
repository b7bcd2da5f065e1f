// Stand-in for Simple Facebook (com.sromku.simple.fb): listeners.OnLoginListener (the project called it
// by the obfuscated name com.sromku.simple.fb.b.t, its methods all named a).
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission;

import java.util.List;

public interface OnLoginListener {
    void onFail(String reason);

    void onException(Throwable throwable);

    void onCancel();

    void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions);
}
