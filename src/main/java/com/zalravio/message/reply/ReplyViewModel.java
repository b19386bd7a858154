/*
 * Sends one reply to a notification through CommentApi. A single shared load observer tracks the
 * request status, blocks a second send while one is running, and sets a success message when the
 * server accepts the reply.
 */
package com.zalravio.message.reply;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.comment.PostReplyDTO;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.Notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplyViewModel extends BaseViewModel {

    /**
     * The same observer serves every request; the dialog reads its load status to know when to
     * dismiss, and on success the base handling runs before the message is set.
     */
    ViewModelLoadObserver<Void> mCommentObserver = new ViewModelLoadObserver<Void>() {
        @Override
        public void onSuccess(Void requestData) {
            super.onSuccess(requestData);
            setMessage("回复成功");
        }
    };
    private CommentApi mCommentApi = getApplication().getRetrofitManager().getApi(CommentApi.class);

    public ReplyViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestComment(Notification notification, String comment) {
        // A null notification sends nothing, and no new request starts while the observer's status
        // is 1.
        if (notification == null) {
            return;
        }

        // 1: a request is already in progress
        if (mCommentObserver.loadStatus == 1) {
            return;
        }

        // The request names the info, the comment and the replied-to id taken from the
        // notification.
        PostReplyDTO.Request request = new PostReplyDTO.Request();
        request.info_type = notification.infoType;
        request.info_id = notification.infoID;
        request.comment_id = notification.commentID;
        request.replied_id = notification.replyID;
        // The reply text is prefixed with the addressee, so nick "Ann" and text "ok" become "回复
        // Ann：ok".
        request.comment = String.format("回复 %s：%s", notification.nick, comment);

        // The call runs on a new thread and its result arrives on the main thread; the
        // login-invalid filter sees the raw response before ResponseTransformer unwraps it.
        mCommentApi.postReply(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCommentObserver);
    }
}
