/*
 * Base for PdfActivity that sets up Hilt injection. Each constructor registers a
 * PdfContextListener, which later calls generatedComponent() to inject the activity. The component
 * manager is created lazily under componentLock and reused for the activity's lifetime. The
 * default ViewModel factory is wrapped so view models receive Hilt-provided dependencies.
 */
package com.mibeza.modules.dashboard.activity.pdf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class PdfBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile, so the double-checked read in generatedComponent() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by PdfContextListener before it injects, so a repeated context callback does not inject
     * twice.
     */
    public boolean injected;


    public PdfBaseActivity() {
        componentLock = new Object();
        injected = false;

        addOnContextAvailableListener(new PdfContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Same setup as the no-argument constructor, plus the layout id passed on to
     * AppCompatActivity.
     */
    public PdfBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;

        addOnContextAvailableListener(new PdfContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
