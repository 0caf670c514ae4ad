/*
 * Callback that receives a list of loaded Data items.
 */
package com.mibeza.interfaces;

import com.mibeza.model.Data;

import java.util.List;

public interface DataListener {
    void onDataLoaded(List<Data> data);
}
