/*
 * Carries the offline-payment details text returned by GetPayoffline.
 */
package com.peldalix.bean;

public class PayofflineBean {

    public String details;
}
