/*
 * Registered by both PdfBaseActivity constructors. The callback sets injected before injecting,
 * then casts the component to PdfInjector and the activity to PdfActivity. Any other subclass of
 * PdfBaseActivity would therefore throw ClassCastException here.
 */
package com.mibeza.modules.dashboard.activity.pdf;

/* Injects the activity once, as soon as its context is available. */
public final class PdfContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PdfBaseActivity activity;

    public PdfContextListener(PdfBaseActivity pdfBaseActivity) {
        this.activity = pdfBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        PdfBaseActivity baseActivity = activity;
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((PdfInjector) baseActivity.generatedComponent()).inject((PdfActivity) baseActivity);
        }
    }
}
