// Stand-in for Firebase Firestore's FieldMask.
package d.d.d.o.j0.r;

import java.util.Set;

public final class c_2 {
    public final Set<d.d.d.o.j0.j> a;

    public c_2(Set<d.d.d.o.j0.j> paths) {
        this.a = paths;
    }
}
