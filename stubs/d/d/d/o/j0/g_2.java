// Stand-in for Firebase Firestore's DocumentKey ("collection/id").
package d.d.d.o.j0;

public final class g_2 {
    public final String a;

    public g_2(String path) {
        this.a = path;
    }

    public String b() {
        return a.substring(a.lastIndexOf('/') + 1);
    }
}
