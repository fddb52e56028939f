// Stand-in for GoogleAuthUtil's statics (account check, token service component, logger).
package d.d.b.a.b;

import android.accounts.Account;
import android.content.ComponentName;

import com.google.android.gms.common.logging.Logger;

public class f_2 {
    public static final ComponentName b = new ComponentName("com.google.android.gms", "com.google.android.gms.auth.GetToken");
    public static final Logger c = new Logger("GoogleAuthUtil");

    public static void a(Account account) {
        if (account == null) throw new IllegalArgumentException("Account cannot be null");
    }
}
