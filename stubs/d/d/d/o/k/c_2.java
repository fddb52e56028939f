// Stand-in for Firebase Firestore's FieldValue.delete() sentinel.
package d.d.d.o.k;

import com.google.firebase.firestore.FieldValue;

public final class c_2 extends FieldValue {
}
