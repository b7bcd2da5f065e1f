/*
 * Empty class with no fields or methods, holding no data.
 */
package co.il.torritix.turkishsport.adapters2;

public class PlaceholderItem {
}
