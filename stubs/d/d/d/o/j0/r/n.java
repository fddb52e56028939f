// Stand-in for Firebase Firestore's TransformMutation (no server-side transforms here: the fields stay).
package d.d.d.o.j0.r;

import d.d.d.o.j0.g_2;

import java.util.List;
import java.util.Map;

public final class n extends e_2 {
    public n(g_2 key, List transforms) {
        super(key);
    }

    @Override
    public Map<String, Object> b(Map<String, Object> stored) {
        return stored;
    }
}
