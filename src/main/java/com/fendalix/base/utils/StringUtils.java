package com.fendalix.base.utils;

import com.fendalix.base.utils.date.LojaDateUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Display text for prices (kept in fen), time ranges and city names.
 */
public class StringUtils {

    /**
     * 15050 fen gives "¥150.5".
     */
    public static String getFormatPrice(long price) {
        return "¥" + toYuan(price);
    }

    /**
     * 15000 fen gives "150元".
     */
    public static String getFormatPriceYuan(long price) {
        return toYuan(price) + "元";
    }

    private static String toYuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * The begin date and both clock times, e.g. "2015.06.08 09:00 - 12:00".
     */
    public static String getDateRangeString(long begin, long end) {
        return LojaDateUtils.format(begin, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA))
                + LojaDateUtils.format(end, new SimpleDateFormat(" - HH:mm", Locale.CHINA));
    }

    /**
     * Located city names end in "市" ("杭州市"), stored ones do not ("杭州").
     */
    public static String getSimplifyCityName(String name) {
        return name != null && name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
