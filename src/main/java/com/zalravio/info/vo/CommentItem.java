/*
 * Turns a comment or one of its replies into a flat list row. It copies the displayed fields and
 * tags the row with an item type, which the multi-item adapter reads through getItemType.
 */
package com.zalravio.info.vo;

import com.zalravio.model.vo.Comment;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentItem implements MultiItemEntity {

    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_REPLY = 1;

    public int itemType = TYPE_COMMENT;

    public CommentItem(Comment comment) {
        this.commentID = comment.commenID;
        this.nickName = comment.nickName;
        this.comment = comment.comment;
        this.time = comment.commentTime;
        this.headUrl = comment.headUrl;
        this.userId = comment.userID;
    }

    /**
     * A reply row keeps its parent comment's id along with its own replyID. headUrl is not copied,
     * so it stays null for replies.
     */
    public CommentItem(long commentID, Comment.Reply reply) {
        itemType = TYPE_REPLY;
        this.commentID = commentID;
        this.replyID = reply.replyID;
        this.nickName = reply.nickName;
        this.comment = reply.reply;
        this.time = reply.replyTime;
        this.userId = reply.userID;
    }

    public long commentID;
    public Long replyID;
    public String nickName;
    public String headUrl;
    public String comment;
    public String time;
    public String school;
    public long userId;

    @Override
    public int getItemType() {
        return itemType;
    }
}
