// Stand-in for Simple Facebook (com.sromku.simple.fb): Permission (the project called it by the
// obfuscated name com.sromku.simple.fb.b_2). Only the permissions the project asks for.
package com.sromku.simple.fb;

public enum Permission {
    EMAIL,
    PUBLISH_ACTION,
    USER_FRIENDS
}
