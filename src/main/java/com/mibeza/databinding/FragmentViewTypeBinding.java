/*
 * Inflates the view-type fragment layout and gathers its required child views into one immutable
 * holder. inflate looks up each child by id in a fixed order and binds the nested slider through
 * ViewPagerSliderBinding. Only when all six children are found does it build the holder, with the
 * root cast to ConstraintLayout. The first missing child stops the lookup with a
 * NullPointerException that names its id.
 */
package com.mibeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibeza.R;

public final class FragmentViewTypeBinding {
    public final android.widget.Button retryButton;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * inflate stores the ViewPagerSliderBinding made from the slider view here, not the view
     * itself.
     */
    public final ViewPagerSliderBinding sliderBinding;
    public final TextView emptyText;
    public final TextView errorText;
    public final ViewGroup root;

    public FragmentViewTypeBinding(ViewGroup rootView, android.widget.Button retryButton, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, ViewPagerSliderBinding sliderBinding, TextView emptyText, TextView errorText) {
        this.root = rootView;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sliderBinding = sliderBinding;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }

    /**
     * The parent is passed but not attached to, so it only informs layout parameters; the caller
     * must add root to a container itself.
     */
    public static com.mibeza.databinding.FragmentViewTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View persistedView = inflater.inflate(R.layout.fragment_viewtype, parent, false);
        // requiredId is set before each lookup, so when a lookup fails it still holds the id being
        // searched for, and the error at the end reports that id.
        int requiredId = 0;
        android.widget.Button retryButton = null;
        android.widget.ProgressBar progressBar = null;
        androidx.recyclerview.widget.RecyclerView recyclerView = null;
        View sliderBinding = null;
        android.widget.TextView emptyText = null;
        android.widget.TextView errorText = null;
        // Labeled block used as a jump target: any break skips the return and falls through to the
        // throw below, and the block cannot end normally because it ends in a return.
        missingId: {
            requiredId = R.id.button_retry;
            retryButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.button_retry);
            if (retryButton == null) {
                break missingId;
            }

            requiredId = R.id.progress_bar;
            progressBar = (android.widget.ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            requiredId = R.id.rvFragmnetViewTypeVertical;
            recyclerView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.rvFragmnetViewTypeVertical);
            if (recyclerView == null) {
                break missingId;
            }

            requiredId = R.id.slider;
            // Kept as a plain View here; the typed slider binding is made from it only after the
            // null check, because bind needs the view to exist.
            sliderBinding = androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.slider);
            if (sliderBinding == null) {
                break missingId;
            }
            ViewPagerSliderBinding binding_sliderBinding = ViewPagerSliderBinding.bind(sliderBinding);

            requiredId = R.id.text_view_empty;
            emptyText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.text_view_empty);
            if (emptyText == null) {
                break missingId;
            }

            requiredId = R.id.text_view_error;
            errorText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(persistedView, R.id.text_view_error);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with ClassCastException even after every id check has passed.
            return new FragmentViewTypeBinding((ConstraintLayout) persistedView, retryButton, progressBar, recyclerView, binding_sliderBinding, emptyText, errorText);
        }
        // Example: if the layout lacks text_view_empty, the first four lookups pass, requiredId
        // holds R.id.text_view_empty, and the message ends with that id's full resource name.
        final String resource_missingId = persistedView.getResources().getResourceName(requiredId);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resource_missingId));
        throw ex;
    }

}
