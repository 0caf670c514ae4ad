package com.mibeza.modules.payment.transactionhistory;

/**
 * TransactionHistoryInjector casts the result of generatedComponent() to this type before calling inject().
 */
public interface TransactionHistoryEntryPoint {
    void inject();
}
