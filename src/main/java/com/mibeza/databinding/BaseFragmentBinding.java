/*
 * Base for fragment bindings that observe no local fields (the zero passed to ViewDataBinding);
 * each subclass supplies onBindView.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_BINDING_ID = 0;
    
    public BaseFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    
    public abstract void onBindView();
}
