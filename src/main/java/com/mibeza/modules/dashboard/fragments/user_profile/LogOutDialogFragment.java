/*
 * Shows a confirmation dialog built from fragment_logout_dialog. onCreateDialog makes a
 * translucent, untitled dialog centered in the window, and onStart stretches it to full width each
 * time it starts. Once the view exists, it is bound, its two buttons get listeners, and the
 * activity-scoped view model's logOutResult is observed. showToast shows a long toast for any
 * non-null message.
 */
package com.mibeza.modules.dashboard.fragments.user_profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.databinding.BaseFragmentBinding;
import com.mibeza.exoplayer.ViewStateObserver;
import com.mibeza.model.GenericResponse;
import com.mibeza.modules.dashboard.activity.ViewClickListener;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;
import com.mibeza.utils.Resource;

import java.util.LinkedHashMap;

public final class LogOutDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final int DEFAULT_VALUE;
    public LogOutFragmentViewModel viewModel;
    public BaseFragmentBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public LogOutDialogFragment() {
        super(R.layout.fragment_logout_dialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent, no-title theme leaves the inflated layout as the only visible content.
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = getLayoutInflater().inflate(R.layout.fragment_logout_dialog, null);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Run on every start, after super.onStart, so the full-width, content-height size
                // is applied again whenever the dialog returns to the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       // Scoped to the activity, so the view model and any result already in logOutResult outlive
       // this dialog and are shared with other fragments of that activity.
       viewModel = new ViewModelProvider(requireActivity()).get(LogOutFragmentViewModel.class);
        binding = (BaseFragmentBinding) androidx.databinding.DataBindingUtil.bind(view);
        binding.onBindView();
        // Needed for LiveData used in the layout's bindings to update while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        AppCompatButton btnPositive = view.findViewById(ViewIds.btnPositive);
        btnPositive.setOnClickListener(new ViewClickListener(this, 2));

        AppCompatButton btnNo = view.findViewById(ViewIds.btnNegative);
        btnNo.setOnClickListener(new ActionClickListener(this, 2));

       LogOutFragmentViewModel model = viewModel != null ? viewModel : null;
        MutableLiveData<Resource<GenericResponse>> responseLiveData = model.logOutResult;

        // The observer follows this dialog's lifecycle, so a dismissed dialog gets no later result.
        responseLiveData.observe(this, new ViewStateObserver(this,3));


    }


   public final void showToast(String message) {
        // A null message is ignored rather than shown.
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view so no entries outlive it.
        this.cache.clear();
    }
}
