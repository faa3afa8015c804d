// Stand-in for Firebase's DatabaseError: handed to onCancelled when the database can't be read.
package com.google.firebase.database;

/**
 * Empty here, while Firebase's DatabaseError carries a code and a message.
 */
public class DatabaseError {
}
