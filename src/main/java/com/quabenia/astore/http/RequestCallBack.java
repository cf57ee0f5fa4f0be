package com.quabenia.astore.http;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.n;
import com.blankj.utilcode.util.o;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.db.UserDataInfoDb;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;

import e.h;
import e.m;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : Retrofit数据请求回调全局统一封装， 它完成进度条关闭，网络异常处理，服务器返回特殊错误码的处理，
 *              接口返回的数据交给 {@link RequestCallBack#onSuccess} 处理
 * </pre>
 */
public abstract class RequestCallBack implements e.d_2<String> {

    private Context context;

    public RequestCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void a(e.b_2<String> call, m<String> response) {
        // Loading is dismissed before the body is read, so it closes even when parsing below
        // throws.
        hideLoading();
        try {
            String result = response.c(); // 响应体字符串 {"code":..,"data":..,"message":..}
            // When n.a accepts the body, k.a decides: either a toast plus onFinish here, or the
            // failure overload below, which calls onFinish itself.
            if (n.a(result)) {
                if (k.a()) {
                    showToast("返回数据为null");
                    onFinish();
                } else {
                    a(call, new h(response));
                }
                return;
            }
            // A parse error, a missing "code" or "message", or an exception from onSuccess all
            // fall to the catch, which skips onFinish.
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            // Only 200 counts as success. Array, object and string data reach onSuccess as a
            // string; any other type, such as JSON null or a number, never calls onSuccess.
            if (code == 200) { // 网络请求正常断
                Object data = object.get("data");
                if(data instanceof JSONArray){
                    JSONArray jsonArray = (JSONArray) data;
                    this.onSuccess(jsonArray.toString());
                }else if(data instanceof JSONObject){
                    JSONObject jsonObject = (JSONObject)data;
                    this.onSuccess(jsonObject.toString());
                }else if(data instanceof String){
                    String dataStr = (String)data;
                    this.onSuccess(dataStr);
                }
            } else {
                // getString throws when "message" is absent, so handleErrorCode is skipped as
                // well.
                String message = object.getString("message");
                // 处理错误码
                handleErrorCode(code);
                showToast(message);
            }
            onFinish();
        } catch (Exception e) {
            e.printStackTrace();
            o.b(e.getMessage());
        }
    }

    @Override
    public void a(e.b_2<String> call, Throwable t) {
        hideLoading();
        // An h failure shows the fixed network text; any other failure shows its own message
        // through showToast.
        if (t instanceof h) {
            showNetworkError();
        } else {
            showToast(t.getMessage());
        }
        onFinish();
    }

    /**
     * 关闭页面加载动画
     */
    private void hideLoading() {
        // context may be null here, and only a BaseActivity has a loading view to dismiss.
        if(context == null){
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
    }

    /**
     * 服务器返回特殊错误码处理
     *
     * @param code 错误码  1001未登录  1072 清除token并提示找回密码
     */
    public void handleErrorCode(int code) {
        // Both codes first overwrite the stored token with an empty string rather than removing
        // the key.
        if ((code == 1001) || (code == 1072)) {
            l.a(UserDataInfoDb.FILE_NAME).a(UserDataInfoDb.TOKEN, "");
            if (code == 1001) {
                LoginRegisteredActivity.registerStatusReceivers();
            } else {
                // The dialog is built on context directly, unlike hideLoading, which allows null.
                new MaterialDialog.Builder(context)
                        .a(R.string.app_login_password_error_three_times_hint)
                        .b(R.string.app_dialog_btn_determine)
                        .e(R.string.app_dialog_btn_retrieve_password)
                        .a(new MaterialDialog.i() {
                            @Override
                            public void a(MaterialDialog dialog, com.afollestad.materialdialogs.b_2 which) {
                                ForgetPasswordActivity.registerStatusReceivers();
                            }
                        }).c();
            }
        }
    }

    /**
     * 显示网络异常Toast
     */
    public void showNetworkError() {
        // context is used without the null check that hideLoading makes.
        o.b(context.getResources().getText(R.string.app_network_anomaly));
    }

    /**
     * toast提示
     *
     * @param msg 提示信息
     */
    public void showToast(String msg) {
        if (!n.a(msg)) {
            o.b(msg);
        }
    }

    /**
     * 处理正常返回数据
     *
     * @param s 返回数据的json字符串
     */
    public abstract void onSuccess(String s) throws JSONException;

    /**
     * 处理完成返回数据后的收尾
     */
    public void onFinish() {

    }
}
