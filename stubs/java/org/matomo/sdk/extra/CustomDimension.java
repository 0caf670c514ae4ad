// Stand-in for the Matomo Android SDK (not served by any registry): one custom dimension.
package org.matomo.sdk.extra;

public class CustomDimension {
}
