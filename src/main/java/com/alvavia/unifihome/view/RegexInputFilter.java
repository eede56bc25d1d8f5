/*
 * InputFilter that accepts an edit only when the full resulting text matches a regular expression
 * given at construction.
 */
package com.alvavia.unifihome.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter
{
    public static final String PATTERN = "^[A-Z]{2}\\d{3}$";
    /**
     * Also accepts prefixes of PATTERN, either zero to two capitals or two capitals followed by up
     * to three digits, so partly typed text still passes.
     */
    public static final String RUNNING_PATTERN = "^([A-Z]{2}\\d{3}|[A-Z]{2}\\d{0,3}|[A-Z]{0,2})$";
    public final String patternFormat;
    private final Pattern pattern;

    public RegexInputFilter(String pattern)
    {
        this.patternFormat = pattern;
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // text as it would look after the edit replaces dest[dstart, dend) with source[start, end)
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches())
        {
            // An empty string replaces the incoming text with nothing, while null accepts the
            // source as typed.
            return "";
        }
        return null;
    }
}
