/*
 * Local user helper: login records the first login day in MMKV once, and day formats a calendar
 * date relative to now, which U8SDK.isMorrowLogin compares against.
 */
package com.u8.sdk.plugin;

import com.tencent.mmkv.MMKV;
import com.u8.sdk.log.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class U8User {

    public static final String FIRST_LOGIN_DAY = "U8_FIRST_LOGIN_DAY";
    private static U8User instance;

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    private U8User() {

    }

    /** Local guest login: no channel sign-in in this build; keeps the day of the first login. */
    public void login() {
        // Only the first call writes, so later logins never move the stored day.
        if (!MMKV.defaultMMKV().containsKey(FIRST_LOGIN_DAY)) {
            MMKV.defaultMMKV().putString(FIRST_LOGIN_DAY, day(0));
        }
        Log.d("U8User: guest login");
    }

    /** The local calendar day offsetDays from today, as yyyy-MM-dd. */
    public static String day(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        // add also moves the larger fields, so -1 on the first of January gives the last day of
        // December of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, offsetDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
