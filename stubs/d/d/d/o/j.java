// Stand-in for Firebase Firestore's public FieldPath.
package d.d.d.o;

import java.util.Arrays;

public class j {
    public final d.d.d.o.j0.j a;

    public j(d.d.d.o.j0.j path) {
        this.a = path;
    }

    public static j a(String dottedPath) {
        return new j(new d.d.d.o.j0.j(Arrays.asList(dottedPath.split("\\."))));
    }
}
