// Stand-in for Firebase Firestore's DocumentKey ("collection/id").
package com.google.firebase.firestore.model;

public final class DocumentKey {
    public final String path;

    /**
     * No check that the path names a document, unlike Firestore.
     */
    public DocumentKey(String path) {
        this.path = path;
    }

    public String getDocumentId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
