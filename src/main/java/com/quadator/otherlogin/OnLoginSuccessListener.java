package com.quadator.otherlogin;

/**
 * Receives the token after a third-party login succeeds.
 */
public interface OnLoginSuccessListener {

    /**
     * 当登入成功之后回调
     * @param idToken 令牌
     */
    void onSuccessResult(String idToken);
}
