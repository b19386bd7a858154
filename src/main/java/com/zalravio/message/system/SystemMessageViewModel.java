/*
 * Loads system messages one page at a time for BasePageViewModel. The request sends the page
 * number and page size with the login token to CommentApi, and each response is mapped to a
 * ListResponse of total count and items.
 */
package com.zalravio.message.system;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.model.dto.comment.GetNotificationDTO;
import com.zalravio.model.dto.comment.GetSystemMessageDTO;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.SystemMessage;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class SystemMessageViewModel extends BasePageViewModel<SystemMessage> {
    /**
     * The field initializer runs before the constructor body, so the API is ready when
     * loadRefresh() is called.
     */
    private CommentApi mApi = getApplication().getRetrofitManager().getApi(CommentApi.class);

    public SystemMessageViewModel(@NonNull Application application) {
        super(application);
        // Starts loading the first page as soon as the view model is created.
        loadRefresh();
    }

    @Override
    public Single<ListResponse<SystemMessage>> onLoad(int requestPage, int pageCount) {
        // The paging request is built from GetNotificationDTO.Request, the same type the
        // notification list uses.
        GetNotificationDTO.Request request = new GetNotificationDTO.Request();
        request.one_page_num = pageCount;
        request.page = requestPage;
        return mApi
                .getSystemMessageList(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .map(new Function<GetSystemMessageDTO.Response, ListResponse<SystemMessage>>() {
                    @Override
                    public ListResponse<SystemMessage> apply(GetSystemMessageDTO.Response response) throws Exception {
                        // Pairs the server's totle count with that page's messageList.
                        return new ListResponse<>(response.totle, response.messageList);
                    }
                });
    }
}
