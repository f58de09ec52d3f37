package com.dordevia.bean;

import java.util.List;

public class BuycarBean {


    /**
     * total : 0
     * tyep : [{"type":"","total":0},{"type":"卫款","total":"0"},{"type":"连衣裙","total":"0"},{"type":"女式长袖","total":"0"},{"type":"户外","total":"0"}]
     */

    public int total;
    /**
     * The sample response names this list "tyep", so a JSON mapper matching by field name leaves
     * this list null.
     */
    public List<TyepBean> tyepBeans;

    /**
     * Non-static inner class, so Gson builds it without calling the enclosing constructor.
     */
    public class TyepBean {
        public String type;
        public int total;
    }
}
