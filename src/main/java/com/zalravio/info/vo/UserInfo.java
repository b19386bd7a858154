package com.zalravio.info.vo;

import com.zalravio.model.dto.user.QueryPersonalInfoDTO;

/**
 * The poster's profile as the info detail page needs it: who it is and whether they take chat
 * messages.
 */
public class UserInfo {
    public long userId;
    public String nickName;
    /**
     * True when the user accepts messages (disturbed is "0").
     */
    public boolean enableChat;

    public UserInfo(long userId, QueryPersonalInfoDTO.Response response) {
        this.userId = userId;
        this.nickName = response.nick_name;
        this.enableChat = "0".equals(response.disturbed);
    }
}
