// Stand-in for Firebase Firestore's Precondition (null: none).
package d.d.d.o.j0.r;

public final class k {
    public static final k b = new k(null);
    public final Boolean a;

    private k(Boolean exists) {
        this.a = exists;
    }

    public static k a(boolean exists) {
        return new k(exists);
    }
}
