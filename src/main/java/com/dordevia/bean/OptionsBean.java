package com.dordevia.bean;

public class OptionsBean {
    /**
     * The country argument is stored as name.
     */
    public OptionsBean(String  country, int id) {
        this.name = country;
        this.id = id;
    }

    public String name;
    public int id;
}
