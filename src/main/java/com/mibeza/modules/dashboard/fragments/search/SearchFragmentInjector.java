package com.mibeza.modules.dashboard.fragments.search;

/**
 * Implemented by the object returned from generatedComponent(). The base class calls inject exactly once, on the
 * first attach.
 */
public interface SearchFragmentInjector {
    void inject(SearchFragment fragment);
}
