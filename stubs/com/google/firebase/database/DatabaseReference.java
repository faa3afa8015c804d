// Stand-in for Firebase's DatabaseReference: a path of child keys into the JSON tree in the file
// that the system property "database.file" names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    public static final String FILE_PROPERTY = "database.file";

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        // A key containing "/" stays one key here, whereas Firebase splits it into a path.
        childPath[path.length] = key;
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file once and answers on the main thread: onDataChange with the node at this path,
     * or onCancelled when there is no file or it is not JSON.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot snapshot;
            try {
                String file = System.getProperty(FILE_PROPERTY);
                if (file == null) {
                    throw new IOException(FILE_PROPERTY + " is not set");
                }
                snapshot = new DataSnapshot(new JSONObject(
                        new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                // A missing or non-JSON file calls onCancelled here, while Firebase calls it when
                // the server refuses the read.
                listener.onCancelled(new DatabaseError());
                return;
            }
            for (String key : path) {
                snapshot = snapshot.child(key);
            }
            listener.onDataChange(snapshot);
        });
    }
}
