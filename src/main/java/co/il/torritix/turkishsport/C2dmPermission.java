/*
 * Holds one string: the package name with .permission.C2D_MESSAGE appended.
 */
package co.il.torritix.turkishsport;

public final class C2dmPermission {
    public static final String C2D_MESSAGE_PERMISSION = "co.il.torritix.turkishsport.permission.C2D_MESSAGE";
}
