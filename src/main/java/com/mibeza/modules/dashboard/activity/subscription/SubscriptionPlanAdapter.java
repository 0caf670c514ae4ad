/*
 * Shows one selectable plan box for each SubscriptionData in the response. Each bound row gets a
 * type-0 SubscriptionItemClickListener, which reports the plan to listener, stores
 * selectedPosition and rebinds all rows. Binding then picks the selected or unselected background
 * and the check view's visibility from selectedPosition. While nothing is chosen, binding row 0
 * also reports it to the listener as the default plan.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.dummy.SubscriptionData;
import com.mibeza.model.dummy.SubscriptionResponse;

public final class SubscriptionPlanAdapter extends RecyclerView.Adapter {

    public final SubscriptionListener listener;
    public final SubscriptionResponse subscriptionResponse;
    /**
     * -1 means no plan chosen yet. Only the click listener changes it; nothing here resets it.
     */
    public int selectedPosition = -1;

    public SubscriptionPlanAdapter(SubscriptionListener listener, SubscriptionResponse subscriptionResponse) {
        this.listener = listener;
        this.subscriptionResponse = subscriptionResponse;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works only with holders from onCreateViewHolder. Child views are searched on every bind
        // rather than kept in the holder.
        RecyclerView.ViewHolder planViewHolder = (PlanViewHolder) holder;
        View itemView = planViewHolder.itemView;
        // Each required child view is checked in turn; the id of the first missing one is reported.
        int missingId = R.id.flParent;
        if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.flParent) != null) {
            missingId = R.id.ivCheck;
            ImageView checkView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ivCheck);
            if (checkView != null) {
                // The item root itself must be a RelativeLayout. flParent is only checked to
                // exist, and the background goes on the root.
                View parentLayout = (RelativeLayout) itemView;
                TextView planNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvPlanname);
                if (planNameView != null) {
                    planNameView.setText(((SubscriptionData) subscriptionResponse.getSubscription_data().get(position)).getName());
                    planViewHolder.itemView.setOnClickListener(new SubscriptionItemClickListener(this, position, 0));
                    int selected = selectedPosition;
                    // Example with three plans: with selectedPosition -1, row 0 binds as selected
                    // and rows 1 and 2 as unselected. After a tap on row 2, row 2 binds as
                    // selected and rows 0 and 1 as unselected.
                    if (selected == position) {
                        parentLayout.setBackgroundResource(R.drawable.dialog_bg);
                        checkView.setVisibility(0);
                    } else if (selected != -1 || position != 0) {
                        parentLayout.setBackgroundResource(R.drawable.planboxunselected);
                        checkView.setVisibility(8);
                    } else if (position == 0) {
                        // Nothing chosen yet: the first plan is selected by default.
                        parentLayout.setBackgroundResource(R.drawable.dialog_bg);
                        checkView.setVisibility(0);
                        // Runs on every bind of row 0 while selectedPosition is -1, so rebinding
                        // that row can report the default plan more than once.
                        listener.onPlanSelected(subscriptionResponse, position);
                    }
                    return;
                }
                // Reached only when tvPlanname is missing, so the error names it rather than
                // ivCheck.
                missingId = R.id.tvPlanname;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        return new PlanViewHolder(parent.getContext().getSystemService(LayoutInflater.class).inflate(R.layout.plan_layout, parent, false));
    }

    @Override
    public final int getItemCount() {
        // The count is read from the response on each call, so it follows the current size of its
        // plan list.
        return subscriptionResponse.getSubscription_data().size();
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public PlanViewHolder(View itemView) {
            super(itemView);
        }
    }
}
