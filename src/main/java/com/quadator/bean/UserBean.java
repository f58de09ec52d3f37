/*
 * Login and registration response: code, message, user details, success alert texts and per-field
 * error messages.
 */
package com.quadator.bean;

public class UserBean {
    public int code, workflow;
    public String msg, u_id, username, avatar,joinat;
    public Alert alert;
    public String email_err, password_err, first_name_err, last_name_err;

    public class Alert{
        public String login_succ, reg_succ;
    }
}
