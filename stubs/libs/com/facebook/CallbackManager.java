// Stand-in for the Facebook SDK: routes activity results to the login flow (the stand-in login
// answers on its own, so no result is consumed).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // Always false, whereas the SDK's manager returns true for login results it handles.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
