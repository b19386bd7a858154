/*
 * Formats category labels and turns timestamps into relative Chinese phrases. Date strings are
 * parsed with one shared SimpleDateFormat whose pattern is set on each call, and the resulting
 * millisecond time goes to the relative formatter; a failed parse returns the input unchanged.
 */
package com.zalravio.common.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalravio.model.vo.Classify;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InfoFormatUtil {
    private static String NORMAL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * One instance serves all calls, each of which applies its own pattern before parsing.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat();

    public static String formatClassify(@Nullable Classify bigType, @Nullable Classify subType) {
        String typeStr = null;
        // A name of "全部" is treated as no selection; for example, big "A" and sub "B" give "A-B",
        // sub "B" alone gives "B", and neither gives null.
        if (subType != null && !TextUtils.equals(subType.name, "全部")) {
            if (bigType != null) {
                typeStr = String.format("%s-%s", bigType.name, subType.name);
            } else {
                typeStr = subType.name;
            }
        } else if (bigType != null && !TextUtils.equals(bigType.name, "全部")) {
            typeStr = bigType.name;
        }
        return typeStr;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss格式字符串转换成 自己想要的格式
     *
     * @param timeStr 字符串
     */
    public static String getFormatDateString(String timeStr) {
        return getFormatDateString(timeStr, NORMAL_FORMAT);
    }

    /**
     * 将指定格式的时间字符串转换成 自己想要的格式，解析失败时原样返回
     *
     * @param timeStr      字符串
     * @param inputPattern 输入的模式
     */
    public static String getFormatDateString(String timeStr, String inputPattern) {
        try {
            mDateFormat.applyPattern(inputPattern);

            Date date = mDateFormat.parse(timeStr);
            // A null timeStr or a format mismatch throws, is caught below and returns the input
            // string.
            return getFormatDateString(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStr;
    }

    /**
     * 将日期格式化成 大学信息 的格式
     */
    public static String getFormatDateString(long time) {
        // A future time gives a negative offset and so reads as "刚刚"; for example, an offset of 90
        // minutes gives 5,400,000 ms, and integer division makes that "1小时前".
        long offset = System.currentTimeMillis() - time;
        if (offset < 1000 * 60 * 5) {
            //五分钟内
            return "刚刚";
        } else if (offset < 1000 * 60 * 60) {
            //一小时内
            return String.format("%d分钟前", offset / 1000 / 60);
        } else if (offset < 1000 * 60 * 60 * 24) {
            //一天内
            return String.format("%d小时前", offset / 1000 / 60 / 60);
        } else if (offset < 1000L * 60 * 60 * 24 * 30) {
            //一个月内
            return String.format("%d天前", offset / 1000 / 60 / 60 / 24);
        } else if (offset < 1000L * 60 * 60 * 24 * 365) {
            //一年内
            return String.format("%d个月前", offset / 1000L / 60 / 60 / 24 / 30);
        } else {
            return "很久前";
        }
    }
}
