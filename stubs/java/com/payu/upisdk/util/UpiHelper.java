// Stand-in for PayU's UPI SDK (billing, not served): the UPI SDK's api helper, which a wrapper keeps.
package com.payu.upisdk.util;

public class UpiHelper {
}
