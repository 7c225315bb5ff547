// Stand-in for a Firebase Realtime Database location (not served); see FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Keys are joined unchecked here, while Firebase throws DatabaseException on '.', '#', '$',
     * '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return Tasks.forResult(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot());
    }
}
