// Stand-in for PayU's SDK (billing, not served): the holder of the open panel (R8 name).
package com.payu.ui.model.widgets;

public class b {
    public static b d;
    public d c;
}
