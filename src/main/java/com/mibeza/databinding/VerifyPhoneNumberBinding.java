/*
 * Concrete data binding for the phone OTP screen that keeps six digit EditTexts and a phone-number
 * EditText in two-way sync with LiveData on VerifyPhoneNumberViewModel. The constructor maps the
 * views and builds seven InverseBindingListeners that push typed text into the model, while
 * executeBindings pulls LiveData values back into the views. The dirtyFlags bit set links the two
 * directions: onFieldChange and setViewModel set bits, and executeBindings reads and clears them
 * under the same lock. Two IndexClickListener instances route taps on the verify button and the
 * resend text to onIndexSelected.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel;

public final class VerifyPhoneNumberBinding extends VerifyPhoneNumberBaseBinding implements IndexClickListener.IndexCallback {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public androidx.databinding.InverseBindingListener inputWatcher1;
   public androidx.databinding.InverseBindingListener inputWatcher2;
   public androidx.databinding.InverseBindingListener inputWatcher3;
   public androidx.databinding.InverseBindingListener inputWatcher4;
   public androidx.databinding.InverseBindingListener inputWatcher5;
   public androidx.databinding.InverseBindingListener inputWatcher6;
   public androidx.databinding.InverseBindingListener inputWatcher7;
   /**
    * Bits 1, 2, 4, 8, 16, 32 and 64 mark local LiveData fields 0 to 6 (otpDigit6, otpDigit4,
    * otpDigit5, otpDigit2, otpDigit3, otpDigit1, phoneNumber). Bit 128 marks a new view model and
    * bit 256 the initial pass. All reads and writes take this object's lock.
    */
   public long dirtyFlags;
   /**
    * clickCallbackTwo is set on textResendCode and clickCallbackOne on verifyButton during the
    * initial pass.
    */
   public final IndexClickListener clickCallbackTwo;
   public final IndexClickListener clickCallbackOne;

   static {
      // Indices 11 to 16 of the mapped views array are located by these ids.
      viewIdMap.put(R.id.img_app_logo, 11);
      viewIdMap.put(R.id.txt_heading_verify_phone_number, 12);
      viewIdMap.put(R.id.txt_subheading_verify_phone_number, 13);
      viewIdMap.put(R.id.txt_heading_edit_number, 14);
      viewIdMap.put(R.id.cl_otp_box, 15);
      viewIdMap.put(R.id.txt_sub_heading_waiting_counter, 16);
   }

   public VerifyPhoneNumberBinding(androidx.databinding.DataBindingComponent component, View root) {
      // The views are mapped in a static helper because the array must exist before the super
      // call, which has to come first.
      this(component, root, bindings(component, root));
   }

   // Receives the layout's views, mapped once, and hands them to the base binding.
   private VerifyPhoneNumberBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // views[16] is the txt_sub_heading_waiting_counter view from viewIdMap; views[0] is the root
      // ConstraintLayout.
      super(component, root, (AppCompatButton) views[9], (EditText) views[2], (EditText) views[3], (EditText) views[4], (EditText) views[5], (EditText) views[6], (EditText) views[7], (TextView) views[1], (TextView) views[8], (TextView) views[16]);
      // Each watcher copies one EditText's text into its LiveData on the view model. It does
      // nothing while the view model or that field is null. digit1 to digit6 go to otpDigit1 to
      // otpDigit6, and verifyPhoneNumber goes to phoneNumber.
      this.inputWatcher1 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit1Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit1);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit1();
               if (field != null) {
                  field.setValue(digit1Value);
               }
            }

         }
      };
      this.inputWatcher2 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit2Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit2);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit2();
               if (field != null) {
                  field.setValue(digit2Value);
               }
            }

         }
      };
      this.inputWatcher3 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit3Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit3);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit3();
               if (field != null) {
                  field.setValue(digit3Value);
               }
            }

         }
      };
      this.inputWatcher4 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit4Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit4);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit4();
               if (field != null) {
                  field.setValue(digit4Value);
               }
            }

         }
      };
      this.inputWatcher5 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit5Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit5);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit5();
               if (field != null) {
                  field.setValue(digit5Value);
               }
            }

         }
      };
      this.inputWatcher6 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String digit6Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit6);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getOtpDigit6();
               if (field != null) {
                  field.setValue(digit6Value);
               }
            }

         }
      };
      this.inputWatcher7 = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
            String phoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.verifyPhoneNumber);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.MutableLiveData<String> field = vm.getPhoneNumber();
               if (field != null) {
                  field.setValue(phoneNumber);
               }
            }

         }
      };
      // All bits set, so hasPendingBindings reports true until the real starting value is stored
      // below.
      this.dirtyFlags = -1L;
      // Clears the binding tags that mapBindings read from the mapped views.
      this.textResendCode.setTag((Object)null);
      this.digit1.setTag((Object)null);
      this.digit2.setTag((Object)null);
      this.digit3.setTag((Object)null);
      this.digit4.setTag((Object)null);
      this.digit5.setTag((Object)null);
      this.digit6.setTag((Object)null);
      if (views[10] != null) {
         androidx.lifecycle.viewmodel.c.c((View)views[10]);
      }

      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.verifyPhoneNumber.setTag((Object)null);
      this.verifyButton.setTag((Object)null);
      // Lets DataBindingUtil.getBinding find this binding from the root view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Ids 2 and 1 must match the branches in onIndexSelected.
      this.clickCallbackTwo = new IndexClickListener(this, 2);
      this.clickCallbackOne = new IndexClickListener(this, 1);
      synchronized(this) {
         // 256 alone drives a full first pass: every mask in executeBindings includes it, so all
         // seven LiveData values are loaded and registered and all listeners are attached.
         this.dirtyFlags = 256L;
      }
      this.requestRebind();
   }

   /**
    * Asks for 17 slots so that index 16, the highest in viewIdMap, fits.
    */
   private static Object[] bindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      return ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap);
   }

   /**
    * Id 1 (verifyButton) calls generateOrVerifyOTP("0") and id 2 (textResendCode) calls it with
    * "1"; any other id, or a null view model, does nothing.
    */
   @Override
   public final void onIndexSelected(int sourceId) {
      VerifyPhoneNumberViewModel vm;
      if (sourceId != 1) {
         if (sourceId == 2) {
            vm = this.viewModel;
            if (vm != null) {
               vm.generateOrVerifyOTP("1");
            }
         }
      } else {
         vm = this.viewModel;
         if (vm != null) {
            vm.generateOrVerifyOTP("0");
         }
      }

   }

   // Pushes changed view-model values into the views; bit 256 marks the first binding pass.
   @Override
   public final void executeBindings() {
      // Flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets a fresh bit that is kept for the next pass.
      long dirtyFlagsLocal;
      synchronized(this) {
         dirtyFlagsLocal = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once, so every value in this pass comes from the same view model.
      VerifyPhoneNumberViewModel vm = this.viewModel;
      String digit6Text;
      String digit4Text;
      String digit5Text;
      String digit2Text;
      String digit3Text;
      String phoneNumberValue;
      String digit1Text;
      // 511 is the union of all nine bits. With none set, every text stays null and no setText
      // below runs, because each setText mask is a subset of 511.
      if ((511L & dirtyFlagsLocal) != 0L) {
         // Each block tests its field bit plus 128 and 256; 385 is 256 + 128 + 1 for otpDigit6.
         // For example, a change to otpDigit3 sets only 16, so only the 400 block (256 + 128 + 16)
         // reloads and only digit3 is rewritten.
         if ((385L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            // With no view model, null is registered, which drops any earlier observer held in
            // that slot.
            if (vm != null) {
               value = vm.getOtpDigit6();
            } else {
               value = null;
            }

            // The id passed here must equal the case in onFieldChange that sets this field's bit. Otherwise
            // its changes would mark the wrong field dirty.
            this.updateLiveDataRegistration(0, value);
            if (value != null) {
               digit6Text = value.getValue();
            } else {
               digit6Text = null;
            }
         } else {
            digit6Text = null;
         }

         // 386 = 256 + 128 + 2: otpDigit4, registered as local field 1.
         if ((386L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getOtpDigit4();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(1, value);
            if (value != null) {
               digit4Text = value.getValue();
            } else {
               digit4Text = null;
            }
         } else {
            digit4Text = null;
         }

         // 388 = 256 + 128 + 4: otpDigit5, local field 2.
         if ((388L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getOtpDigit5();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(2, value);
            if (value != null) {
               digit5Text = value.getValue();
            } else {
               digit5Text = null;
            }
         } else {
            digit5Text = null;
         }

         // 392 = 256 + 128 + 8: otpDigit2, local field 3.
         if ((392L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getOtpDigit2();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(3, value);
            if (value != null) {
               digit2Text = value.getValue();
            } else {
               digit2Text = null;
            }
         } else {
            digit2Text = null;
         }

         // 400 = 256 + 128 + 16: otpDigit3, local field 4.
         if ((400L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getOtpDigit3();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(4, value);
            if (value != null) {
               digit3Text = value.getValue();
            } else {
               digit3Text = null;
            }
         } else {
            digit3Text = null;
         }

         // 416 = 256 + 128 + 32: otpDigit1, local field 5.
         if ((416L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getOtpDigit1();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(5, value);
            if (value != null) {
               digit1Text = value.getValue();
            } else {
               digit1Text = null;
            }
         } else {
            digit1Text = null;
         }

         // 448 = 256 + 128 + 64: phoneNumber, local field 6.
         if ((448L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.getPhoneNumber();
            } else {
               value = null;
            }

            this.updateLiveDataRegistration(6, value);
            if (value != null) {
               phoneNumberValue = value.getValue();
            } else {
               phoneNumberValue = null;
            }
         } else {
            phoneNumberValue = null;
         }
      } else {
         phoneNumberValue = null;
         digit6Text = null;
         digit4Text = null;
         digit3Text = null;
         digit5Text = null;
         digit2Text = null;
         digit1Text = null;
      }

      // Listeners and text watchers are attached only on the initial pass, because only the
      // constructor and invalidateAll set bit 256. setViewModel (128) re-reads values but leaves
      // the listeners in place.
      if ((dirtyFlagsLocal & 256L) != 0L) {
         this.textResendCode.setOnClickListener(this.clickCallbackTwo);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit1, null, null, null, this.inputWatcher1);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit2, null, null, null, this.inputWatcher2);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit3, null, null, null, this.inputWatcher3);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit4, null, null, null, this.inputWatcher4);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit5, null, null, null, this.inputWatcher5);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit6, null, null, null, this.inputWatcher6);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyPhoneNumber, null, null, null, this.inputWatcher7);
         this.verifyButton.setOnClickListener(this.clickCallbackOne);
      }

      // Each view is written with the same mask that loaded its value, so a view whose bit, 128
      // and 256 are all clear is not rewritten.
      if ((dirtyFlagsLocal & 416L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit1, digit1Text);
      }

      if ((dirtyFlagsLocal & 392L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit2, digit2Text);
      }

      if ((dirtyFlagsLocal & 400L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit3, digit3Text);
      }

      if ((386L & dirtyFlagsLocal) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit4, digit4Text);
      }

      if ((dirtyFlagsLocal & 388L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit5, digit5Text);
      }

      if ((385L & dirtyFlagsLocal) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digit6, digit6Text);
      }

      if ((dirtyFlagsLocal & 448L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneNumber, phoneNumberValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Forces the full initial pass again, which reattaches every listener and reloads every value.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 256L;
      }
      requestRebind();
   }

   /**
    * 11 is the view-model variable id, the same id that setViewModel passes to
    * notifyPropertyChanged; any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (11 == variableId) {
         setViewModel((VerifyPhoneNumberViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Called when a registered LiveData emits; localFieldId is the slot that was passed to
    * updateLiveDataRegistration, and returning true marks the binding for a rebind. For example,
    * otpDigit5 is slot 2, so its change sets bit 4 and the next executeBindings refreshes only
    * digit5.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      switch (localFieldId) {
         case 0:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }
               return true;
            }

            return false;
         case 1:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               return true;
            }

            return false;
         case 2:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               return true;
            }

            return false;
         case 3:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 8L;
               }
               return true;
            }

            return false;
         case 4:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 16L;
               }
               return true;
            }

            return false;
         case 5:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 32L;
               }
               return true;
            }

            return false;
         case 6:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 64L;
               }
               return true;
            }

            return false;
         // Only slots 0 to 6 are ever registered.
         default:
            return false;
      }
   }

   @Override
   public final void setViewModel(VerifyPhoneNumberViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 128L;
      }
      this.notifyPropertyChanged(11);
      this.requestRebind();
   }
}
