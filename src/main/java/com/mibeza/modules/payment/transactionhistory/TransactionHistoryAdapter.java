/*
 * RecyclerView adapter that shows one row per entry in transactions.getData(). Each bind looks up
 * the row's child views and throws a NullPointerException naming the first one missing. It then
 * fills in order id, plan name, status and amount, turns the expiry and transaction dates from
 * "yyyy-MM-dd HH:mm:ss" text into "dd MMM yyyy", and colours the status by its value. Row count
 * and row content both read the same list by position.
 */
package com.mibeza.modules.payment.transactionhistory;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.TransactionHistoryResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in; getItemCount and every bind call getData() on it, so a null list makes
     * both throw.
     */
    public final TransactionHistoryResponse transactions;

    public TransactionHistoryAdapter(TransactionHistoryResponse historyResponse) {
        super();
        transactions = historyResponse;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the row take layout parameters from the
        // RecyclerView, which adds the view itself.
        LayoutInflater inflater = parent.getContext().getSystemService(LayoutInflater.class);
        return new TransactionHistoryViewHolder(inflater.inflate(R.layout.adapter_transaction_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        TransactionHistoryViewHolder viewHolder = (TransactionHistoryViewHolder) holder;
        View itemView = viewHolder.itemView;
        // Each required view is checked in turn; the first missing one is reported below
        int missingId = R.id.ll_Expiry;
        // The five LinearLayouts and tvPayableAmount are only checked for presence; nothing in
        // this method sets them. The checks run on every bind, since the holder caches no views.
        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_Expiry) != null) {
            missingId = R.id.ll_OrderId;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_OrderId) != null) {
                missingId = R.id.ll_OrderStatus;
                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_OrderStatus) != null) {
                    missingId = R.id.ll_PlanName;
                    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_PlanName) != null) {
                        missingId = R.id.ll_TransactionDate;
                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView,
                                R.id.ll_TransactionDate) != null) {
                            missingId = R.id.tvAmount;
                            TextView tvAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView,
                                    R.id.tvAmount);
                            if (tvAmount != null) {
                                missingId = R.id.tvExpiryDate;
                                TextView tvExpiryDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView,
                                        R.id.tvExpiryDate);
                                if (tvExpiryDate != null) {
                                    missingId = R.id.tvOrderId;
                                    TextView tvOrderId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView,
                                            R.id.tvOrderId);
                                    if (tvOrderId != null) {
                                        missingId = R.id.tvPackName;
                                        TextView tvPackName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(
                                                itemView, R.id.tvPackName);
                                        if (tvPackName != null) {
                                            missingId = R.id.tvPayableAmount;
                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView,
                                                    R.id.tvPayableAmount) != null) {
                                                missingId = R.id.tvSuccessFail;
                                                TextView tvSuccessFail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvSuccessFail);
                                                if (tvSuccessFail != null) {
                                                    missingId = R.id.tvTransactionDate;
                                                    TextView tvTransactionDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvTransactionDate);
                                                    if (tvTransactionDate != null) {
                                                        LinearLayout root = (LinearLayout) itemView;
                                                        // For an order id of 1234 the row reads "Order
                                                        // 1234".
                                                        tvOrderId.setText("Order " + transactions.getData()
                                                                .get(position).getOrder_id());
                                                        String dateString1 = transactions.getData().get(position)
                                                                .getExpire_date();
                                                        // A new formatter is built on each bind. parse reads
                                                        // from the start of the string and throws
                                                        // ParseException when the text does not fit the
                                                        // pattern, for example a date without its time part.
                                                        SimpleDateFormat formatter1 = new SimpleDateFormat(
                                                                "yyyy-MM-dd HH:mm:ss");
                                                        // Starting empty means a failed parse leaves the
                                                        // expiry text blank instead of stopping the bind.
                                                        String printable = "";
                                                        try {
                                                            final Date date1 = formatter1.parse(dateString1);
                                                            // The output uses the default locale, so the
                                                            // abbreviated month name follows the device
                                                            // language; the day is two digits and the year four.
                                                            SimpleDateFormat printFormat1 = new SimpleDateFormat(
                                                                    "dd MMM yyyy");
                                                            printable = printFormat1.format(date1);
                                                        } catch (ParseException e) {
                                                            // The stack trace is printed and binding carries on
                                                            // with the empty text.
                                                            e.printStackTrace();
                                                        }
                                                        tvExpiryDate.setText(printable);

                                                        // Plan name, status and amount are set as returned,
                                                        // with no formatting.
                                                        tvPackName.setText(transactions.getData().get(position)
                                                                .getPlan_name());
                                                        tvSuccessFail.setText(transactions.getData().get(position)
                                                                .getOrder_status());
                                                        tvAmount.setText(transactions.getData().get(position)
                                                                .getAmount());

                                                        String dateString = transactions.getData().get(position)
                                                                .getTransaction_date();

                                                        SimpleDateFormat formatter = new SimpleDateFormat(
                                                                "yyyy-MM-dd HH:mm:ss");
                                                        // Same parse-and-format steps as the expiry date; an
                                                        // unparsable transaction date likewise shows as
                                                        // blank.
                                                        String printable1 = "";
                                                        try {
                                                            final Date date = formatter.parse(dateString);
                                                            SimpleDateFormat printFormat = new SimpleDateFormat(
                                                                    "dd MMM yyyy");
                                                            printable1 = printFormat.format(date);
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                        tvTransactionDate.setText(printable1);
                                                        // Locale.ROOT keeps lowercasing independent of the
                                                        // device language, so "SUCCESS" or "Failed" still
                                                        // matches below; a null status would throw here.
                                                        String status = transactions.getData().get(position)
                                                                .getOrder_status().toLowerCase(Locale.ROOT);

                                                        // areEqual compares null-safely. "failed" gets
                                                        // #F84848, while "success" and every other status,
                                                        // such as "pending", get #F39603.
                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "success")) {

                                                            tvSuccessFail.setTextColor(Color.parseColor("#F39603"));

                                                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(status,
                                                                "failed")) {

                                                            tvSuccessFail.setTextColor(Color.parseColor("#F84848"));
                                                        } else {
                                                            tvSuccessFail.setTextColor((Color.parseColor("#F39603")));
                                                        }
                                                        // Skips the error path below, which only runs when a
                                                        // lookup failed.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first view not found, turned into its full resource name
        // for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Must match the list that onBindViewHolder indexes by position, or a bind would go out of
        // range.
        return transactions.getData().size();
    }

    /**
     * Holds only the row view; the adapter looks up child views on each bind.
     */
    public final class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        public TransactionHistoryViewHolder(View view) {
            super(view);
        }
    }
}
