/*
 * Displays support tickets. onCreateViewHolder inflates a ticket row. onBindViewHolder looks up
 * the row's four text views and copies the ticket number, subject, date and status of the item at
 * that position into them.
 */
package com.mibeza.modules.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.Data;

import java.util.List;

public final class TicketAdapter extends RecyclerView.Adapter {
    /**
     * Not final, so the list can be replaced from outside; the count and binds read the current
     * one.
     */
    public List<Data> tickets;

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public TicketViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public TicketAdapter(final List tickets) {
        this.tickets = tickets;
    }

    @Override
    public final int getItemCount() {
        // Returns the list size, which is 0 for an empty list; a null list throws.
        return (this.tickets.size() > 0) ? this.tickets.size() : 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        final View itemView = ((TicketViewHolder) holder).itemView;
        // Names the view being looked up, so the exception reports the first missing one; views
        // are checked in the order status, ticket, time, query.
        int missingId = R.id.tvStatus;
        final TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvStatus);
        if (textView4 != null) {
            missingId = R.id.tvTicket;
            final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvTicket);
            if (textView != null) {
                missingId = R.id.tvTime;
                final TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvTime);
                if (textView3 != null) {
                    missingId = R.id.tvquery;
                    final TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvquery);
                    if (textView2 != null) {
                        final LinearLayout root = (LinearLayout) itemView;
                        // The ticket number fills tvTicket, the subject tvquery, the date tvTime
                        // and the status tvStatus.
                        textView.setText(this.tickets.get(index).getTicket());
                        textView2.setText(this.tickets.get(index).getSubject());
                        textView3.setText(this.tickets.get(index).getDate());
                        textView4.setText(this.tickets.get(index).getStatus());
                        return;
                    }
                }
            }
        }
        // Reached only when the row layout lacks one of the four views.
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new TicketViewHolder(viewGroup.getContext().getSystemService(LayoutInflater.class)
                .inflate(R.layout.ticket_item, viewGroup, false));
    }
}
