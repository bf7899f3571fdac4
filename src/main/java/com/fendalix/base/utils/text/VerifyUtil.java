/*
 * Static format checks for passwords, mobile numbers, real names and email addresses. Each rejects
 * empty input through CheckUtils before any pattern runs.
 */
package com.fendalix.base.utils.text;

import com.fendalix.base.utils.CheckUtils;

import java.net.IDN;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyUtil {
    /**
     * Used with matches(), so the whole input must be a 1 followed by exactly ten digits, eleven
     * characters in all.
     */
    private static Pattern PHONE_PATTERN = Pattern.compile( "^1\\d{10}" );
    /**
     * Two to five characters in U+4E00–U+9FA5, optionally followed by more such runs, each joined
     * by a middle dot.
     */
    private static Pattern REAL_NAME_PATTERN = Pattern.compile( "[\\u4E00-\\u9FA5]{2,5}(?:·[\\u4E00-\\u9FA5]{2,5})*" );
    private static String ATOM = "[a-z0-9!#$%&\'*+/=?^_`{|}~-]";
    private static final Pattern LOCAL_PATTERN = Pattern.compile( ATOM + "+(\\." + ATOM + "+)*", Pattern.CASE_INSENSITIVE );
    private static String DOMAIN = ATOM + "+(\\." + ATOM + "+)*";
    private static String IP_DOMAIN = "\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\]";
    private static final Pattern DOMAIN_PATTERN = Pattern.compile( DOMAIN + "|" + IP_DOMAIN, Pattern.CASE_INSENSITIVE );

    /**
     * 密码校验
     * @param password 需要验证的密码
     * @return 是否成功
     */
    public static boolean isPassword(String password) {
        // Checks only emptiness and a 24-character ceiling, so 25 characters fail.
        return !CheckUtils.isEmpty( password ) && password.length() <= 24;
    }

    /**
     * 验证手机号
     * @param phone 需要验证的手机号
     * @return 是否成功
     */
    public static boolean isPhone(String phone) {
        return !CheckUtils.isEmpty( phone ) && PHONE_PATTERN.matcher( phone ).matches();
    }

    public static boolean isRealname(String name) {
        return !CheckUtils.isEmpty( name ) && REAL_NAME_PATTERN.matcher( name ).matches();
    }

    public static boolean isEmail(String value) {
        if (CheckUtils.isEmpty( value )) {
            return false;
        }
        // The limit of 3 keeps a second @ visible: a@b@c splits into three parts and is rejected,
        // and so is text with no @.
        String[] parts = value.split( "@", 3 );
        if (parts.length != 2 || parts[0].endsWith( "." ) || parts[1].endsWith( "." )) {
            return false;
        }
        return matchPart( parts[0], LOCAL_PATTERN ) && matchPart( parts[1], DOMAIN_PATTERN );
    }

    private static boolean matchPart(String part, Pattern pattern) {
        boolean result;
        try {
            // Converts non-ASCII labels to ASCII-compatible form before matching. Input it cannot
            // convert throws IllegalArgumentException, which counts as a mismatch.
            String asciiPart = IDN.toASCII( part );
            Matcher matcher = pattern.matcher( asciiPart );
            result = matcher.matches();
        } catch (IllegalArgumentException ignored) {
            result = false;
        }
        return result;
    }

}
