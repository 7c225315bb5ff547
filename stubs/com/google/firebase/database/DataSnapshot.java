// Stand-in for a Firebase Realtime Database snapshot (not served): it holds no data.
package com.google.firebase.database;

import java.util.Collections;

public class DataSnapshot {
    DataSnapshot() {
    }

    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
