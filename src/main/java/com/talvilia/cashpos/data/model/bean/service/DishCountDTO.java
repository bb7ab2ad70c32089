/*
 * Pairs a QR code number string with an integer count; count starts at zero and qrCodeNo at null
 * until set.
 */
package com.talvilia.cashpos.data.model.bean.service;

public class DishCountDTO {
    private String qrCodeNo;
    private int count;

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
