// Stand-in for PayU's socket verification library (billing, not served): hears one polling request's outcome.
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    void onTranscationCancelled();

    void onPayuNetworkAsyncTaskResponse(String response, String action);
}
