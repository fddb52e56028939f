// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser implements AuthResult {
    private final String email;

    public FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public FirebaseUser getUser() {
        return this;
    }

    public Object t() {
        return "[DEFAULT]";
    }

    /**
     * Stores any password at once; Firebase checks its strength and a recent sign-in.
     */
    public Task<Void> updatePassword(String password) {
        FirebaseAuth.getInstance().passwords.put(email, password);
        return Tasks.forResult(null);
    }
}
