package com.library_base.bean;

/**
 * Country picked in the country picker opened by the freight dialog.
 */
public class FreightMsgBean {
    /**
     * Receivers read countryId and type straight from these public fields.
     */
    public int countryId;
    public int type;

    public FreightMsgBean(int countryId, int type) {
        this.countryId = countryId;
        this.type = type;
    }
}
