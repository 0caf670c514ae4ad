/*
 * Base for dialog bindings; passes 0 to ViewDataBinding as the number of locally observed fields.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
   public DialogBaseBinding(Object component, View root) {
      super(component, root, 0);
   }
}
