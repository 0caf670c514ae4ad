/*
 * Abstract data-binding base for logo layouts with no observed fields, adding setupBindings() as a
 * hook each subclass must supply.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {

    public LogoBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setupBindings();
}
