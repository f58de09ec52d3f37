/*
 * Callback for the Google sign-out flow, with a single success method.
 */
package com.quadator.otherlogin;

public interface OnGoogleSignOutListener {

    /**
     * 当退出成功之后回调
     */
    void onSignOutSuccess();
}
