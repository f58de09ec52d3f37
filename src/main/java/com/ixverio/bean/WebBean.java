/*
 * Single-field payload carrying the detail content of one FAQ entry.
 */
package com.ixverio.bean;

public class WebBean {
    public String details;
}
