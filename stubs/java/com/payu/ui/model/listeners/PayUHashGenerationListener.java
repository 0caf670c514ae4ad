// Stand-in for PayU's SDK (billing, not served): the callback the app hands the hash back through.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
