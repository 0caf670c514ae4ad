/*
 * Shows subscription offers as a table: each row is an offer index, and the Basic, Standard and
 * Premium groups in the response each fill their own price label in that row. planType picks one
 * active column, and only that column gets the bright text color, a click listener and the
 * selection background. The selected row is kept in selectedPosition, which the adapter and its
 * three click listeners share. A click updates it, rebinds every row with notifyDataSetChanged and
 * reports the chosen offer to the SubscriptionListener. While nothing is selected, binding row 0
 * of the active column marks it and reports it as the default choice.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.dummy.SubscriptionResponse;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    public final Context context;


    /**
     * Set true when a click selects a new row and false when the already selected row is clicked
     * again; selectedPosition keeps its value in that second case.
     */
    public boolean highlighted;
    public boolean childSelected;
    public final SubscriptionListener listener;
    public final SubscriptionResponse subscriptionResponse;
    /**
     * Holds a row index that onBindViewHolder compares against position; -1 means no offer has
     * been chosen yet.
     */
    public int selectedPosition;
    /**
     * 0, 1 or 2 makes Basic, Standard or Premium the active column; any other value leaves every
     * column inactive, with no listener, no color change and no highlight.
     */
    public final int planType;

    public SubscriptionAdapter(Context context, SubscriptionListener listener, SubscriptionResponse subscriptionResponse,int planType) {
        this.context = context;

        this.listener = listener;
        this.subscriptionResponse = subscriptionResponse;
        this.planType=planType;
        selectedPosition=-1;
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        // The four labels are looked up again on each bind, because the view holder keeps no
        // references to them.
        View itemView = holder.itemView;
        TextView tvBasic = (TextView) requireView(itemView, R.id.tvBasic);
        TextView tvDuartion = (TextView) requireView(itemView, R.id.tvDuartion);
        TextView tvPremium = (TextView) requireView(itemView, R.id.tvPremium);
        TextView tvStandard = (TextView) requireView(itemView, R.id.tvStandard);
        // Every group writes its description into the shared duration label, so the text that
        // remains comes from the last group. A group with fewer than position+1 children is
        // skipped.
        for (int i = 0; i < subscriptionResponse.getSubscription_data().size(); i++) {
            if (position >= subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().size()) {
                continue;
            }
            tvDuartion.setText(subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position).getDescription());
            // Groups are matched by exact name; a group with any other name only updates the
            // duration label.
            switch (subscriptionResponse.getSubscription_data().get(i).getName()){
                case "Basic":{
                    // The price is appended to a rupee sign through string concatenation, whatever
                    // type getPrice returns.
                    tvBasic.setText("₹" + subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position).getPrice());
                    if(planType==0){
                    // All three colors are set whenever the active group is bound, so a recycled
                    // row shows the active column bright and the other two grey.
                    tvBasic.setTextColor( context.getResources().getColor(R.color.text_light));
                    tvStandard.setTextColor( context.getResources().getColor(R.color.grey_color));
                    tvPremium.setTextColor( context.getResources().getColor(R.color.grey_color));

                    // The listener captures the group index i and this row's position, so a click
                    // reports exactly the offer bound here.
                    tvBasic.setOnClickListener(new ChildPlanSelectListener(i,position));

                    // Highlight the offer if it's selected
                    if (selectedPosition == position) {

                        tvBasic.setBackgroundResource(R.drawable.dialog_bg);
                    }

                    else if (selectedPosition != -1 || position != 0) {

                        tvBasic.setBackgroundResource(0);
                    }else{
                        // Here selectedPosition is -1 and position is 0, so this always holds; the
                        // default offer is reported again each time row 0 is rebound before any
                        // click.
                        if(position==0){
                            tvBasic.setBackgroundResource(R.drawable.dialog_bg);
                            listener.onChildSelected(subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position));
                        }
                    }

                } }
                break;
                case "Standard":{
                    tvStandard.setText("₹" + subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position).getPrice());
                    // Mirrors the Basic branch for planType 1, with its own listener class.
                    if(planType==1) {
                        tvBasic.setTextColor(context.getResources().getColor(R.color.grey_color));
                        tvStandard.setTextColor(context.getResources().getColor(R.color.text_light));
                        tvPremium.setTextColor(context.getResources().getColor(R.color.grey_color));

                        tvStandard.setOnClickListener(new ChildPlanSelectListenerAlt(i, position));

                        // Highlight the offer if it's selected
                        if (selectedPosition == position) {

                            tvStandard.setBackgroundResource(R.drawable.dialog_bg);
                        }

                        else if (selectedPosition != -1 || position != 0) {

                            tvStandard.setBackgroundResource(0);
                        } else {
                            if (position == 0) {
                                tvStandard.setBackgroundResource(R.drawable.dialog_bg);
                                listener.onChildSelected(subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position));
                            }
                        }

                    }
                    }
                    break;
                case "Premium":{
                    tvPremium.setText("₹" + subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position).getPrice());
                    // Mirrors the Basic branch for planType 2.
                    if(planType==2) {
                        tvBasic.setTextColor(context.getResources().getColor(R.color.grey_color));
                        tvStandard.setTextColor(context.getResources().getColor(R.color.grey_color));
                        tvPremium.setTextColor(context.getResources().getColor(R.color.text_light));

                        tvPremium.setOnClickListener(new ChildPlanSelectListenerCopy(i, position));

                        // Highlight the offer if it's selected
                        if (selectedPosition == position) {

                            tvPremium.setBackgroundResource(R.drawable.dialog_bg);
                        }

                        else if (selectedPosition != -1 || position != 0) {

                            tvPremium.setBackgroundResource(0);
                        } else {
                            if (position == 0) {
                                tvPremium.setBackgroundResource(R.drawable.dialog_bg);
                                listener.onChildSelected(subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().get(position));
                            }
                        }

                    }
            }
            break;
        }

                            }
                        }

    // Finds a required child view and fails with the view's resource name when it is absent
    private static View requireView(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The inflater comes from the parent's context so the row takes its theme; attachToRoot
         // is false because RecyclerView adds the view itself.
         Context context = parent.getContext();
          LayoutInflater inflater = context.getSystemService(LayoutInflater.class);
        View view = inflater.inflate(R.layout.plan_items, parent, false);

        return new SubscriptionViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // As many rows as the longest plan group has offers.
        int count=0;
        for(int i=0;i<subscriptionResponse.getSubscription_data().size();i++){
            // For groups with 3, 2 and 4 offers the count is 4, and in row 3 the first two groups
            // are skipped during bind.
            count=Math.max(count, subscriptionResponse.getSubscription_data().get(i).getSubscription_child_data().size());
        }
        return count;
    }
