/*
 * Carries a user's id, nickname, avatar url and school text between screens as a Parcelable. It
 * can be built from an Info item, which joins the school and campus names with a space.
 */
package com.zalravio.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalravio.model.vo.Info;

/**
 * What a list already knows about a user, passed as the "userInfo" extra to the user pages.
 * school is the display text "school campus".
 */
public class BaseUserInfo implements Parcelable {
    public long userId;
    public String nickName;
    public String headUrl;
    public String school;

    public BaseUserInfo() {
    }

    /**
     * the publisher of info
     */
    public BaseUserInfo(Info info) {
        userId = info.userId;
        nickName = info.nickName;
        headUrl = info.headUrl;
        // Without a school, the school field stays null. With schoolName A and campusName B, it
        // becomes "A B".
        if (info.school != null) {
            school = String.format("%s %s", info.school.schoolName, info.school.campusName);
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: id, nickname, avatar url,
     * school. Changing one of the two requires changing the other.
     */
    protected BaseUserInfo(Parcel in) {
        userId = in.readLong();
        nickName = in.readString();
        headUrl = in.readString();
        school = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeString(school);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseUserInfo> CREATOR = new Creator<BaseUserInfo>() {
        @Override
        public BaseUserInfo createFromParcel(Parcel in) {
            return new BaseUserInfo(in);
        }

        @Override
        public BaseUserInfo[] newArray(int size) {
            return new BaseUserInfo[size];
        }
    };
}
