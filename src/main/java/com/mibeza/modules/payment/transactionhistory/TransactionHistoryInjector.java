package com.mibeza.modules.payment.transactionhistory;

/**
 * Same one-shot injection as the phone login screen: once injected is set, later calls to onContextAvailable()
 * return immediately.
 */
public final class TransactionHistoryInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseTransactionHistoryActivity activity;

    public TransactionHistoryInjector(BaseTransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;

            // Throws ClassCastException if the object from c() does not implement
            // TransactionHistoryEntryPoint.
            TransactionHistoryEntryPoint entryPoint = (TransactionHistoryEntryPoint) this.activity.generatedComponent();
            TransactionHistoryActivity target = (TransactionHistoryActivity) this.activity;
            entryPoint.inject();
        }
    }
}
