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
   /**
    * Maps view ids found by id to their slots in the bound-views array. Slots 11-16 come from this
    * map, and slots 0-10 are filled by the layout's binding tags.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public androidx.databinding.g inputWatcher1;
   public androidx.databinding.g inputWatcher2;
   public androidx.databinding.g inputWatcher3;
   public androidx.databinding.g inputWatcher4;
   public androidx.databinding.g inputWatcher5;
   public androidx.databinding.g inputWatcher6;
   public androidx.databinding.g inputWatcher7;
   /**
    * Bit layout: 1 digit6, 2 digit4, 4 digit5, 8 digit2, 16 digit3, 32 digit1 and 64 phone number,
    * each marking a change in that LiveData. 128 means a new view model and 256 means the first
    * pass. Example: 385 = 256+128+1 is the mask for digit6.
    */
   public long dirtyFlags;
   public final IndexClickListener clickCallbackTwo;
   public final IndexClickListener clickCallbackOne;

   static {
      viewIdMap.put(R.id.img_app_logo, 11);
      viewIdMap.put(R.id.txt_heading_verify_phone_number, 12);
      viewIdMap.put(R.id.txt_subheading_verify_phone_number, 13);
      viewIdMap.put(R.id.txt_heading_edit_number, 14);
      viewIdMap.put(R.id.cl_otp_box, 15);
      viewIdMap.put(R.id.txt_sub_heading_waiting_counter, 16);
   }

   public VerifyPhoneNumberBinding(androidx.databinding.e component, View root) {
      // Collects 17 slots, indices 0 to 16, to match the largest index used in the constructor.
      this(component, root, bindings(component, root));
   }

   // Receives the layout's views, mapped once, and hands them to the base binding.
   private VerifyPhoneNumberBinding(androidx.databinding.e component, View root, Object[] views) {
      // Index order must match the layout's slots. views[16] is the waiting-counter text, mapped
      // by id above.
      super(component, root, (AppCompatButton) views[9], (EditText) views[2], (EditText) views[3], (EditText) views[4], (EditText) views[5], (EditText) views[6], (EditText) views[7], (TextView) views[1], (TextView) views[8], (TextView) views[16]);
      // Each watcher copies one EditText's text into its LiveData on the view model. It does
      // nothing while the view model or that field is null. digit1 to digit6 go to H, I, J, K, L,
      // M, and phoneNumberText goes to N.
      this.inputWatcher1 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit1Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit1);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.H;
               if (field != null) {
                  field.k(digit1Value);
               }
            }

         }
      };
      this.inputWatcher2 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit2Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit2);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.I;
               if (field != null) {
                  field.k(digit2Value);
               }
            }

         }
      };
      this.inputWatcher3 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit3Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit3);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.J;
               if (field != null) {
                  field.k(digit3Value);
               }
            }

         }
      };
      this.inputWatcher4 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit4Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit4);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.K;
               if (field != null) {
                  field.k(digit4Value);
               }
            }

         }
      };
      this.inputWatcher5 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit5Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit5);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.L;
               if (field != null) {
                  field.k(digit5Value);
               }
            }

         }
      };
      this.inputWatcher6 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String digit6Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.digit6);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.M;
               if (field != null) {
                  field.k(digit6Value);
               }
            }

         }
      };
      this.inputWatcher7 = new androidx.databinding.g() {
         @Override
         public final void a() {
            String phoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VerifyPhoneNumberBinding.this.phoneNumberText);
            VerifyPhoneNumberViewModel vm = VerifyPhoneNumberBinding.this.viewModel;
            if (vm != null) {
               androidx.lifecycle.h0<String> field = vm.N;
               if (field != null) {
                  field.k(phoneNumber);
               }
            }

         }
      };
      // All bits set while the views are being tagged. The value is replaced by 256 below.
      this.dirtyFlags = -1L;
      this.btnResendCode.setTag((Object)null);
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
      this.phoneNumberText.setTag((Object)null);
      this.txtVerifyPhoneNumber.setTag((Object)null);
      // Links the root view to this binding so it can be found from the view.
      root.setTag(androidx.databinding.library.a.dataBinding, this);
      // Ids 2 and 1 must match the branches in onIndexClick.
      this.clickCallbackTwo = new IndexClickListener(this, 2);
      this.clickCallbackOne = new IndexClickListener(this, 1);
      synchronized(this) {
         this.dirtyFlags = 256L;
      }
      this.m();
   }

   private static Object[] bindings(androidx.databinding.e bindingComponent, View root) {
      return ViewDataBinding.j(bindingComponent, root, 17, viewIdMap);
   }

   @Override
   public final void onIndexClick(int sourceId) {
      VerifyPhoneNumberViewModel vm;
      if (sourceId != 1) {
         if (sourceId == 2) {
            vm = this.viewModel;
            if (vm != null) {
               vm.k("1");
            }
         }
      } else {
         vm = this.viewModel;
         if (vm != null) {
            vm.k("0");
         }
      }

   }

   // Pushes changed view-model values into the views; bit 256 marks the first binding pass.
   @Override
   public final void d() {
      long dirtyFlagsLocal;
      // The flags are read and cleared under the lock. Changes flagged while this pass runs are
      // kept for the next pass.
      synchronized(this) {
         dirtyFlagsLocal = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      VerifyPhoneNumberViewModel vm = this.viewModel;
      String digit6Text;
      String digit4Text;
      String digit5Text;
      String digit2Text;
      String digit3Text;
      String phoneNumberValue;
      String digit1Text;
      // 511 covers all nine bits. With none set, no view is written.
      if ((511L & dirtyFlagsLocal) != 0L) {
         // A field is refreshed when its own LiveData changed, when the view model was replaced,
         // or on the first pass.
         if ((385L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.M;
            } else {
               value = null;
            }

            // The id passed here must equal the case in k that sets this field's bit. Otherwise
            // its changes would mark the wrong field dirty.
            this.o(0, value);
            if (value != null) {
               digit6Text = value.d();
            } else {
               digit6Text = null;
            }
         } else {
            digit6Text = null;
         }

         if ((386L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.K;
            } else {
               value = null;
            }

            this.o(1, value);
            if (value != null) {
               digit4Text = value.d();
            } else {
               digit4Text = null;
            }
         } else {
            digit4Text = null;
         }

         if ((388L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.L;
            } else {
               value = null;
            }

            this.o(2, value);
            if (value != null) {
               digit5Text = value.d();
            } else {
               digit5Text = null;
            }
         } else {
            digit5Text = null;
         }

         if ((392L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.I;
            } else {
               value = null;
            }

            this.o(3, value);
            if (value != null) {
               digit2Text = value.d();
            } else {
               digit2Text = null;
            }
         } else {
            digit2Text = null;
         }

         if ((400L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.J;
            } else {
               value = null;
            }

            this.o(4, value);
            if (value != null) {
               digit3Text = value.d();
            } else {
               digit3Text = null;
            }
         } else {
            digit3Text = null;
         }

         if ((416L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.H;
            } else {
               value = null;
            }

            this.o(5, value);
            if (value != null) {
               digit1Text = value.d();
            } else {
               digit1Text = null;
            }
         } else {
            digit1Text = null;
         }

         if ((448L & dirtyFlagsLocal) != 0L) {
            LiveData<String> value;
            if (vm != null) {
               value = vm.N;
            } else {
               value = null;
            }

            this.o(6, value);
            if (value != null) {
               phoneNumberValue = value.d();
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

      // Listeners and watchers are attached only on the first pass, so later passes never add them
      // twice.
      if ((dirtyFlagsLocal & 256L) != 0L) {
         this.btnResendCode.setOnClickListener(this.clickCallbackTwo);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit1, null, null, null, this.inputWatcher1);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit2, null, null, null, this.inputWatcher2);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit3, null, null, null, this.inputWatcher3);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit4, null, null, null, this.inputWatcher4);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit5, null, null, null, this.inputWatcher5);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.digit6, null, null, null, this.inputWatcher6);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberText, null, null, null, this.inputWatcher7);
         this.txtVerifyPhoneNumber.setOnClickListener(this.clickCallbackOne);
      }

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
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumberValue);
      }
   }

   @Override
   public final boolean f() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean k(int localFieldId, Object observable, int fieldId) {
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
         default:
            return false;
      }
   }

   @Override
   public final void setViewModel(VerifyPhoneNumberViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 128 is part of every field's mask, so all seven texts are rebound on the next pass.
         this.dirtyFlags |= 128L;
      }
      this.b(11);
      this.m();
   }
}
