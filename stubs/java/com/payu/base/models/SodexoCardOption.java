// Stand-in for PayU's SDK (billing, not served): a Sodexo meal card.
package com.payu.base.models;

public class SodexoCardOption extends SavedCardOption {
}
