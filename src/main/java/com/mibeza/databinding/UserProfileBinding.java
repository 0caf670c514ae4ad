/*
 * Abstract base binding for a user profile screen, holding final references to its input fields,
 * labels, avatar, progress bar, save button and country spinner, plus a protected
 * UserProfileViewModel. A subclass supplies setViewModel and the binding logic.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final EditText emailInput;

    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final TextView birthdayLabel;
    public final EditText phoneInput;
    public final CircleImageView avatarImage;
    public final TextView displayNameLabel;
    public final TextView genderLabel;
    public final ProgressBar progressBar;
    public final AppCompatButton saveButton;
    public final AppCompatSpinner countrySpinner;
    protected UserProfileViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public UserProfileBinding(Object obj, View view, AppCompatButton appCompatButton, TextView textView, EditText editText, EditText editText2, EditText editText3, EditText editText4, CircleImageView circleImageView, TextView textView2, ProgressBar progressBar, AppCompatSpinner appCompatSpinner, TextView textView3) {
        // 4 is the count of local observable slots a subclass may register. The three TextViews
        // are not adjacent: the first becomes displayNameLabel, the second genderLabel and the
        // third birthdayLabel, while the four EditTexts fill first name, last name, email and
        // phone in that order.
        super(obj, view, 4);
        this.saveButton = appCompatButton;
        this.displayNameLabel = textView;
        this.firstNameInput = editText;
        this.lastNameInput = editText2;
        this.emailInput = editText3;
        this.phoneInput = editText4;
        this.avatarImage = circleImageView;
        this.genderLabel = textView2;
        this.progressBar = progressBar;
        this.countrySpinner = appCompatSpinner;
        this.birthdayLabel = textView3;
    }

    /**
     * Returns the stored model, which stays null until something assigns the protected field.
     */
    public UserProfileViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(UserProfileViewModel userProfileViewModel);
}
