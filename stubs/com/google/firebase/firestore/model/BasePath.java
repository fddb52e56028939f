// Stand-in for Firebase Firestore's BasePath (a list of path segments).
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public class BasePath {
    public final List<String> segments;

    public BasePath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Always builds a FieldPath, whatever the receiver's type, unlike Firestore, which keeps the
     * subclass.
     */
    public BasePath append(BasePath path) {
        List<String> appended = new ArrayList<>(segments);
        appended.addAll(path.segments);
        return new FieldPath(appended);
    }

    public int length() {
        return segments.size();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BasePath && segments.equals(((BasePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
