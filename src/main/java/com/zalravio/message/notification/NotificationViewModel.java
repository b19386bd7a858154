/*
 * Loads the notification list one page at a time for BasePageViewModel. Each page request sends
 * the page number and page size with the login token to CommentApi, and then maps the response to
 * a ListResponse of total count and items.
 */
package com.zalravio.message.notification;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.model.dto.comment.GetNotificationDTO;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.Notification;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class NotificationViewModel extends BasePageViewModel<Notification> {
    /**
     * The field initializer runs before the constructor body, so the API is ready when
     * loadRefresh() is called there.
     */
    private CommentApi mApi = getApplication().getRetrofitManager().getApi(CommentApi.class);

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        // Starts loading the first page as soon as the view model is created.
        loadRefresh();
    }

    @Override
    public Single<ListResponse<Notification>> onLoad(int requestPage, int pageCount) {
        GetNotificationDTO.Request request = new GetNotificationDTO.Request();
        request.one_page_num = pageCount;
        request.page = requestPage;
        return mApi
                .getNotificationList(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .map(new Function<GetNotificationDTO.Response, ListResponse<Notification>>() {
                    @Override
                    public ListResponse<Notification> apply(GetNotificationDTO.Response response) throws Exception {
                        return new ListResponse<>(response.totle, response.notificationList);
                    }
                });
    }
}
