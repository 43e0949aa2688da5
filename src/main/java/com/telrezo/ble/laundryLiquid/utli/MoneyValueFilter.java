package com.telrezo.ble.laundryLiquid.utli;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Limits typed amounts to unsigned decimals with at most decimalDigits (2) digits after the point.
 */
public class MoneyValueFilter extends DigitsKeyListener {

    public MoneyValueFilter() {
        // Unsigned, decimal allowed: the superclass strips signs and extra points before the
        // checks below run.
        super(false, true);
    }


    private int decimalDigits = 2;
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // 首位输入点时补0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // 首位输入非点操作
        if (!source.toString().equals(".") && dest.toString().equals("0")){
            return "";
        }


        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            // A point before the insertion spot means the input lands in the fraction. All digits
            // after the point count, e.g. "12.3" plus one digit gives 4-3+1=2 (accepted); "12.34"
            // plus one gives 3 (refused).
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen-(i+1) + len > decimalDigits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        // Inserting a point: the text after dend becomes fraction digits, e.g. "." at 1 in "1234"
        // gives (4-1)+0=3 > 2, refused.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen-dend) + (end-(i+1)) > decimalDigits)
                    return "";
                else
                    break;
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }


}
