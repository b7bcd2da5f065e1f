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
    private final List<Permission> permissions;

    private SimpleFacebookConfiguration(Builder builder) {
        this.appId = builder.appId;
        this.permissions = Collections.unmodifiableList(new ArrayList<Permission>(builder.permissions));
    }

    String getAppId() {
        return appId;
    }

    List<Permission> getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String appId;
        private final List<Permission> permissions = new ArrayList<Permission>();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignores the namespace, unlike the library's Builder, which stores it in the built
         * configuration.
         */
        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions.clear();
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        /**
         * Audience and all-at-once flag are dropped too; the library keeps both.
         */
        public Builder setDefaultAudience(DefaultAudience defaultAudience) {
            return this;
        }

        public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce) {
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
