// Stand-in for PayU's SDK (billing, not served): the "other payment options" page; the stand-in
// lists the checkout's payment modes, each of which ends unpaid.
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.PaymentOptionsAdapter;
import com.payu.ui.viewmodel.CheckoutViewModel;

public class PayUOtherOptionsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        CheckoutViewModel viewModel = new ViewModelProvider(requireActivity()).get(CheckoutViewModel.class);
        list.setAdapter(new PaymentOptionsAdapter(viewModel, viewModel.convenienceAmount.getValue()));
        return list;
    }
}
