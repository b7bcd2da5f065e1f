package co.il.torritix.turkishsport;

/**
 * Holds no constants; layouts cannot be referenced through this class.
 */
public final class LayoutResources {
}
