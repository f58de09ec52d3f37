/*
 * Password-reset reply holding a nested result with a text and a status.
 */
package com.quadator.bean;

public class RestBean {
    public Rest results;
    public class Rest{
        public String text;
        public int status;
    }
}
