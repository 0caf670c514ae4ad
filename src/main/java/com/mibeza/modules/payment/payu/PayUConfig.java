package com.mibeza.modules.payment.payu;

/** The PayU environment the app runs its payments against. */
public enum PayUConfig {
  PRODUCTION
}