/**
 * Handles clicks on the Basic price; position holds the group index and index holds the offer
 * index, in the constructor's (i, index) order.
 */
private class ChildPlanSelectListener implements View.OnClickListener {
        int position,index;
        public ChildPlanSelectListener(int i, int index) {
           this.position = i;
           this.index=index;
        }

        @Override
        public void onClick(View view) {

                // Clicking the selected row again only clears highlighted, so the row stays marked
                // and the offer is still reported below.
                if (selectedPosition == index){
                    highlighted = false;
                } else {
                    highlighted = true;
                    selectedPosition = index;
                }

                // A full refresh is needed because the previously selected row, wherever it is in
                // the list, must drop its background.
                notifyDataSetChanged();

            listener.onChildSelected(subscriptionResponse.getSubscription_data().get(position).getSubscription_child_data().get(index));

        }

    }
/**
 * Same click handling for the Standard price; here the field position holds the group index and i
 * holds the offer index, the reverse of the constructor's parameter names.
 */
private class ChildPlanSelectListenerAlt implements View.OnClickListener {
    int position;
    int i;


    public ChildPlanSelectListenerAlt(int i, int position) {
        this.position = i;
        this.i=position;

    }

    @Override
    public void onClick(View view) {


        if (selectedPosition == i ) {
            highlighted = false;
        } else {
            highlighted = true;
            selectedPosition = i;
        }

        notifyDataSetChanged();
        listener.onChildSelected(subscriptionResponse.getSubscription_data().get(position).getSubscription_child_data().get(i));





    }

    }
/**
 * Same handling as ChildPlanSelectListenerAlt, attached to the Premium price.
 */
private class ChildPlanSelectListenerCopy implements View.OnClickListener {
    int position;
    int i;
    public ChildPlanSelectListenerCopy(int i, int position) {
        this.position = i;
        this.i=position;
    }

    @Override
    public void onClick(View view) {


        if (selectedPosition == i ) {
            highlighted = false;
        } else {
            highlighted = true;
            selectedPosition = i;
        }

        notifyDataSetChanged();

       listener.onChildSelected(subscriptionResponse.getSubscription_data().get(position).getSubscription_child_data().get(i));



    }

}
    /**
     * Holds only the row view; onBindViewHolder finds the labels itself on every bind.
     */
    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public SubscriptionViewHolder(View view) {
            super(view);

        }

    }
}
