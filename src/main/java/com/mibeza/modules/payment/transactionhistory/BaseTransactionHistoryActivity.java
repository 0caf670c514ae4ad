package com.mibeza.modules.payment.transactionhistory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the transaction history screen. Both constructors pass the same injector to addOnContextAvailableListener, so
 * whichever one a subclass calls, injection is set up the same way.
 */
public abstract class BaseTransactionHistoryActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseTransactionHistoryActivity() {
        this.addOnContextAvailableListener(new TransactionHistoryInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            // The second check inside the lock keeps two threads from each building a manager.
            // Volatile makes the result visible to threads that skip the lock.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public BaseTransactionHistoryActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new TransactionHistoryInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
