// Stand-in for Firebase Auth's FirebaseAuth (accounts in memory; mails recorded, not sent).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public final Map<String, String> passwords = new HashMap<>();
    public final List<String> verificationMails = new ArrayList<>();
    public final List<String> passwordResetMails = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The app is ignored, so every app shares one instance; Firebase keeps one instance per app.
     */
    public static FirebaseAuth getInstance(Object app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * There are no checks of email format or password strength, and failures use the base
     * exception type rather than Firebase's subclasses.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        passwords.put(email, password);
        return Tasks.forResult(currentUser = new FirebaseUser(email));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return Tasks.forResult(currentUser = new FirebaseUser(email));
    }

    public void signOut() {
        currentUser = null;
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        passwordResetMails.add(email);
        return Tasks.forResult(null);
    }

    public Task<String> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forResult("token:" + user.getEmail());
    }
}
