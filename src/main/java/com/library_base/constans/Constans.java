package com.library_base.constans;

/**
 * Preference keys and the server address.
 */
public class Constans {
    /** Base of every API path and web page: the shop server replacement on this machine's loopback. */
    public static final String HOST = "http://localhost:8765/";

    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_JOIN = "user_join";
    public static final String IS_FIRST = "is_first";
    public static final String IS_CHOSE_COUNTRY = "is_chose_country";
    /**
     * The stored key reads "is_chose_fright"; renaming the string would lose flags already saved
     * under it.
     */
    public static final String IS_CHOSE_FREIGHT = "is_chose_fright";
}
