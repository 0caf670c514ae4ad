package androidx.browser.customtabs;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of fragment_watch_history (WatchHistoryFragment), which the minifier
 * parked under this name: b root, c progress, d list, e empty text.
 */
public final class f {
    public final ConstraintLayout b;
    public final ProgressBar c;
    public final RecyclerView d;
    public final TextView e;

    public f(ConstraintLayout root, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        this.b = root;
        this.c = progressBar;
        this.d = recyclerView;
        this.e = emptyText;
    }
}
