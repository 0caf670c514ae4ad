// Stand-in for PayU's socket verification library (billing, not served): the base of the UPI status polling.
package com.payu.socketverification.socket;

public abstract class PollingBase {
}
