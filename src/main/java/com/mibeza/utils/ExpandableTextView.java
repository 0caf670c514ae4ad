/*
 * Text view that can show a trimmed copy of long text with a coloured "...See More" suffix, or the
 * full text with "...See Less". setText stores the raw text, rebuilds the trimmed copy and renders
 * through applyDisplayText, and setTrimLength does the same with a new limit. When expanded is
 * true, the trimmed copy is shown; when it is false, the full text is shown.
 */
package com.mibeza.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mibeza.ViewStyleables;
import com.mibeza.modules.dashboard.activity.ViewClickListener;

public final class ExpandableTextView extends AppCompatTextView {
   public boolean expanded;
   public CharSequence originalText;
   public CharSequence displayText;
   public int trimLength;
   public BufferType bufferType;

   public ExpandableTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.expanded = true;
      TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.ExpandableTextView);
      // Index 0 is the first attribute of the styleable, and 200 applies when the attribute is
      // unset.
      this.trimLength = typedArray.getInt(0, 200);
      typedArray.recycle();
      this.setOnClickListener(new ViewClickListener(this, TAG_ID));
   }

   @Override
   public final void setText(CharSequence text, BufferType type) {
      this.originalText = text;
      this.displayText = this.buildTrimmedText();
      this.bufferType = type;
      this.applyDisplayText();
   }

   public final CharSequence buildTrimmedText() {
      CharSequence trimmed;
      // Only text longer than trimLength is cut, so null or short text is shown unchanged.
      if (this.originalText != null && this.originalText.length() > this.trimLength) {
         // The end index is trimLength + 1, so with the default 200 and a 250-character text,
         // characters 0 to 200 (201 characters) stay before the suffix.
         trimmed = (CharSequence)(new SpannableStringBuilder(this.originalText, 0, this.trimLength + 1)).append((CharSequence)Html.fromHtml("<font color=#f3bf6f> ...See More</font>"));
      } else {
         trimmed = this.originalText;
      }

      return trimmed;
   }

   private final CharSequence getDisplayableText() {
      CharSequence text;
      if (this.expanded) {
         text = this.displayText;
      } else {
         //noinspection ConstantConditions
         text = (CharSequence)(new SpannableStringBuilder(this.originalText, 0, this.originalText.length())).append((CharSequence)Html.fromHtml("<font color=#f3bf6f> ...See Less</font>"));
      }

      return text;
   }

   public final void setTrimLength(int trimLength) {
      this.trimLength = trimLength;
      this.displayText = this.buildTrimmedText();
      this.applyDisplayText();
   }

   public final void applyDisplayText() {
      // Calling super.setText avoids re-entering the override, which would otherwise replace
      // originalText with the decorated text.
      super.setText(this.getDisplayableText(), this.bufferType);
   }

   public final CharSequence getOriginalText() {
      return this.originalText;
   }

   public final int getTrimLength() {
      return this.trimLength;
   }

   private static final int TAG_ID = 5;
}
