/*
 * Inflates the subscription layout and picks out the plan list, the plan-item grid and the
 * subscribe button by id; since the constructor is private, inflate is the only way to get an
 * instance.
 */
package com.mibeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;

/** View binding of activity_subscription: the plan list, the price grid and the subscribe button. */
public final class ActivitySubscriptionBinding {
    public final LinearLayout root;
    public final RecyclerView subscriptionRecycler;
    public final RecyclerView plansItemRecycler;
    public final Button btnSubscribe;

    private ActivitySubscriptionBinding(LinearLayout root, RecyclerView subscriptionRecycler, RecyclerView plansItemRecycler,
                                        Button btnSubscribe) {
        this.root = root;
        this.subscriptionRecycler = subscriptionRecycler;
        this.plansItemRecycler = plansItemRecycler;
        this.btnSubscribe = btnSubscribe;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to apply to; the caller
        // attaches root itself.
        View root = inflater.inflate(R.layout.activity_subscription, null, false);
        // The findViewById results are not checked, so a missing id leaves that field null; field
        // names differ from the ids, e.g. rvPlans feeds subscriptionRecycler and rv_Plans_Item
        // feeds plansItemRecycler.
        return new ActivitySubscriptionBinding((LinearLayout) root, root.findViewById(R.id.rvPlans),
                root.findViewById(R.id.rv_Plans_Item), root.findViewById(R.id.btnSubscribe));
    }
}
