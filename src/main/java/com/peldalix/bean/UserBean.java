/*
 * Holds the usercenter response: its own code and msg status plus profile, country, company and
 * dis_code fields.
 */
package com.peldalix.bean;

public class UserBean {

    public int code;
    public String msg;
    public String username;
    public String mobi;
    public String country;
    public String company_name;
    public String dis_code;
    public int dis_code_status;
    public String dis_code_text;
    public String country_text;
    public String joinat;
    public String business_type;

    public String avatar;//头像
    public String flags;//国旗
}
