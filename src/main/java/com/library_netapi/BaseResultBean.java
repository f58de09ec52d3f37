package com.library_netapi;

/**
 * Envelope of the wrapped answers: code 1 is success, msg the server's message, data the payload.
 * bg_img is the background that select_country sends beside data.
 */
public class BaseResultBean<T> {
    /**
     * Gson fills fields by name, so each must match its JSON key.
     */
    public int code;
    public String msg;
    public T data;
    public String bg_img;
}
