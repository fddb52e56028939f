// Stand-in for Firebase Firestore's UserData.Source.
package d.d.d.o.h0;

public enum x0 {
    Set, MergeSet, Update
}
