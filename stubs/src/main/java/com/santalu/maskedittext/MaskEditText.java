// Stand-in for the MaskEditText library, which no registry serves: an AppCompatEditText with the
// view constructors, inflated from layouts. The callers set and read plain text and strip any
// mask characters themselves, so no mask is applied.
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
