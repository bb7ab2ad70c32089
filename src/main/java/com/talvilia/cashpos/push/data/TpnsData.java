/*
 * Wraps a push token in a field named tpns. PushRegister builds one from each new token and passes
 * it to bindApp.
 */
package com.talvilia.cashpos.push.data;

import java.io.Serializable;

public class TpnsData implements Serializable {
    private String tpns;//tpns推送token

    public TpnsData(String token) {
        tpns = token;
    }

    public void setTpns(String tpns) {
        this.tpns = tpns;
    }
}
