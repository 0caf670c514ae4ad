// Stand-in for PayU's SDK (billing, not served): an adapter (R8 name) whose B() closes what it shows.
package com.payu.ui.model.adapters;

public class a {
    public boolean closed;

    public void B() {
        closed = true;
    }
}
