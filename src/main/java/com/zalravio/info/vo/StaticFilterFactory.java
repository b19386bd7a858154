/*
 * Builds the option lists shown in filter menus. Each list is built on the first call and cached
 * in a static field, so every later call returns the same list instance. Lists made with
 * Arrays.asList are fixed-size, while ArrayList-backed ones stay mutable, and any change a caller
 * makes is seen by all later callers. Methods taking a Context read resources only on the first
 * call and ignore the Context on later calls. Most type lists start with an entry whose value is
 * null, followed by one entry per resource string from createFormArray.
 */
package com.zalravio.info.vo;

import android.content.Context;

import com.zalravio.info.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StaticFilterFactory {

    /**
     * Cache for SchoolFilter(); it stays null until that method first runs.
     */
    private static List<FilterItem> SchoolFilter;

    /**
     * Creates one FilterItem per string, using the string as both value and label. A null or empty
     * array gives an empty list, which leaves the caller with only its leading entry.
     */
    private static List<FilterItem> createFormArray(String key, String[] strings) {
        List<FilterItem> list = new ArrayList<>();

        if (strings != null && strings.length > 0) {
            for (String str : strings) {
                list.add(new FilterItem(key, str));
            }
        }

        return list;
    }

    public static List<FilterItem> SchoolFilter() {
        if (SchoolFilter == null) {
            // Values run 1, 2, 3, 4 following the School constants, each paired with KEY_AREA.
            SchoolFilter = Arrays.asList(
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ONLY_CAMPUS, "本校区"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL_SCHOOL, "全校"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL_CITY, "全市校园"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL, "全国校园")
            );
        }
        // Later calls return this same fixed-size instance, so callers must not add to it.
        return SchoolFilter;
    }

    private static List<FilterItem> SchoolAreaFilter;

    public static List<FilterItem> SchoolAreaFilter() {
        if (SchoolAreaFilter == null) {
            // Same as SchoolFilter without the ONLY_CAMPUS entry, so the values are 2, 3 and 4.
            SchoolAreaFilter = Arrays.asList(
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL_SCHOOL, "全校"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL_CITY, "全市校园"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL, "全国校园")
            );
        }
        return SchoolAreaFilter;
    }

    private static List<FilterItem> SchoolCircleFilter;

    public static List<FilterItem> SchoolCircleFilter() {
        if (SchoolCircleFilter == null) {
            // Circle and School constants are mixed here. School.ALL_CITY and School.ALL equal
            // Circle.ALL_CITY and Circle.ALL, so the values come out as 2, 1, 3, 4.
            SchoolCircleFilter = Arrays.asList(
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.Circle.ONLY_CAMPUS_NEW, "本校最新"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.Circle.ONLY_CAMPUS_HOT, "本校热门"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL_CITY, "全市热门"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.School.ALL, "全国热门")
            );
        }
        return SchoolCircleFilter;
    }

    private static List<FilterItem> SchoolCirclechoose;

    public static List<FilterItem> SchoolCircleChooseFilter() {
        if (SchoolCirclechoose == null) {
            // Drops ONLY_CAMPUS_NEW from the circle list, giving the values 1, 3 and 4.
            SchoolCirclechoose = Arrays.asList(
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.Circle.ONLY_CAMPUS_HOT, "本校热门"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.Circle.ALL_CITY, "全市热门"),
                    new FilterItem(FilterItem.KEY_AREA, FilterItem.Circle.ALL, "全国热门")

            );
        }
        return SchoolCirclechoose;
    }

    private static List<FilterItem> NormalSort;

    public static List<FilterItem> NormalSort() {
        if (NormalSort == null) {
            NormalSort = new ArrayList<>();

            // The first entry has a null value and a null sortType, so it names no sort field. The
            // other entries each sort by a field in descending order.
            NormalSort.add(new SortFilterItem(null, "综合排序", null));
            NormalSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            NormalSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return NormalSort;
    }

    /**
     * Shared by circleSort() and OldGoodsSort(). Whichever runs first builds the list, and both
     * then return that same instance, so editing the entries in only one builder has no effect
     * once the other has run.
     */
    private static List<FilterItem> OldGoodsSort;

    public static List<FilterItem> circleSort() {
        if (OldGoodsSort == null) {
            OldGoodsSort = new ArrayList<>();

            OldGoodsSort.add(new SortFilterItem(null, "综合排序", null));
            OldGoodsSort.add(new SortFilterItem("price", "价格最低", SortFilterItem.ASC));
            OldGoodsSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            OldGoodsSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return OldGoodsSort;
    }

    public static List<FilterItem> OldGoodsSort() {

        // Built with the same four options as circleSort, so the result does not depend on which
        // method runs first.
        if (OldGoodsSort == null) {
            OldGoodsSort = new ArrayList<>();

            OldGoodsSort.add(new SortFilterItem(null, "综合排序", null));
            OldGoodsSort.add(new SortFilterItem("price", "价格最低", SortFilterItem.ASC));
            OldGoodsSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            OldGoodsSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return OldGoodsSort;
    }

    private static List<FilterItem> ShareSort;

    public static List<FilterItem> ShareSort() {
        if (ShareSort == null) {
            ShareSort = new ArrayList<>();

            ShareSort.add(new SortFilterItem(null, "综合排序", null));
            ShareSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            ShareSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return ShareSort;
    }

    private static List<FilterItem> RunnerType;

    public static List<FilterItem> RunnerType(Context context) {
        if (RunnerType == null) {
            RunnerType = new ArrayList<>();

            // The label is given explicitly because the value is null; the two-argument
            // constructor would label this entry "null".
            RunnerType.add(new FilterItem(FilterItem.KEY_CLASSIFY, null, "全部类型"));
            RunnerType.addAll(
                    createFormArray(FilterItem.KEY_CLASSIFY, context.getResources()
                            .getStringArray(R.array.RunnerClassify))
            );
        }
        return RunnerType;
    }

    private static List<FilterItem> RunnerSort;

    public static List<FilterItem> RunnerSort() {
        if (RunnerSort == null) {
            RunnerSort = new ArrayList<>();

            RunnerSort.add(new SortFilterItem(null, "综合排序", null));
            // Adds a reward-descending option, so this list has four entries where RunnerFreeSort
            // has three.
            RunnerSort.add(new SortFilterItem("reward", "赏金最高", SortFilterItem.DESC));
            RunnerSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            RunnerSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return RunnerSort;
    }

    private static List<FilterItem> RunnerFreeSort;

    /**
     * Same three options as NormalSort and ShareSort, but cached in its own list, so changing one
     * list does not alter the others.
     */
    public static List<FilterItem> RunnerFreeSort() {
        if (RunnerFreeSort == null) {
            RunnerFreeSort = new ArrayList<>();

            RunnerFreeSort.add(new SortFilterItem(null, "综合排序", null));
            RunnerFreeSort.add(new SortFilterItem("comments", "人气最旺", SortFilterItem.DESC));
            RunnerFreeSort.add(new SortFilterItem("update_time", "最新发布", SortFilterItem.DESC));
        }
        return RunnerFreeSort;
    }

    private static List<FilterItem> HelpType;

    public static List<FilterItem> HelpType(Context context) {
        if (HelpType == null) {
            HelpType = new ArrayList<>();

            // Unlike the other type lists, this first entry uses the two-argument constructor, so
            // its value is the label string itself rather than null.
            HelpType.add(new FilterItem(FilterItem.KEY_CLASSIFY, "全部"));
            HelpType.addAll(
                    createFormArray(
                            FilterItem.KEY_CLASSIFY,
                            context.getResources().getStringArray(R.array.HelpType)
                    )
            );
        }

        return HelpType;
    }


    private static List<FilterItem> InfoType;

    public static List<FilterItem> InfoType(Context context) {

        if (InfoType == null) {
            // Each value is an info type code sent under KEY_INFO_TYPE. Each label comes from a
            // string resource of the Context passed on the first call.
            InfoType = Arrays.asList(
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "OLD_GOODS", context.getString(R.string.info_publish_old_goods)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "BEG_HOUSE_RENT", context.getString(R.string.info_publish_beg_info)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "RUNNER_INFO", context.getString(R.string.info_publish_runner)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "GENERAL", context.getString(R.string.info_publish_help)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "HOUSE_RENT", context.getString(R.string.info_publish_rent_house)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "GOODS_RENT", context.getString(R.string.info_publish_rent_goods)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "FIND_INFO", context.getString(R.string.info_publish_find)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "COMBINE_TEAM", context.getString(R.string.info_publish_team)),
                    new FilterItem(FilterItem.KEY_INFO_TYPE, "SHARE_INFO", context.getString(R.string.info_publish_share))
            );
        }

        return InfoType;
    }

    private static List<FilterItem> HouseType;

    public static List<FilterItem> HouseType(Context context) {
        if (HouseType == null) {
            HouseType = new ArrayList<>();

            HouseType.add(new FilterItem(FilterItem.KEY_HOUSE_TYPE, null, "全部户型"));
            HouseType.addAll(
                    createFormArray(FilterItem.KEY_HOUSE_TYPE, context.getResources()
                            .getStringArray(R.array.HouseType))
            );
        }
        return HouseType;
    }

    private static List<FilterItem> RentTime;

    public static List<FilterItem> RentTime(Context context) {
        if (RentTime == null) {
            RentTime = new ArrayList<>();

            RentTime.add(new FilterItem(FilterItem.KEY_RENT_TIME, null, "全部租期"));
            RentTime.addAll(
                    createFormArray(FilterItem.KEY_RENT_TIME, context.getResources()
                            .getStringArray(R.array.HouseRentTime))
            );
        }
        return RentTime;
    }

    private static List<FilterItem> RentWay;

    public static List<FilterItem> RentWay(Context context) {
        if (RentWay == null) {
            RentWay = new ArrayList<>();

            RentWay.add(new FilterItem(FilterItem.KEY_RENT_WAY, null, "全部方式"));
            RentWay.addAll(
                    createFormArray(FilterItem.KEY_RENT_WAY, context.getResources()
                            .getStringArray(R.array.HouseRentWay))
            );
        }
        return RentWay;
    }

    private static List<FilterItem> HousePrice;

    public static List<FilterItem> HousePrice(Context context) {
        if (HousePrice == null) {
            // Values are price ranges written as strings with a dash: "-499" has no lower bound
            // and "5000-" has no upper bound. Entries without a name show the range itself, such
            // as "1501-2000". The literal key equals KEY_HOUSE_PRICE.
            HousePrice = Arrays.asList(
                    new FilterItem("house_price", null, "不限"),
                    new FilterItem("house_price", "-499", "500以下"),
                    new FilterItem("house_price", "500-1000"),
                    new FilterItem("house_price", "1001-1500"),
                    new FilterItem("house_price", "1501-2000"),
                    new FilterItem("house_price", "2001-2500"),
                    new FilterItem("house_price", "2501-3000"),
                    new FilterItem("house_price", "3001-5000"),
                    new FilterItem("house_price", "5000-", "5000以上")
            );
        }
        return HousePrice;
    }

    private static List<FilterItem> InfoStatus;

    public static List<FilterItem> InfoStatus(Context context) {
        if (InfoStatus == null) {
            // Only two status values with no catch-all entry; the key literal equals
            // KEY_INFO_STATUS.
            InfoStatus = Arrays.asList(
                    new FilterItem("status", "shelf", "有效"),
                    new FilterItem("status", "drop_off", "已失效")
            );
        }
        return InfoStatus;
    }

    private static List<FilterItem> MyInfoSort;

    public static List<FilterItem> MyInfoSort(Context context) {
        if (MyInfoSort == null) {
            MyInfoSort = new ArrayList<>();

            // Both options sort on update_time and differ only in direction, desc before asc.
            MyInfoSort.add(new SortFilterItem("update_time", "最新", SortFilterItem.DESC));
            MyInfoSort.add(new SortFilterItem("update_time", "最早", SortFilterItem.ASC));
        }
        return MyInfoSort;
    }

    /**
     * Unlike the other caches, this field is public. Outside code can read it, or set it to null
     * to make the next Gender() call rebuild the list.
     */
    public static List<FilterItem> Gender;

    public static List<FilterItem> Gender(Context context) {
        if (Gender == null) {
            Gender = new ArrayList<>();

            Gender.add(new FilterItem(FilterItem.KEY_GENDER, null, "全部性别"));
            Gender.addAll(
                    createFormArray(FilterItem.KEY_GENDER, context.getResources()
                            .getStringArray(R.array.Gender))
            );
        }
        return Gender;
    }
}
