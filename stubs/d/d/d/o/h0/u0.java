// Stand-in for Firebase Firestore's UserData.ParseAccumulator (the field mask being built).
package d.d.d.o.h0;

import d.d.d.o.j0.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class u0 {
    public final x0 d;
    public final Set<j> b = new LinkedHashSet<>();
    public final List<Object> c = new ArrayList<>();

    public u0(x0 source) {
        this.d = source;
    }

    public v0 a() {
        return new v0(this, new j(Collections.<String>emptyList()), false);
    }
}
