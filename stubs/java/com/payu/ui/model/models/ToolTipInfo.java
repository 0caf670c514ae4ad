// Stand-in for PayU's SDK (billing, not served): a tooltip's title, text and picture.
package com.payu.ui.model.models;

public class ToolTipInfo {
    public final String title;
    public final String description;
    public final Integer image;

    public ToolTipInfo(String title, String description, Integer image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }
}
