// Stand-in for Firebase Firestore's DocumentSnapshot (the name some callers spell; see DocumentSnapshot).
package d.d.d.o;

public class g_2 {
}
