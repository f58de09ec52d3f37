// Stand-in for Google Play services auth: the sign-in intent carries the account handed in through
// setAccount (none by default), and reading a result back gives that account or a failure status.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final String ACTION_SIGN_IN = "stub.google.SIGN_IN";
    public static final String EXTRA_ID = "stub.google.id";
    public static final String EXTRA_NAME = "stub.google.name";
    public static final String EXTRA_EMAIL = "stub.google.email";
    /** Status code Google uses for a sign-in the user did not complete. */
    private static final int SIGN_IN_CANCELLED = 12501;

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new SignInApi();

    private static GoogleSignInAccount account;

    private Auth() {
    }

    /** Hands the stand-in the account the next sign-in intents carry; a null id clears it. */
    public static synchronized void setAccount(String id, String name, String email) {
        account = id == null ? null : new GoogleSignInAccount(id, name, email);
    }

    private static synchronized GoogleSignInAccount account() {
        return account;
    }

    private static final class SignInApi implements GoogleSignInApi {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            // Play services' intent opens its sign-in screen, but this one only carries the stub
            // account as extras.
            Intent intent = new Intent(ACTION_SIGN_IN);
            GoogleSignInAccount current = account();
            if (current != null) {
                intent.putExtra(EXTRA_ID, current.getId())
                        .putExtra(EXTRA_NAME, current.getDisplayName())
                        .putExtra(EXTRA_EMAIL, current.getEmail());
            }
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String id = data == null ? null : data.getStringExtra(EXTRA_ID);
            if (id == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "sign-in cancelled"));
            }
            GoogleSignInAccount signedIn = new GoogleSignInAccount(
                    id, data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL));
            return new GoogleSignInResult(signedIn, new Status(0, "success"));
        }
    }
}
