/*
 * Holds one business type's name and number with its selection flag.
 */
package com.peldalix.bean;

public class BusiniessTypeBean {

    public boolean isSelect;
    public String typeName;
    public String typeNum;


}
