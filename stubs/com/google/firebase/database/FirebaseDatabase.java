// Stand-in for the Firebase Realtime Database client, which no registry here serves. It reads the
// database tree from the JSON file that the system property "database.file" names; see
// DatabaseReference.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // This returns a new object on each call, while Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
