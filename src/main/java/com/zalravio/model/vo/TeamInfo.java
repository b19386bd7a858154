package com.zalravio.model.vo;

import android.os.Parcel;

/**
 * A team-up post. It carries only the Info fields; its audience range is Info.effective_range.
 */
public class TeamInfo extends Info {

    public static final Creator<TeamInfo> CREATOR = new Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(Parcel in) {
            return new TeamInfo(in);
        }

        @Override
        public TeamInfo[] newArray(int size) {
            return new TeamInfo[size];
        }
    };

    public TeamInfo() {
    }

    /**
     * No fields of its own, so it reads exactly what Info.writeToParcel wrote.
     */
    protected TeamInfo(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed type; the inherited getCommentType returns it too.
     */
    @Override
    public String getInfoType() {
        return SCHOOL_TEAM;
    }
}
