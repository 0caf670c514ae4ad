// Stand-in for PayU's SDK (billing, not served): the merchant's look settings (none set: the screens keep their defaults).
package com.payu.base.models;

import java.util.ArrayList;

public class BaseConfig {
    private String primaryColor;
    private String primaryColorAccent;
    private String baseTextColor;
    private ArrayList<CustomNote> customNoteDetails;

    public String getPrimaryColor() { return primaryColor; }
    public String getPrimaryColorAccent() { return primaryColorAccent; }
    public String getBaseTextColor() { return baseTextColor; }
    public ArrayList<CustomNote> getCustomNoteDetails() { return customNoteDetails; }
}
