// Stand-in for Simple Facebook (com.sromku.simple.fb): SimpleFacebookConfiguration and its Builder (the
// project called the Builder by the obfuscated name com.sromku.simple.fb.s, and its setters a/b).
package com.sromku.simple.fb;

import com.facebook.login.DefaultAudience;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SimpleFacebookConfiguration {

    private final String appId;
    private final String namespace;
    private final List<Permission> permissions;
    private final DefaultAudience defaultAudience;
    private final boolean askForAllPermissionsAtOnce;

    private SimpleFacebookConfiguration(Builder builder) {
        this.appId = builder.appId;
        this.namespace = builder.namespace;
        this.permissions = Collections.unmodifiableList(new ArrayList<Permission>(builder.permissions));
        this.defaultAudience = builder.defaultAudience;
        this.askForAllPermissionsAtOnce = builder.askForAllPermissionsAtOnce;
    }

    String getAppId() {
        return appId;
    }

    List<Permission> getPermissions() {
        return permissions;
    }

    @Override
    public String toString() {
        return "SimpleFacebookConfiguration{appId=" + appId + ", namespace=" + namespace + ", permissions="
                + permissions + ", defaultAudience=" + defaultAudience + ", askForAllPermissionsAtOnce="
                + askForAllPermissionsAtOnce + "}";
    }

    public static class Builder {
        private String appId;
        private String namespace;
        private final List<Permission> permissions = new ArrayList<Permission>();
        private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
        private boolean askForAllPermissionsAtOnce;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions.clear();
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public Builder setDefaultAudience(DefaultAudience defaultAudience) {
            this.defaultAudience = defaultAudience;
            return this;
        }

        public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce) {
            this.askForAllPermissionsAtOnce = askForAllPermissionsAtOnce;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
