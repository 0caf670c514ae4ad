package com.mibeza.modules.payment.transactionhistory;

import androidx.appcompat.app.h;
import androidx.lifecycle.x0;

/**
 * Base for the transaction history screen. Both constructors pass the same injector to D, so
 * whichever one a subclass calls, injection is set up the same way.
 */
public abstract class BaseTransactionHistoryActivity extends h implements dagger.hilt.internal.b {

    public volatile dagger.hilt.android.internal.managers.a componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseTransactionHistoryActivity() {
        this.D(new TransactionHistoryInjector(this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            // The second check inside the lock keeps two threads from each building a manager.
            // Volatile makes the result visible to threads that skip the lock.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }

        return componentManager.c();
    }

    public BaseTransactionHistoryActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.D(new TransactionHistoryInjector(this));
    }

    @Override
    public final x0.b getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
