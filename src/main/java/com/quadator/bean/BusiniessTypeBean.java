/*
 * One selectable business type row that BusinessTypeAdapter draws from typeName and isSelect.
 */
package com.quadator.bean;

public class BusiniessTypeBean {
    public String typeNum, typeName;
    public boolean isSelect;
}
