/*
 * Wraps a string map in a Serializable type so it can travel as an intent extra. The getter
 * returns the stored map itself, not a copy.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A third-party login's parameters, carried to the register screen as an intent extra.
 */
public class SerializableHashMap implements Serializable {
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
