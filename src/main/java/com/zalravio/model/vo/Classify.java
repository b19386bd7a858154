/*
 * Parcelable tree node for a category, holding an id, a name and an optional list of child
 * categories, plus constants naming category sets. Equality and hashing use only id and name, so
 * children don't affect set or map lookups. remveAllType strips children named "全部", and update
 * copies another node's fields in place.
 */
package com.zalravio.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Classify implements Parcelable {

    public static final String STUDENT_COMMUNITY = "SE_STUDENT_COMMUNITY";
    public static final String HELP = "SE_GENERAL";
    public static final String HOUSE_FEATURE = "SE_HOUSE_FEATURE";

    public static final String OLD_GOODS = "SE_RELEASE_OLD_GOODS";

    public static final String BEG_BUY = "SE_BEG_OLD_GOODS";
    public static final String FLEA_MARKET = "SE_ALL_OLD_GOODS";

    public static final String BEG_RENT = "SE_BEG_HOUSE_RENT";
    public static final String HOUSE_CONFIG = "SE_HOUSE_CONFIG";
    /**
     * Same value as RENT_GOODS, so the two constants are interchangeable wherever values are
     * compared.
     */
    public static final String RENT_NO_ALL_GOODS = "SE_GOODS_RENT";

    public static final String COMBINE_TEAM = "SE_COMBINE_TEAM";
    public static final String COMBINE_SHARE = "SE_SHARE";
    public static final String GRADUATION_SALE = "SE_GRADUATION_SALE";
    public static final String RENT_GOODS = "SE_GOODS_RENT";

    public static final String RELEASE_COMBINE_TEAM = "SE_RELEASE_COMBINE_TEAM";
    public static final String RELEASE_STUDENT_COMMUNITY = "SE_RELEASE_STUDENT_COMMUNITY";
    public static final String RELEASE_COMBINE_SHARE = "SE_RELEASE_SHARE";

    public static final Creator<Classify> CREATOR = new Creator<Classify>() {
        @Override
        public Classify createFromParcel(Parcel in) {
            return new Classify(in);
        }

        @Override
        public Classify[] newArray(int size) {
            return new Classify[size];
        }
    };

    /**
     * Builds a new list instead of removing items in place, so the previous children list object
     * is left unmodified.
     */
    public void remveAllType() {
        ArrayList<Classify> list = new ArrayList<>();
        if (children != null) {
            for (Classify classify : children) {
                // The constant-first equals tolerates children whose name is null.
                if (!"全部".equals(classify.name)) {
                    list.add(classify);
                }
            }
        }
        // Assigned even when children was null, so afterwards children is an empty list rather
        // than null.
        children = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals a plain Classify.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Classify classify = (Classify) obj;
        return id == classify.id && Objects.equals(name, classify.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /**
     * Shares the other node's children list by reference, and changes id and name, so a node held
     * as a hash key gets a different hash after this call.
     */
    public void update(Classify classify) {
        this.id = classify.id;
        this.name = classify.name;
        this.children = classify.children;
    }

    public long id;
    public String name;
    public List<Classify> children;

    public Classify() {
    }

    public Classify(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Classify(long id, String name, List<Classify> children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // writeTypedList calls each child's writeToParcel, which recurses down the whole tree.
        dest.writeTypedList(this.children);
    }

    protected Classify(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // Rebuilds children through CREATOR in the order they were written; a null list written
        // above comes back as null.
        this.children = in.createTypedArrayList(Classify.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
