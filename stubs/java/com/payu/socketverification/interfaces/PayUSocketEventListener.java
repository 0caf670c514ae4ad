// Stand-in for PayU's socket verification library (billing, not served): hears the UPI verification's errors and cancellation.
package com.payu.socketverification.interfaces;

public interface PayUSocketEventListener {
    void errorReceived(int errorCode, String message);

    void transactionCancelled();
}
