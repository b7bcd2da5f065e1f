package co.il.torritix.turkishsport;

/**
 * An enum for the different trackers.
 */
public enum TrackerType
{
	/**
	 * Reordering these constants changes their ordinal values and the order returned by values().
	 */
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
;
