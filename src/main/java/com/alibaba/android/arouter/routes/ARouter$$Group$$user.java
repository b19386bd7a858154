/*
 * Registers the eight activity routes of the user group. They cover login by password or message,
 * registration, password reset, phone change, profile viewing and editing, and reporting a user.
 * The router passes its path-to-RouteMeta map to loadInto, and each put adds one entry keyed by
 * the mixed-case path. Every entry stores the lowercased path, group user, no parameter types,
 * priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.user.changePhone.ChangePhoneActivity;
import com.zalravio.user.editInfo.EditInfoActivity;
import com.zalravio.user.login.LoginActivity;
import com.zalravio.user.login.LoginWithMsgActivity;
import com.zalravio.user.register.RegisterActivity;
import com.zalravio.user.report.ReportUserActivity;
import com.zalravio.user.resetPassword.ResetPasswordActivity;
import com.zalravio.user.userInfo.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/ChangePhonePage", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/user/changephonepage", "user", null, -1, Integer.MIN_VALUE));
    // The key EditUserInfoPage opens EditInfoActivity. The key and class names differ, so search
    // by the key when tracing this route.
    atlas.put("/user/EditUserInfoPage", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/user/edituserinfopage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LoginPage", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginpage", "user", null, -1, Integer.MIN_VALUE));
    // LoginWithMessagePage is a separate route from LoginPage, each bound to its own activity
    // class.
    atlas.put("/user/LoginWithMessagePage", RouteMeta.build(RouteType.ACTIVITY, LoginWithMsgActivity.class, "/user/loginwithmessagepage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/RegisterPage", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/user/registerpage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/ReportUserPage", RouteMeta.build(RouteType.ACTIVITY, ReportUserActivity.class, "/user/reportuserpage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/ResetPasswordPage", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/user/resetpasswordpage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserInfoPage", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/userinfopage", "user", null, -1, Integer.MIN_VALUE));
  }
}
