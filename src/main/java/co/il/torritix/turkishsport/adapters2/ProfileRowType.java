/*
 * Row kinds for the profile list; getViewType returns their ordinals.
 */
package co.il.torritix.turkishsport.adapters2;

public enum ProfileRowType {
    LIST_ITEM, HEADER_ITEM;
}
