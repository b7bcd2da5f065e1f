/*
 * An empty final class with no fields or methods beyond the implicit constructor.
 */
package co.il.torritix.turkishsport;

public final class DrawableResources {
}
