// Stand-in for Firebase Firestore's SetOptions (d_4: merge).
package d.d.d.o;

public final class a0 {
    public static final a0 d_4 = new a0();
}
