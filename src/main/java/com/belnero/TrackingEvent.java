/*
 * Declares an empty final class with no fields or methods.
 */
package com.belnero;

public final class TrackingEvent {
}
