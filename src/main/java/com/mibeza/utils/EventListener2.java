/*
 * Callback that delivers a text value paired with an integer.
 */
package com.mibeza.utils;

public interface EventListener2 {
   void onEvent(String text, int value);
}
