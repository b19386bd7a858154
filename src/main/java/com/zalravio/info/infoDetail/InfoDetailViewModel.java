/*
 * Backs an info detail screen by holding the current Info, its collect state, the comment being
 * replied to and the poster's profile as LiveData for the view. An Info comes either from a
 * constructor argument or from loadInfo, which picks a detail endpoint by type string. The
 * observer for that fetch stores the result first and then reloads comments and collect status,
 * because onLoad and loadCollectStatus both read mInfo. Comments are paged through the base
 * class's onLoad and flattened by parseResponse, and requestComment posts either a top-level
 * comment or a reply, depending on mReplyComment. setUserID drives a separate lookup of the
 * poster's profile.
 */
package com.zalravio.info.infoDetail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.R;
import com.zalravio.info.vo.CommentItem;
import com.zalravio.info.vo.UserInfo;
import com.zalravio.model.dto.comment.GetInfoCommentDTO;
import com.zalravio.model.dto.comment.PostCommentDTO;
import com.zalravio.model.dto.comment.PostReplyDTO;
import com.zalravio.model.dto.info.CollectDTO;
import com.zalravio.model.dto.info.CollectStatusDTO;
import com.zalravio.model.dto.info.DeleteCollectDTO;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;
import com.zalravio.model.remote.http.HttpException;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.Comment;
import com.zalravio.model.vo.Info;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailViewModel extends BasePageViewModel<CommentItem> {
    /**
     * Null until an Info is passed in or loaded; loadCollectStatus, toggleCollect and
     * requestComment return early while it is null, and onLoad fails.
     */
    private MutableLiveData<Info> mInfo=new MutableLiveData<>();
    /**
     * When set, requestComment posts a reply to this item instead of a top-level comment.
     */
    private MutableLiveData<CommentItem> mReplyComment=new MutableLiveData<>();
    /**
     * Null until loadCollectStatus finishes; toggleCollect treats null like false and sends a
     * collect request.
     */
    private MutableLiveData<Boolean> mIsCollected=new MutableLiveData<>();
    protected MutableLiveData<UserInfo> mUserInfo = new MutableLiveData<>();

    private InfoApi mInfoApi;
    protected UserApi mUserApi;
    private CommentApi mCommentApi;
    /**
     * Poster whose profile goes into mUserInfo; 0 means none is set, and refreshDataIfNeed then
     * does nothing.
     */
    private long mUserID;

    /**
     * Fetches the Info by ID and type; comments and collect status load only after that fetch
     * succeeds, through mInfoObserver.
     */
    public InfoDetailViewModel(@NonNull Application application,long info_id, @NonNull String info_type) {
        super(application);
        mInfoApi=getApplication().getRetrofitManager().getApi(InfoApi.class);
        mUserApi=getApplication().getRetrofitManager().getApi(UserApi.class);
        mCommentApi=getApplication().getRetrofitManager().getApi(CommentApi.class);

        loadInfo(info_id,info_type);
    }

    /**
     * Uses an Info already at hand and loads comments at once; a null info leaves mInfo empty, so
     * that first comment page fails with the error from onLoad.
     */
    public InfoDetailViewModel(@NonNull Application application, @Nullable Info info){
        super(application);
        mInfoApi=getApplication().getRetrofitManager().getApi(InfoApi.class);
        mUserApi=getApplication().getRetrofitManager().getApi(UserApi.class);
        mCommentApi=getApplication().getRetrofitManager().getApi(CommentApi.class);

        if(info != null){
            mInfo.setValue(info);
        }
        loadRefresh();
    }

    /**
     * Returned by getRequestCode in the comment and detail observers, so the loads those observers
     * report can be told apart.
     */
    public static final int REQUEST_COMMENT_CODE=1;
    public static final int REQUEST_INFO_DETAIL=2;

    public LiveData<UserInfo> getUserInfo() {
        return mUserInfo;
    }

    //从服务器加载数据
    public void loadInfo(long info_id,String infoType){
        // An empty type sets the same message as an unknown type and sends no request.
        if(TextUtils.isEmpty(infoType)){
            setMessage("信息类型不存在");
            return;
        }

        GetInfoDTO.DetailRequest request=new GetInfoDTO.DetailRequest();
        request.info_id=info_id;
        ApiRequest<GetInfoDTO.DetailRequest> apiRequest=new ApiRequest<>(request);

        // Stays null for any type string not matched below, and the null check after the switch
        // turns that into a message.
        Single single=null;
        switch (infoType){
            case "GENERAL":
                single=mInfoApi.getHelpDetailInfo(apiRequest);
                break;
            case "GOODS_RENT":
                single=mInfoApi.getGoodsRentDetailInfo(apiRequest);
                break;
            case "HOUSE_RENT":
                single=mInfoApi.getRentHouseDetailInfo(apiRequest);
                break;
            // These four type strings all use the same beg detail endpoint.
            case "BEG_HOUSE_RENT":
            case "beg_buy":
            case "beg_rent":
            case "beg_share":
                single=mInfoApi.getBegDetailInfo(apiRequest);
                break;
            case "OLD_GOODS":
                single=mInfoApi.getOldGoodsDetailInfo(apiRequest);
                break;
            case "SHARE_INFO":
                single=mInfoApi.getShareDetailInfo(apiRequest);
                break;
            case "STUDENT_COMMUNITY":
                single=mInfoApi.getCircleDetailInfo(apiRequest);
                break;
            case "RUNNER_INFO":
                single=mInfoApi.getRunnerDetailInfo(apiRequest);
                break;
            case "FIND_INFO":
                single=mInfoApi.getFindDetailInfo(apiRequest);
                break;
            case "COMBINE_TEAM":
                single=mInfoApi.getTeamDetailInfo(apiRequest);
                break;
            default:break;
        }
        if(single != null){
            single.map(new Function<ApiResponse<? extends Info>, Info>() {
                @Override
                public Info apply(ApiResponse<? extends Info> response) throws Exception {
                    // A negative retcode becomes an HttpException carrying the server's message
                    // and code, so the observer's error path receives it; otherwise the body is
                    // passed on.
                    if (response.response.retcode < 0) {
                        throw new HttpException(response.response.message, response.response.retcode);
                    }
                    return response.body;
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mInfoObserver);
        }else {
            setMessage("信息类型不存在");
        }
    }

    public void loadCollectStatus(){
        Info info=mInfo.getValue();
        if(info == null){
            return;
        }
        // Every beg sub-type is named by the beg kind (Info.BEG_INFO) in the request. The Info keeps
        // its own type, which the detail fragment and the title read.
        String infoType = info instanceof BegInfo ? Info.BEG_INFO : info.getInfoType();

        // Logged-out users are shown as not collected, and no request is sent.
        if(getApplication().getEventManager().getLoginUserEvent().isLogged()) {
            CollectStatusDTO.Request request = new CollectStatusDTO.Request();
            request.info_id = info.id;
            request.info_type = infoType;

            mInfoApi.getCollectStatus(getTokenRequest(request))
                    .doOnSuccess(getApplication().getLoginInvalidFilter())
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewModelLoadObserver<CollectStatusDTO.Response>() {
                        @Override
                        public void onSuccess(CollectStatusDTO.Response response) {
                            super.onSuccess(response);
                            // Only the status string "normal" counts as collected; any other
                            // value, including null, gives false.
                            mIsCollected.setValue(TextUtils.equals(response.status, "normal"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed check is also shown as not collected.
                            mIsCollected.setValue(false);
                        }

                        @Override
                        public boolean dispatchStatusToView() {
                            return false;
                        }

                        @Override
                        public boolean dispatchErrorToView() {
                            return false;
                        }
                    });
        }else {
            mIsCollected.setValue(false);
        }

    }

    public void toggleCollect(){
        Info info=mInfo.getValue();
        if(info == null){
            return;
        }

        // As in loadCollectStatus: beg sub-types are named by the beg kind, the Info is not changed.
        String infoType = info instanceof BegInfo ? Info.BEG_INFO : info.getInfoType();
        // Boolean.TRUE.equals keeps a null status out of the delete branch.
        if(Boolean.TRUE.equals(mIsCollected.getValue())){
            DeleteCollectDTO.Request request=new DeleteCollectDTO.Request();
            request.info_id=info.id;
            request.info_type=infoType;

            mInfoApi.deleteCollect(getTokenRequest(request))
                    .doOnSuccess(getApplication().getLoginInvalidFilter())
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewModelLoadObserver<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            super.onSuccess(aVoid);
                            setMessage("取消收藏");
                            mIsCollected.setValue(false);
                        }
                    });
        }else {
            CollectDTO.Request request=new CollectDTO.Request();
            request.info_id=info.id;
            request.info_type=infoType;
            // With no title, the content is sent as the title of the collected item.
            if(TextUtils.isEmpty(info.title)){
                request.info_title=info.content;
            }else {
                request.info_title=info.title;
            }

            request.info_own_user_id=info.userId;
            if(info.school != null) {
                request.info_school = info.school.schoolName;
                request.info_campus = info.school.campusName;
            }
            // Only the first media entry's URL is sent as the picture, and none is sent for a null
            // or empty list.
            if(info.mediaList != null && info.mediaList.size() > 0){
                request.pic_address=info.mediaList.get(0).url;
            }

            mInfoApi.collectInfo(getTokenRequest(request))
                    .doOnSuccess(getApplication().getLoginInvalidFilter())
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewModelLoadObserver<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            super.onSuccess(aVoid);
                            setMessage("已收藏");
                            mIsCollected.setValue(true);
                        }
                    });
        }
    }


    public MutableLiveData<Info> getInfo(){
        return mInfo;
    }
    public MutableLiveData<Boolean> getIsCollected() {
        return mIsCollected;
    }

    public void setReplyComment(CommentItem replyComment) {
        mReplyComment.setValue(replyComment);
    }

    public MutableLiveData<CommentItem> getReplyComment() {
        return mReplyComment;
    }

    @Override
    public Single<ListResponse<CommentItem>> onLoad(int page, int one_page_num) {
        // Without an Info there is nothing to key the comments on, so the page fails instead of
        // sending a request.
        if(mInfo.getValue() == null){
            return Single.error(new Throwable("信息不存在"));
        }

        GetInfoCommentDTO.Request commentRequest=new GetInfoCommentDTO.Request();
        commentRequest.page=page;
        commentRequest.one_page_num=one_page_num;
        // The comment endpoints get getCommentType rather than getInfoType in the info type field.
        commentRequest.info_type=mInfo.getValue().getCommentType();
        commentRequest.info_id=mInfo.getValue().id;

        return mCommentApi.getInfoComment(new ApiRequest<>(commentRequest))
                .compose(new ResponseTransformer<GetInfoCommentDTO.Response>())
                .map(new Function<GetInfoCommentDTO.Response, ListResponse<CommentItem>>() {
                    @Override
                    public ListResponse<CommentItem> apply(GetInfoCommentDTO.Response response) throws Exception {
                        return parseResponse(response);
                    }
                });
    }

    //转换成 CommentList
    public ListResponse<CommentItem> parseResponse(GetInfoCommentDTO.Response response){
        // Flattens the page so each comment is followed by its replies, and each reply item
        // records the parent's commenID. For example, two comments where the first has three
        // replies yield five items: comment 1, its three replies, then comment 2. A null datas
        // gives an empty list, and the total is still taken from totle.
        List<CommentItem> list=new ArrayList<>();
        if(response.datas != null){
            for (Comment commentInfo : response.datas){
                CommentItem item=new CommentItem(commentInfo);
                list.add(item);
                if(commentInfo.replyList == null){
                    continue;
                }
                for (Comment.Reply reply : commentInfo.replyList){
                    list.add(new CommentItem(commentInfo.commenID,reply));
                }
            }
        }
        return new ListResponse<>(response.totle,list);
    }

    @Override
    public boolean hasMoreData(ListResponse<CommentItem> response) {
        // Paging stops at the first page that comes back empty; a null list counts as empty.
        return response.resultList != null && !response.resultList.isEmpty();
    }

    /**
     * One shared observer serves every comment post, and requestComment checks its loadStatus
     * before sending.
     */
    BaseViewModel.ViewModelLoadObserver<Void> mCommentObserver =new BaseViewModel.ViewModelLoadObserver<Void>(){

        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);
            // After a successful post, the comment list is reloaded so the new entry appears.
            loadRefresh();
            setMessage(R.string.info_comment_success);
        }

        @Override
        public int getRequestCode() {
            return REQUEST_COMMENT_CODE;
        }
    };

    public void requestComment(String content){
        Info info=mInfo.getValue();
        // Nothing is sent without an Info, or while the shared observer's loadStatus is 1.
        if(info == null || mCommentObserver.loadStatus == 1){
            return;
        }

        Single<ApiResponse<Void>> single=null;
        // No reply target means a top-level comment; otherwise the text is posted as a reply to
        // the chosen item.
        if(mReplyComment.getValue()==null){
            PostCommentDTO.Request commentRequest=new PostCommentDTO.Request();
            commentRequest.info_type=info.getCommentType();
            commentRequest.info_id=info.id;
            commentRequest.comment=content;

            single=mCommentApi.postComment(getTokenRequest(commentRequest));
        }else {
            CommentItem comment=mReplyComment.getValue();
            PostReplyDTO.Request replyRequest=new PostReplyDTO.Request();

            replyRequest.info_type=info.getCommentType();
            replyRequest.info_id=info.id;
            replyRequest.comment_id=comment.commentID;
            replyRequest.replied_id=comment.replyID;
            // The reply text is the format string filled with the replied user's nickname,
            // followed by the typed content.
            replyRequest.comment= getApplication().getString(R.string.info_detail_comment_format,comment.nickName)+content;

            single=mCommentApi.postReply(getTokenRequest(replyRequest));
        }

        single.doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCommentObserver);
    }

    /**
     * Stores a loaded Info before reloading, since loadRefresh (through onLoad) and
     * loadCollectStatus both read mInfo.
     */
    BaseViewModel.ViewModelLoadObserver mInfoObserver =new BaseViewModel.ViewModelLoadObserver<Info>(){
        @Override
        public void onSuccess(Info info) {
            super.onSuccess(info);
            mInfo.setValue(info);
            loadRefresh();
            loadCollectStatus();
        }

        @Override
        public int getRequestCode() {
            return REQUEST_INFO_DETAIL;
        }
    };

    @Override
    public void refreshDataIfNeed() {
        if(mUserID == 0) return; // no poster known yet
        // If the cached profile already belongs to this user, it is set again so observers receive
        // it once more without a request.
        if(mUserInfo.getValue() != null && mUserInfo.getValue().userId == mUserID){
            mUserInfo.setValue(mUserInfo.getValue());
        }else {
            // The ID is captured so the response can be checked against mUserID when it arrives.
            final long userID=mUserID;
            QueryPersonalInfoDTO.Request infoRequest=new QueryPersonalInfoDTO.Request();
            infoRequest.user_id=userID;

            mUserApi.queryPersonalInfo(getTokenRequest(infoRequest))
                    .doOnSuccess(getApplication().getLoginInvalidFilter())
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseViewModel.ViewModelLoadObserver<QueryPersonalInfoDTO.Response>(){

                        @Override
                        public void onSuccess(QueryPersonalInfoDTO.Response response) {
                            super.onSuccess(response);
                            // The profile is tagged with the user ID it was requested for, and
                            // is dropped if the user has changed since.
                            if(userID != mUserID) return;
                            UserInfo userInfo=new UserInfo(userID,response);
                            mUserInfo.setValue(userInfo);
                        }
                    });
        }
    }

    /**
     * Each call stores the ID and refreshes the profile at once, reusing the cached profile when
     * the ID matches.
     */
    public void setUserID(long userID) {
        mUserID = userID;
        refreshDataIfNeed();
    }

}
