/*
 * Holds one string with a getter. To test whether the user is registered, a caller should check
 * for empty text, not only for null.
 */
package com.quadavex.media.entity;

/**
 * The user's registration number for an event; empty when not yet registered.
 */
public class SingUpCodeEntity {
    private String eventRegistrationCode;

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
    }
}
