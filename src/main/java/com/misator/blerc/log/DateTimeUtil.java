package com.misator.blerc.log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Year, month and day, for example 2024/03/09.
     */
    public static final SimpleDateFormat format_yyyyMMdd_3 = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
}
