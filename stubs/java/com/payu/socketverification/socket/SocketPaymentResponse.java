// Stand-in for PayU's socket verification library (billing, not served): the UPI payment's reference and where and how often to ask for its status.
package com.payu.socketverification.socket;

public class SocketPaymentResponse {
    private String referenceId;
    private String pushServiceUrl;
    private String upiServicePollInterval;

    public String getReferenceId() { return referenceId; }
    public String getPushServiceUrl() { return pushServiceUrl; }
    public String getUpiServicePollInterval() { return upiServicePollInterval; }
}
