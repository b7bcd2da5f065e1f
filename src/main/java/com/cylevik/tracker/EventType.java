/*
 * Enumerates the tracking event kinds, each with a fixed integer code.
 */
package com.cylevik.tracker;

public enum EventType {
    Install(0), Start(1), Update(2), Register(3), Deposit(4), Dynamic_Event(5);

    final int code;

    EventType(int code) {
        this.code = code;
    }
}
