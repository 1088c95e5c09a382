/*
 * Inherits code, msg and data; B types the second payload, which is null if absent.
 */
package com.quadavex.media.entity;

/**
 * The reply envelope for replies with two payloads: data as in Data, and data1 beside it.
 */
public class Data1<A, B> extends Data<A> {
    private B data1;

    public B getData1() {
        return data1;
    }
}
