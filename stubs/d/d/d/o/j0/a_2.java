// Stand-in for Firebase Firestore's BasePath (a list of path segments).
package d.d.d.o.j0;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> a;

    public a_2(List<String> segments) {
        this.a = segments;
    }

    public a_2 c(a_2 other) {
        List<String> segments = new ArrayList<>(a);
        segments.addAll(other.a);
        return new j(segments);
    }

    public int w() {
        return a.size();
    }

    public String t(int index) {
        return a.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && a.equals(((a_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
