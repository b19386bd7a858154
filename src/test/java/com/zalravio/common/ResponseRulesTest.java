/*
 * Checks two rules, with the app set up again before each test. The first test passes ApiResponse
 * objects, some built by hand and one fetched through the app's Retrofit API, into
 * ResponseTransformer and checks which become a value and which become an HttpException. The
 * second test logs a user in with a token, sends a request with that token through the app's
 * login-invalid filter, and checks that the answer fails with TOKEN_INVALID and leaves no user
 * logged in.
 */
package com.zalravio.common;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.PostFeedbackDTO;
import com.zalravio.model.dto.user.LoginDTO;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;
import com.zalravio.model.remote.http.HttpException;
import com.zalravio.model.remote.http.ReturnCode;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import stubserver.StubServer;

/**
 * The rules every request rests on: how ResponseTransformer unwraps an answer, and how an answer
 * saying the token is no longer valid logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Runs before every test, so no login or cached state from one test reaches the next.
     */
    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void transformerUnwrapsTheBodyOrFailsWithTheRetcode() {
        // A retcode of 0 with a body emits the body itself.
        Single.just(new ApiResponse<>(0, "", "body")).compose(new ResponseTransformer<String>())
                .test().assertValue("body");

        // A non-zero retcode becomes an HttpException that carries the same retcode and uses the
        // answer's text as its message.
        TestObserver<String> failed = Single.just(new ApiResponse<String>(-2, "参数错误"))
                .compose(new ResponseTransformer<String>()).test();
        failed.assertError(e -> e instanceof HttpException && ((HttpException) e).getRetCode() == -2
                && "参数错误".equals(e.getMessage()));

        // a Void answer has no body and still succeeds, a typed one without its body fails
        SendCaptchaDTO.Request captcha = new SendCaptchaDTO.Request();
        captcha.phone = "13800000001";
        captcha.type = SendCaptchaDTO.TYPE_LOGIN;
        // Unlike the Single.just cases, this request really goes through Retrofit. awaitDone
        // blocks for up to 10 seconds, and the value count of 1 shows that a Void answer still
        // emits.
        TestObserver<Void> done = app().getRetrofitManager().getApi(UserApi.class)
                .sendCaptcha(new ApiRequest<>(captcha)).compose(new ResponseTransformer<Void>())
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS);
        done.assertNoErrors();
        done.assertValueCount(1);
        // A String answer with retcode 0 but no body fails, unlike the Void one above.
        Single.just(new ApiResponse<String>(0, "")).compose(new ResponseTransformer<String>())
                .test().assertError(HttpException.class);
    }

    @Test
    public void anInvalidTokenAnswerLogsTheUserOut() {
        LoginDTO.Response stale = new LoginDTO.Response();
        stale.user_id = 1;
        stale.token = "expired-token";
        // isLogged() is read only after idle(), the same order used after the rejected request
        // below.
        app().getEventManager().getLoginUserEvent().login(new LoginUser("13800000000", stale));
        idle();
        assertTrue(app().getEventManager().getLoginUserEvent().isLogged());

        PostFeedbackDTO.Request feedback = new PostFeedbackDTO.Request();
        // The filter runs in doOnSuccess ahead of compose, so it sees the raw answer before
        // ResponseTransformer turns the retcode into an error. errors().get(0) throws, failing the
        // test, if no error came within 10 seconds.
        Throwable error = app().getRetrofitManager().getApi(ConfigApi.class)
                .postFeedback(new ApiRequest<>(stale.token, feedback))
                .doOnSuccess(app().getLoginInvalidFilter())
                .compose(new ResponseTransformer<Void>())
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        // The error keeps the retcode of the answer.
        assertEquals(ReturnCode.TOKEN_INVALID, ((HttpException) error).getRetCode());
        idle();
        // The filter has logged the user out, which shows once idle() has run.
        assertFalse(app().getEventManager().getLoginUserEvent().isLogged());
        assertNotNull(error.getMessage());
    }
}
