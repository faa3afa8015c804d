// Stand-in for Firebase's DataSnapshot: one node of the JSON tree that DatabaseReference read.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The node's value when it is of the given type, else null. */
    public <T> T getValue(Class<T> valueType) {
        // Another type gives null here, where Firebase converts or throws.
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
