// Stand-in for the Facebook SDK: the token of a signed-in account (carries that account's data).
package com.facebook;

public final class AccessToken {
    final String userId;
    final String name;
    final String email;

    /**
     * Unlike the SDK's token, this one carries the account's name and email.
     */
    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }
}
