/*
 * Holds one nullable Boolean switch with a plain getter and setter; it stays null until set.
 */
package com.talvilia.cashpos.data.model.bean.service;

public class ButtonSwitchSetting {

    private Boolean clockTableSwitch;

    public Boolean getClockTableSwitch() {
        return clockTableSwitch;
    }

    public void setClockTableSwitch(Boolean clockTableSwitch) {
        this.clockTableSwitch = clockTableSwitch;
    }
}
