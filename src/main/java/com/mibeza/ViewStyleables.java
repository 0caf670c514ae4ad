package com.mibeza;

/**
 * Styleable arrays that custom views read, under the name the minifier gave their holder.
 */
public final class ViewStyleables {
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
}
