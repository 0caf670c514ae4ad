/*
 * Data binding mapper that turns an inflated layout resource id plus the root view's tag into the
 * matching generated binding class. A static sparse array first maps each supported resource id to
 * a small local constant. getDataBinder then switches on that constant and compares the view tag,
 * which tells the default layout folder from the layout-large one, to pick the binding.
 * getLayoutId does the reverse lookup from tag to resource id, and collectDependencies adds the
 * library's own mapper alongside this one.
 */
package com.mibeza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibeza.databinding.ConfirmDialogBinding;
import com.mibeza.databinding.ConfirmDialogBinding2;
import com.mibeza.databinding.ContactUsFragmentBinding;
import com.mibeza.databinding.ForgotPasswordBinding2;
import com.mibeza.databinding.ForgotPasswordFormBinding;
import com.mibeza.databinding.LoginEmailBinding2;
import com.mibeza.databinding.LoginEmailWithProgressBinding;
import com.mibeza.databinding.LoginOptionsBinding;
import com.mibeza.databinding.LogoScreenBinding;
import com.mibeza.databinding.PhoneLoginBinding;
import com.mibeza.databinding.ResetPasswordBinding;
import com.mibeza.databinding.ResetPasswordFragmentBinding;
import com.mibeza.databinding.SignUpEmailBinding2;
import com.mibeza.databinding.SignUpEmailBindingImpl;
import com.mibeza.databinding.SingleButtonDialogBinding;
import com.mibeza.databinding.SplashLogoBinding;
import com.mibeza.databinding.TwoButtonDialogBinding;
import com.mibeza.databinding.UserProfileBindingImpl;
import com.mibeza.databinding.VerifyEmailBinding2;
import com.mibeza.databinding.VerifyPhoneNumberBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run from 1 to 15, leaving 0 unused because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as an unsupported layout.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;
  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 2;
  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 3;
  private static final int LAYOUT_ACTIVITYLOGINREGISTERPHONENUMBER = 4;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 5;
  private static final int LAYOUT_ACTIVITYSIGNUPEMAIL = 6;
  private static final int LAYOUT_ACTIVITYSPLASH = 7;
  private static final int LAYOUT_ACTIVITYVERIFYPHONENUMBER = 8;
  private static final int LAYOUT_ACTIVITYVERIFYDETAILS = 9;
  private static final int LAYOUT_FRAGMENTCONTACTUS = 10;
  private static final int LAYOUT_FRAGMENTLOGOUTDIALOG = 11;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 12;
  private static final int LAYOUT_SUBSCRIPTIONDIALOG = 13;
  private static final int LAYOUT_SUBSCRIPTIONSUCUSSDIALOG = 14;
  private static final int LAYOUT_VERSIONUPDATE = 15;

  /**
   * The capacity of 15 matches the fifteen layouts put below. A layout added here also needs a new
   * constant, a switch case and its tag entries in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIds.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    layoutIds.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    layoutIds.put(R.layout.activity_login_register_phone_number, LAYOUT_ACTIVITYLOGINREGISTERPHONENUMBER);
    layoutIds.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    layoutIds.put(R.layout.activity_sign_up_email, LAYOUT_ACTIVITYSIGNUPEMAIL);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_verify_phone_number, LAYOUT_ACTIVITYVERIFYPHONENUMBER);
    layoutIds.put(R.layout.activity_verifydetails, LAYOUT_ACTIVITYVERIFYDETAILS);
    layoutIds.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    layoutIds.put(R.layout.fragment_logout_dialog, LAYOUT_FRAGMENTLOGOUTDIALOG);
    layoutIds.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIds.put(R.layout.subscription_dialog, LAYOUT_SUBSCRIPTIONDIALOG);
    layoutIds.put(R.layout.subscription_sucuss_dialog, LAYOUT_SUBSCRIPTIONSUCUSSDIALOG);
    layoutIds.put(R.layout.version_update, LAYOUT_VERSIONUPDATE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
      // Returns a one-element list holding the data binding library's base-adapters mapper, so the
      // framework consults that mapper as well.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login_email maps to 2, while an id never put in layoutIds gives
    // 0, skips the switch and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated root carries a tag of the form folder/name_0, and without it the variant
      // can't be told apart, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Where a layout has two tags, the binding is chosen by resource folder: for
        // activity_forgot_password, a layout/ tag gives ForgotPasswordBinding2 and a layout-large/
        // tag gives ForgotPasswordFormBinding. Any other tag throws IllegalArgumentException
        // naming the layout and the tag received.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding2(component, view);
          }
          if("layout-large/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if("layout/activity_login_email_0".equals(tag)) {
            return new LoginEmailWithProgressBinding(component, view);
          }
          if("layout-large/activity_login_email_0".equals(tag)) {
            return new LoginEmailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        // A layout with a single folder accepts only its layout/ tag, so a copy of this layout
        // placed in another resource folder would throw here until a branch is added.
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          if("layout/activity_login_register_0".equals(tag)) {
            return new LoginOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREGISTERPHONENUMBER: {
          if("layout/activity_login_register_phone_number_0".equals(tag)) {
            return new PhoneLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register_phone_number is invalid. Received: " + tag);
        }
        // Each tag matches at most one branch, so the order of the checks does not change the
        // result. Here the large tag gives ResetPasswordBinding and the default tag gives
        // ResetPasswordFragmentBinding.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if("layout-large/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordBinding(component, view);
          }
          if("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPEMAIL: {
          if("layout/activity_sign_up_email_0".equals(tag)) {
            return new SignUpEmailBindingImpl(component, view);
          }
          if("layout-large/activity_sign_up_email_0".equals(tag)) {
            return new SignUpEmailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_email is invalid. Received: " + tag);
        }
        // The large tag gives LogoScreenBinding and the default tag gives SplashLogoBinding.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout-large/activity_splash_0".equals(tag)) {
            return new LogoScreenBinding(component, view);
          }
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONENUMBER: {
          if("layout/activity_verify_phone_number_0".equals(tag)) {
            return new VerifyPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYDETAILS: {
          if("layout/activity_verifydetails_0".equals(tag)) {
            return new VerifyEmailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactUsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUTDIALOG: {
          if("layout/fragment_logout_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if("layout/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONDIALOG: {
          if("layout/subscription_dialog_0".equals(tag)) {
            return new TwoButtonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONSUCUSSDIALOG: {
          if("layout/subscription_sucuss_dialog_0".equals(tag)) {
            return new SingleButtonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_sucuss_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VERSIONUPDATE: {
          if("layout/version_update_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for version_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because every case in the switch either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: an empty array gives null at once. For a registered layout the first root
   * must carry a tag or the method throws, and every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Root tag to layout id, as DataBindingUtil.bind(View) looks it up; an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested class, so it is built only on the first use of getLayoutId. Both
    // layout/activity_splash_0 and layout-large/activity_splash_0 give R.layout.activity_splash.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The layouts' variable names are not in this build, so no BR id is named here; the adapters'
   * mapper names "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Twenty keys, one per tag: activity_forgot_password, activity_login_email,
     * activity_reset_password, activity_sign_up_email and activity_splash each appear twice, for
     * the default and large folders, and both entries point at the same resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout-large/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout-large/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_login_register_phone_number_0", R.layout.activity_login_register_phone_number);
      sKeys.put("layout-large/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_sign_up_email_0", R.layout.activity_sign_up_email);
      sKeys.put("layout-large/activity_sign_up_email_0", R.layout.activity_sign_up_email);
      sKeys.put("layout-large/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_verify_phone_number_0", R.layout.activity_verify_phone_number);
      sKeys.put("layout/activity_verifydetails_0", R.layout.activity_verifydetails);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_logout_dialog_0", R.layout.fragment_logout_dialog);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/subscription_dialog_0", R.layout.subscription_dialog);
      sKeys.put("layout/subscription_sucuss_dialog_0", R.layout.subscription_sucuss_dialog);
      sKeys.put("layout/version_update_0", R.layout.version_update);
    }
  }
}
