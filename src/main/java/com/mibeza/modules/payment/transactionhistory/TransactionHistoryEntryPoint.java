package com.mibeza.modules.payment.transactionhistory;

/**
 * TransactionHistoryInjector casts the result of c() to this type before calling inject().
 */
public interface TransactionHistoryEntryPoint {
    void inject();
}
