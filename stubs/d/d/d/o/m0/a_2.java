// Stand-in for Firebase Firestore's Assert.
package d.d.d.o.m0;

public final class a_2 {
    public static void c(boolean condition, String message) {
        if (!condition) {
            a(message);
        }
    }

    public static AssertionError a(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
