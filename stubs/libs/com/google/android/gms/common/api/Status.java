// Stand-in for Google Play services: a result status with a readable toString.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String message;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * Only code 0 counts as success here, while Play services also treats negative codes as
     * success.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + message + "}";
    }
}
