/*
 * Works out an age in whole years from a 15- or 18-character ID number. It validates the number,
 * reads the birth date stored from index 6, and compares that date with today.
 */
package com.galnobex.app.utils;

import java.util.Calendar;

/**
 * 根据身份证计算年龄
 */

public class IdCardUtils {
    /**
     * 功能：根据身份证的号码算出当前身份证的年龄
     */
    public static int getAgeFromIdCard(String idCard) {
        // An invalid number gives -1, which callers must tell apart from a real age.
        if (!isIdCardNum(idCard)) {
            return -1;
        }

        // Reads the 8 characters from index 6 as yyyyMMdd; a 15-digit number holds yyMMdd there, read as 19yy.
        String dates = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        // 获取出生年月日
        int year = Integer.parseInt(dates.substring(0, 4));
        int month = Integer.parseInt(dates.substring(4, 6));
        int day = Integer.parseInt(dates.substring(6, 8));
        Calendar cal = Calendar.getInstance();
        int yearMinus = cal.get(Calendar.YEAR) - year;
        // Calendar months start at 0, hence the +1. The year difference drops by one when this
        // year's birthday is still ahead. For example, with a birthday in month 8 on day 15,
        // checked in month 8 on day 10 with yearMinus 24, dayMinus is 1 and the result is 23.
        int monthMinus = cal.get(Calendar.MONTH) + 1 < month ? 1 : 0;
        int dayMinus = (cal.get(Calendar.MONTH) + 1 == month && cal.get(Calendar.DATE) < day) ? 1 : 0;
        return monthMinus != 0 || dayMinus != 0 ? yearMinus - 1 : yearMinus;
    }

    public static boolean isIdCardNum(String idCard) {

        // Accepts 15 digits, or 17 digits followed by a digit or X/x. Only length and characters
        // are checked, not whether the date is real.
        String REGEX_ID_CARD = "^\\d{15}$|^\\d{17}[0-9Xx]$";

        // 判断位数
        if (!idCard.matches(REGEX_ID_CARD)) {
            System.out.println("Format Error!");
            return false;
        }
        return true;
    }

}
