// Stand-in for Google's datatransport runtime (not served, R8 name r = TransportContext).
package com.google.android.datatransport.runtime;

public class r {
    public String backendName;
}
