/*
 * Holds a response with an overall total and a list of per-type totals, which Gson reads from the
 * JSON key tyep into TyepBean entries.
 */
package com.dordevia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuycarBean {


    /**
     * total : 0
     * tyep : [{"type":"","total":0},{"type":"卫款","total":"0"},{"type":"连衣裙","total":"0"},{"type":"女式长袖","total":"0"},{"type":"户外","total":"0"}]
     */

    public int total;
    /**
     * The sample response names this list "tyep".
     */
    @SerializedName("tyep")
    public List<TyepBean> tyepBeans;

    public class TyepBean {
        public String type;
        public int total;
    }
}
