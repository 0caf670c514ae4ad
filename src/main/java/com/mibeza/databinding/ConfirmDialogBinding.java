/*
 * Data binding for a dialog layout with five views found by id, which declares no variables and
 * observes no fields. The constructor locates the views once, and the dirty-flag methods only
 * track whether the empty first binding pass has run.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class ConfirmDialogBinding extends DialogBaseBinding {
   /**
    * Maps view ids to slots 1 to 5 of the array that mapBindings returns; slot 0 is the root
    * ConstraintLayout, hence the size 6 passed in.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.tvTitle, 1);
      viewIdMap.put(R.id.view, 2);
      viewIdMap.put(R.id.tvSubTitle, 3);
      viewIdMap.put(R.id.btnContinue, 4);
      viewIdMap.put(R.id.btnCancel, 5);
   }

   public ConfirmDialogBinding(androidx.databinding.DataBindingComponent component, View root) {
      super(component, root);
      Object[] views = ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap);
      // -1 sets every bit, so hasPendingBindings reports true while the constructor is still
      // running.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      synchronized(this) {
         // Bit 1 is the only flag and marks the initial pass. executeBindings() just clears it, since nothing is
         // bound.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Restores the single initial-pass bit and schedules a rebind, which executeBindings then
    * clears.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // No variables, so every id is accepted and ignored.
      return true;
   }

   /**
    * Returns false because no observable field is ever registered.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }
}
