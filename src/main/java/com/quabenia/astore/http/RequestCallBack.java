package com.quabenia.astore.http;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.db.UserDataInfoDb;
import com.quabenia.astore.ui.forgetpassword.view.ForgetPasswordActivity;
import com.quabenia.astore.ui.login_registered.LoginRegisteredActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * <pre>
 *     desc   : Retrofit数据请求回调全局统一封装， 它完成进度条关闭，网络异常处理，服务器返回特殊错误码的处理，
 *              接口返回的数据交给 {@link RequestCallBack#onSuccess} 处理
 * </pre>
 */
public abstract class RequestCallBack implements Callback<String> {

    private Context context;

    public RequestCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Loading is dismissed before the body is read, so it closes even when parsing below
        // throws.
        hideLoading();
        try {
            String result = response.body(); // 响应体字符串 {"code":..,"data":..,"message":..}
            // When the body is empty, the connection decides: either a toast plus onFinish here, or
            // the failure overload below, which calls onFinish itself.
            if (StringUtils.isEmpty(result)) {
                if (NetworkUtils.isConnected()) {
                    showToast("返回数据为null");
                    onFinish();
                } else {
                    onFailure(call, new HttpException(response));
                }
                return;
            }
            // A parse error, a missing "code" or "message", or an exception from onSuccess all
            // fall to the catch, which toasts the error and then calls onFinish.
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            // Only 200 counts as success. Array, object and string data reach onSuccess as a
            // string; any other value, such as JSON null or a number, as its JSON text ("null").
            if (code == 200) { // 网络请求正常断
                Object data = object.get("data");
                if(data instanceof JSONArray){
                    this.onSuccess(data.toString());
                }else if(data instanceof JSONObject){
                    this.onSuccess(data.toString());
                }else if(data instanceof String){
                    this.onSuccess((String) data);
                }else{
                    this.onSuccess(String.valueOf(data));
                }
            } else {
                // getString throws when "message" is absent, so handleErrorCode is skipped as
                // well.
                String message = object.getString("message");
                // 处理错误码
                onCode(code);
                onError(message);
            }
            onFinish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(e.getMessage());
            onFinish();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        hideLoading();
        // A failure to reach the server (no connection, no answer) or an HTTP failure is a network
        // error; any other failure shows its own message through showToast.
        if (t instanceof HttpException || t instanceof IOException) {
            onNetworkError();
        } else {
            showToast(t.getMessage());
        }
        onFailure(t.getMessage());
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
            SPUtils.getInstance(UserDataInfoDb.FILE_NAME).put(UserDataInfoDb.TOKEN, "");
            if (code == 1001) {
                LoginRegisteredActivity.start();
            } else {
                // The dialog is built on context directly, unlike hideLoading, which allows null.
                new MaterialDialog.Builder(context)
                        .content(R.string.app_login_password_error_three_times_hint)
                        .positiveText(R.string.app_dialog_btn_determine)
                        .negativeText(R.string.app_dialog_btn_retrieve_password)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                ForgetPasswordActivity.start();
                            }
                        }).show();
            }
        }
    }

    /**
     * 显示网络异常Toast
     */
    public void showNetworkError() {
        // context is used without the null check that hideLoading makes.
        ToastUtils.showLong(context.getResources().getText(R.string.app_network_anomaly));
    }

    /**
     * toast提示
     *
     * @param msg 提示信息
     */
    public void showToast(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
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
        onComplete();
    }

    /**
     * 请求结束 (every path that reaches onFinish)
     */
    public void onComplete() {
    }

    /**
     * 非200的状态码: the special codes (1001, 1072) first, then each code hook
     *
     * @param code 状态码, e.g. 201 (third-party account not bound yet)
     */
    public void onCode(int code) {
        handleErrorCode(code);
        onErrorCode(code);
        onStatusCode(code);
        onResultCode(code);
        onError(code);
    }

    public void onErrorCode(int code) {
    }

    public void onStatusCode(int code) {
    }

    public void onResultCode(int code) {
    }

    public void onError(int code) {
    }

    /**
     * 非200时服务器返回的message: shown as a toast, then onError()
     */
    public void onError(String message) {
        showToast(message);
        onError();
    }

    public void onError() {
    }

    /**
     * 网络异常 (a failure of type HttpException)
     */
    public void onNetworkError() {
        showNetworkError();
    }

    /**
     * 请求失败 (every failure, after its toast)
     *
     * @param message the failure's message
     */
    public void onFailure(String message) {
    }
}
