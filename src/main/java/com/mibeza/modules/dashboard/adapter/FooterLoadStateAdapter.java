/*
 * Provides the footer row for a paged list, showing a progress bar while loading and a retry
 * button with text in any other state. onCreateViewHolder inflates viewtype_two_load_state_footer,
 * looks up its three child views by id and builds a ButtonProgressBinding. Each FooterViewHolder
 * wires the button to an ActionClickListener of type 0 on this adapter. The onRetry function is
 * stored for that listener to reach.
 */
package com.mibeza.modules.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.databinding.ButtonProgressBinding;

public final class FooterLoadStateAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {

    /**
     * Kotlin no-argument callback kept for retry. None of this class's own methods call it.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onRetry;

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public final ButtonProgressBinding binding;

        public FooterViewHolder(ButtonProgressBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;

            // The listener is set once per holder in the constructor, not on each bind, because it
            // needs only the adapter and type 0.
            binding.submitButton.setOnClickListener(
                    new ActionClickListener(FooterLoadStateAdapter.this, 0)
            );
        }
    }

    public FooterLoadStateAdapter(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        this.onRetry = onRetry;
    }

    /**
     * LoadStateAdapter by default shows this row only for the Loading and Error states. In
     * practice, "not Loading" here therefore means Error.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0, LoadState loadState) {
        ButtonProgressBinding binding = ((FooterViewHolder) b0).binding;

        // Progress shows only while the state is Loading. The button and text use the opposite
        // test, so the two groups are never visible together.
        binding.progressBar.setVisibility(loadState instanceof LoadState.Loading
                ? View.VISIBLE : View.GONE);

        binding.submitButton.setVisibility(!(loadState instanceof LoadState.Loading)
                ? View.VISIBLE : View.GONE);

        binding.titleText.setVisibility(!(loadState instanceof LoadState.Loading)
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewtype_two_load_state_footer, parent, false);

        // i holds the id currently being checked, so the exception names the first view that is
        // missing.
        int i = R.id.button_retry;
        Button buttonRetry = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_retry);
        if (buttonRetry != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                i = R.id.text_view_error;
                TextView textViewError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_error);
                if (textViewError != null) {
                    ButtonProgressBinding binding =new ButtonProgressBinding(
                                    (LinearLayout) view, buttonRetry, progressBar,
                                    textViewError);
                    return new FooterViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returns null. For example, a layout without
        // progress_bar gives a message naming the progress_bar resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
