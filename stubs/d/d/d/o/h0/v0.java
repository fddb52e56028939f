// Stand-in for Firebase Firestore's UserData.ParseContext.
package d.d.d.o.h0;

import d.d.d.o.j0.j;

import java.util.Collections;

public final class v0 {
    public final u0 a;
    public final j b;
    public final boolean c;

    public v0(u0 accumulator, j path, boolean arrayElement) {
        this.a = accumulator;
        this.b = path;
        this.c = arrayElement;
    }

    public void a(j path) {
        a.b.add(path);
    }

    public v0 d(String key) {
        e(key);
        return new v0(a, (j) b.c(new j(Collections.singletonList(key))), c);
    }

    public void e(String segment) {
        if (segment.isEmpty()) {
            throw new IllegalArgumentException("Invalid data. Document fields must not be empty");
        }
    }
}
