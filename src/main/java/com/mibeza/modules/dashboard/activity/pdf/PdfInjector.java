package com.mibeza.modules.dashboard.activity.pdf;

/**
 * generatedComponent() must return a PdfInjector, or the injection cast throws.
 */
public interface PdfInjector {
  void inject(PdfActivity activity);
}
