/*
 * An EditText that rejects any typed or pasted text containing emoji-like characters. It does this
 * by making sure an EmojiFilter is always part of its input filter chain. The overridden
 * setFilters appends one to whatever array callers pass, so later calls such as adding a length
 * limit keep emoji blocking. The constructor installs the filter when no filters exist yet. A
 * separate static helper tests single code points against fixed ranges.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

public class FilterEmojiEditText extends AppCompatEditText {
    public FilterEmojiEditText(Context context) {
        this(context, null);
    }

    public FilterEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the empty case needs handling here, because any non-empty array set later goes
        // through the override below and gains the filter there.
        if (getFilters() == null || getFilters().length == 0) {
            setFilters(new InputFilter[]{new EmojiFilter()});
        }
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        if (filters != null) {
            boolean hasAdded = false;
            // Scans for an existing EmojiFilter so that passing the current filters back in, e.g.
            // getFilters() plus one more, does not stack duplicate EmojiFilters.
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof EmojiFilter) {
                    hasAdded = true;
                }
            }

            if (!hasAdded) {
                // For example, [LengthFilter(10)] becomes [LengthFilter(10), EmojiFilter], so the
                // caller's filters run first and emoji blocking comes last.
                InputFilter[] copy = Arrays.copyOf(filters, filters.length + 1);
                copy[copy.length - 1] = new EmojiFilter();

                filters = copy;
            }
        }

        super.setFilters(filters);
    }

    /**
     * 表情过滤
     */
    public class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String value = source.toString();
            if (TextUtils.isEmpty(value)) {
                return value;
            }

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));

                char c = source.charAt(i);

                // A supplementary-plane emoji arrives as a surrogate pair, so its first char
                // already reports SURROGATE. Symbol-category chars and the combining keycap char
                // are caught on their own.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || c == '\u20E3') {
                    source = "";
                    break;
                }
            }

            return source;
        }
    }

    /**
     * 逐个判断码点是否在emoji的unicode码范围内
     */
    public static boolean isEmojiUnicode(int codePoint) {

        // Returns true when the code point falls inside any of the listed inclusive ranges or
        // equals one of the listed single values. The ranges overlap in places, which does not
        // change the result.
        return (codePoint >= 0x1F601 && codePoint <= 0x1F64F) ||
                (codePoint >= 0x2702 && codePoint <= 0x27B0) ||
                (codePoint >= 0x1F680 && codePoint <= 0x1F6C0) ||
                (codePoint >= 0x1F170 && codePoint <= 0x1F251) ||
                (codePoint >= 0x2194 && codePoint <= 0x21AA) ||
                (codePoint >= 0x23AA && codePoint <= 0x23F3) ||
                (codePoint >= 0x25AA && codePoint <= 0x26FD) ||
                (codePoint >= 0x2B05 && codePoint <= 0x2B55) ||
                (codePoint >= 0x1F600 && codePoint <= 0x1F636) ||
                (codePoint >= 0x1F681 && codePoint <= 0x1F6C5) ||
                (codePoint >= 0x1F30D && codePoint <= 0x1F567) ||
                (codePoint == 0x24C2 || codePoint == 0x00A9 || codePoint == 0x2049 ||
                        codePoint == 0x2139 || codePoint == 0x203C || codePoint == 0x20E3 ||
                        codePoint == 0x2122 ||
                        codePoint == 0x2934 || codePoint == 0x2935);
    }
}
