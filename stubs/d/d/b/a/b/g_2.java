// Stand-in for GoogleAuthUtil's token request: the bound service answers a token for the account (no network).
package d.d.b.a.b;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.TokenData;

import java.util.UUID;

public class g_2 {
    private final Account account;

    public g_2(Account account, String scope, Bundle extras) {
        this.account = account;
    }

    /**
     * Ignores service and scope: same account name, same token.
     */
    public TokenData a(IBinder service) throws RemoteException {
        return new TokenData("token-" + UUID.nameUUIDFromBytes(account.name.getBytes()));
    }
}
