package com.zalravio.common.selectSchool;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalravio.common.R;
import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.SchoolCampus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The school list of the select-school page: a row per school, with its pinyin initial above the
 * first school of each letter, followed by a row per campus.
 */
class SchoolCampusAdapter extends BaseMultiItemQuickAdapter<SchoolCampusAdapter.Item, BaseViewHolder> {
    static final int TYPE_SCHOOL = 1;
    static final int TYPE_CAMPUS = 2;

    SchoolCampusAdapter() {
        super(null);
        addItemType(TYPE_SCHOOL, R.layout.item_select_school);
        addItemType(TYPE_CAMPUS, R.layout.item_select_campus);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        if (item.type == TYPE_SCHOOL) {
            helper.getView(R.id.tv_letter).setVisibility(item.letter != null ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_letter, item.letter);
            helper.setText(R.id.tv_school_name, item.school.name);
        } else {
            helper.setText(R.id.tv_campus_name, item.campus.name);
        }
    }

    /**
     * shows the schools that match query (all of them for an empty query): a school whose name or
     * pinyin matches keeps all its campuses, any other school only its matching campuses
     */
    void setSchools(List<SchoolCampus> schools, String query) {
        String key = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Item> items = new ArrayList<>();
        String lastLetter = null;
        if (schools != null) {
            for (SchoolCampus school : schools) {
                boolean schoolMatches = matches(school.name, key) || matches(school.pinyin, key);
                List<Campus> campuses = new ArrayList<>();
                if (school.campusList != null) {
                    for (Campus campus : school.campusList) {
                        if (schoolMatches || matches(campus.name, key) || matches(campus.pinyin, key)) {
                            campuses.add(campus);
                        }
                    }
                }
                if (!schoolMatches && campuses.isEmpty()) continue;
                String letter = getLetter(school.pinyin);
                items.add(new Item(TYPE_SCHOOL, school, null, letter.equals(lastLetter) ? null : letter));
                lastLetter = letter;
                for (Campus campus : campuses) {
                    items.add(new Item(TYPE_CAMPUS, school, campus, null));
                }
            }
        }
        setNewData(items);
    }

    /**
     * @return the position of the first school listed under letter or a later one, -1 if none
     */
    int getLetterPosition(String letter) {
        for (int i = 0; i < mData.size(); i++) {
            Item item = mData.get(i);
            if (item.letter != null && item.letter.compareTo(letter) >= 0
                    && ("#".equals(letter) == "#".equals(item.letter))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean matches(String text, String key) {
        return key.isEmpty() || (text != null && text.toLowerCase(Locale.ROOT).contains(key));
    }

    /**
     * the upper-case initial of pinyin, "#" when it does not start with a letter
     */
    static String getLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static class Item implements MultiItemEntity {
        final int type;
        final SchoolCampus school;
        final Campus campus;
        /**
         * the initial shown above this school row, null when it is not the first of its letter
         */
        final String letter;

        Item(int type, SchoolCampus school, Campus campus, String letter) {
            this.type = type;
            this.school = school;
            this.campus = campus;
            this.letter = letter;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
