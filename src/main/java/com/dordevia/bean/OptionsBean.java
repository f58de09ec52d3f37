/*
 * Pairs a display name with its numeric option id.
 */
package com.dordevia.bean;

public class OptionsBean {
    public OptionsBean(String  name, int id) {
        this.name = name;
        this.id = id;
    }

    public String name;
    public int id;
}
