/*
 * Holds a version check: the version number, the warning text and the download URL.
 */
package com.dordevia.bean;

public class VsersionBean {

    /**
     * version : 5
     * warning_text : 版本更新：修复商品选择拼单，提交订单等bug！
     * download_url :
     */
    public int version;
    public String warning_text;
    public String download_url;
}
