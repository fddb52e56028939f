// Stand-in for Play services' GoogleSignInResult (status b, account c).
package d.d.b.a.b.e.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status b;
    public final GoogleSignInAccount c;

    public b_2(GoogleSignInAccount account, Status status) {
        c = account;
        b = status;
    }
}
