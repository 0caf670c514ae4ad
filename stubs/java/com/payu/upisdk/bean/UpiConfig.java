// Stand-in for PayU's UPI SDK (billing, not served): a UPI payment's post data.
package com.payu.upisdk.bean;

public class UpiConfig {
    private String payuPostData;

    public String getPayuPostData() { return payuPostData; }
    public void setPayuPostData(String payuPostData) { this.payuPostData = payuPostData; }
}
