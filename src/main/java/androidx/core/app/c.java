package androidx.core.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The app's outlined scene-transition helper: the options that carry the app logo over to the
 * next screen. The shared element is named after the view's id.
 */
public final class c {
    public final ActivityOptionsCompat options;

    private c(ActivityOptionsCompat options) {
        this.options = options;
    }

    public static c a(Activity activity, View view) {
        return new c(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, view.getResources().getResourceEntryName(view.getId())));
    }

    public final Bundle b() {
        return options.toBundle();
    }
}
