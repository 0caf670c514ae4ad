// Stand-in for PayU's socket verification library (billing, not served): the listener of the running UPI verification.
package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

public enum SocketSingletonHolder {
    SINGLETON;

    public PayUSocketEventListener eventListener;
}
