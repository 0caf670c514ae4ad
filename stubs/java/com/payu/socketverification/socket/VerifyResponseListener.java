// Stand-in for PayU's socket verification library (billing, not served): receives the final UPI status.
package com.payu.socketverification.socket;

public interface VerifyResponseListener {
    void getVerifyResponse(boolean done, Object response);
}
