/*
 * Builds a chat user name from a numeric id; for example, 42 gives "user_42".
 */
package com.zalravio.common.util;

public class ChatUtils {

    public static String formatChatUserName(long userId) {
        return "user_" + userId;
    }
}
