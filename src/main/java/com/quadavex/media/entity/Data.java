/*
 * Reply wrapper filled by deserialization; T is chosen per request, and data stays null when a
 * reply carries none.
 */
package com.quadavex.media.entity;

/**
 * The server's reply envelope: a result code (ResultCode.SUCCESS on success), a message and one
 * payload.
 */
public class Data<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
