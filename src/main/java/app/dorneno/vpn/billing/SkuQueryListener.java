/*
 * Account and sync operations: uploading purchases with upload and download counts, signing in or
 * up, changing the password, signing out, and watching a user's data as an Observable.
 */
package app.dorneno.vpn.billing;

import app.dorneno.vpn.domain.model.User;
import app.vpn.core.common.util.SyncType;

import com.android.billingclient.api.Purchase;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface SkuQueryListener {
    void syncData(SyncType type, List<Purchase> purchases, long upload, long download);

    Observable<User> signIn(String email, String password);

    Completable signUp(String email, String password);

    Completable changePassword(String newPassword);

    void signOut();

    Observable<User> observeUser(User user);
}
