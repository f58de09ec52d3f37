/*
 * Country entry from the region endpoints, and CountryAdapter shows its img, en and cn.
 */
package com.quadator.bean;

public class CountryBean {
    public String cn,en,code_int,code_txt;
    public String img;
    public int id;
}
