// Stand-in for Firebase Firestore's internal FieldPath.
package d.d.d.o.j0;

import java.util.List;

public final class j extends a_2 {
    public j(List<String> segments) {
        super(segments);
    }

    public String j() {
        return String.join(".", a);
    }

    public boolean A() {
        return j().equals("__name__");
    }
}
