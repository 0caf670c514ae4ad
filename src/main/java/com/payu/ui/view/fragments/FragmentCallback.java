/*
 * Marker interface with no methods; it declares no contract.
 */
package com.payu.ui.view.fragments;

public interface FragmentCallback {
}
