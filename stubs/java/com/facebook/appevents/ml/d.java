// Stand-in for facebook-core's model manager (R8 name ml.d) and its task handler (d.b), whose
// fields the served library keeps private. Only the tree's ml library kinds (c, e, f) use them.
package com.facebook.appevents.ml;

import java.io.File;

public final class d {
    private d() {
    }

    public static final class b {
        /** The use case. */
        public String a_4;
        /** The rule file's URL. */
        public String c;
        /** The model version. */
        public int d_4;
        /** The rule file. */
        public File f;
        /** The model. */
        public com.facebook.appevents.ml.b g;
        /** Runs once model and rule file are in. */
        public Runnable h_2;
    }
}
