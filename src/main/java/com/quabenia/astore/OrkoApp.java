/*
 * Sets up the application process: onCreate stores the running application for getInstance, starts
 * the utility, config, URL, push, share, analytics, customer-service and attribution SDKs, and
 * registers a JPush alias when a login token is stored. The "token" entry of the UserDataInfoDb
 * preferences drives both the push alias and the customer-service user id. initRefreshLayout
 * separately installs app-wide defaults for SmartRefreshLayout. AppConfigHelper is called when the
 * base context is attached and on each configuration change.
 */
package com.quabenia.astore;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import appconfig.AppConfigHelper;

import cn.jpush.android.api.JPushInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mob.MobSDK;
import com.quabenia.astore.utils.RelativeDateFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import jpush.TagAliasBean;
import jpush.TagAliasHelper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import refresh.OrkoRefreshFooter;
import refresh.OrkoRefreshHeader;

public class OrkoApp extends MultiDexApplication {

    /**
     * Volatile, so the double-checked lock in getInstance sees a fully published value across
     * threads; onCreate overwrites it with the running application.
     */
    private static volatile OrkoApp mInstance;
    // 正式
    public static String adjustAppToken = "YOUR_ADJUST_APP_TOKEN";
    public static String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

    /**
     * Registers process-wide defaults on SmartRefreshLayout that are consulted when a layout is
     * built, so it must run before the layouts it should affect are created. hostContext is
     * captured by the header and footer creators and stays referenced while these static defaults
     * are registered.
     */
    public void initRefreshLayout(final Context hostContext) {
       AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // 所有刷新布局的默认配置
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.z(true);
                layout.w(true);
                layout.u(true);
                layout.r(true);
                layout.q(true);
                layout.s(true);
                layout.y(true);
                layout.m(true);
                layout.B(true);
                layout.A(false);
                // The first id is the primary color and the second the accent color.
                layout.setPrimaryColorsId(R.color.white, R.color.black);
                layout.setNoMoreData(false);
                layout.t(false);
                layout.x(true);
                layout.v(true);
            }
        });
        //设置默认Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header is built from the captured hostContext, while the date text is read
                // from the callback's context resources.
                OrkoRefreshHeader header = new OrkoRefreshHeader(hostContext);
                header.setTimeFormat(new RelativeDateFormat(context.getResources().getString(R.string
                        .app_text_udated_on_time), hostContext));
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
               // A new footer is built for each layout that asks, so layouts never share a footer
               // view, and each footer is bound to hostContext.
               return new OrkoRefreshFooter(hostContext);
            }
        });

    }


    /**
     * The unsynchronized check skips the lock once a value exists; the second check inside the
     * lock stops two racing threads from each creating an object.
     */
    public static OrkoApp getInstance() {
        if (mInstance == null) {
            synchronized (OrkoApp.class) {
                if (mInstance == null) {
                    mInstance = new OrkoApp();
                }
            }
        }

        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance hands out this application from now on, not an object of its own.
        mInstance = this;
        // Runs first because the SPUtils and DeviceUtils calls later in onCreate and in
        // setJPushAlias depend on the application that Utils holds.
        Utils.init(this);
        AppConfigHelper.init(this);
        // The URL manager and JPush both log only when AppUtils reports a debug build.
        RetrofitUrlManager.getInstance().setDebug(com.blankj.utilcode.util.AppUtils.isAppDebug());
        JPushInterface.setDebugMode(com.blankj.utilcode.util.AppUtils.isAppDebug());
        // JPush is initialized before setJPushAlias runs, so the alias request goes to an
        // initialized client.
        JPushInterface.init(this);

        //通过MobSDK调用init函数初始化
        MobSDK.init(this);
        setJPushAlias(this);
        initUmeng();

        // The customer-service user id is the stored login token, or the device's Android ID when
        // no token is saved.
        com.sobot.chat.SobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", com.blankj.utilcode.util.SPUtils.getInstance("UserDataInfoDb").getString("token", DeviceUtils.getAndroidID()));
        com.sobot.chat.SobotApi.setNotificationFlag(this, true,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher);

        initAdjust();

    }

    /**
     * Builds the attribution config from the static token and environment and starts Adjust with
     * verbose logging.
     */
    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, OrkoApp.adjustAppToken, OrkoApp.environment);

        config.setLogLevel(LogLevel.VERBOSE); // 输出详细级别的信息日志记录
        Adjust.onCreate(config);
    }

    private void initUmeng() {

        // 设置LOG开关
        UMConfigure.setLogEnabled(true);

        try {
            // Logs the name and type of every field UMConfigure declares, at error level under tag
            // xxxxxx. If the class is missing, only the stack trace is printed and setup
            // continues.
            Class<?> cls = Class.forName("com.umeng.commonsdk.UMConfigure");
            for (Field f : cls.getDeclaredFields()) {
                Log.e("xxxxxx", "ff=" + f.getName() + "   " + f.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        UMConfigure.setLogEnabled(true);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        // The log, debug and crash-capture switches are set before init; null is passed as the
        // push secret.
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    //设置别名
    public void setJPushAlias(Context context) {
        String token = com.blankj.utilcode.util.SPUtils.getInstance("UserDataInfoDb").getString("token");
        if (StringUtils.isEmpty(token)) {
            //没有登陆
            return;
        }

        Set<String> alias = new LinkedHashSet<>();
        String data = "user_id" + token;
        alias.add(data);
        TagAliasBean action = new TagAliasBean();
        action.action = TagAliasHelper.ACTION_SET;
        action.aliases = alias;
        action.retryOnTimeout = false;
        TagAliasHelper.sequence++;
        JPushInterface.setAlias(this, TagAliasHelper.sequence, token);
        TagAliasHelper.getInstance().handleAction(context, TagAliasHelper.sequence, action);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext, so it runs while this application has no base
        // context yet.
        AppConfigHelper.onAttachBaseContext();
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change with the application context after the framework has handled it.
        AppConfigHelper.onConfigurationChanged(getApplicationContext());
    }

}
