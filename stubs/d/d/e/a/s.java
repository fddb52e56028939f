// Stand-in for Firestore's protobuf Value: here it holds the plain Java value.
package d.d.e.a;

public final class s {
    public final Object a;

    public s(Object value) {
        this.a = value;
    }
}
