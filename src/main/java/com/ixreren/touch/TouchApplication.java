package com.ixreren.touch;

import android.text.TextUtils;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.chris.touch.cleaner.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class TouchApplication extends ActionContext {

    @Override
    public AdTracker getSettings() {
        return getSettingsModule();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Executor.start();
        BoostModel.init(this);
        DeviceHelper.init(this);
        StorageHelper.init(this);

        SessionManager.init(this).start();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Bootstrap.getInstance().start();
    }

    private static TouchApplication instance;

    public static TouchApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext() throws Exception {
        super.attachBaseContext();
        initAppsFlyer();
        ActivityTracker.register(this);
    }

    @Override
    protected AppComponent createComponent() {
        moduleManager = new ModuleManager(this);
        return moduleManager;
    }

    public AdModule getAdModule() {
        return (AdModule) getModule("ad_module");
    }

    public AdPresenter getAdPresenter() {
        AdModule module = (AdModule) getModule("ad_module");
        if (module == null) {
            module = new AdModule(this, "ad_module");
            ModuleEntry entry = new ModuleEntry("ad_module", module);
            getModuleRegistry().put(entry.getKey(), entry);
        }
        return module.getAdPresenter();
    }

    public ConfigModule getConfigModule() {
        return moduleManager.getConfigModule();
    }

    public RemoteRequestFactory getRemoteRequestFactory() {
        return getModuleManager().getRemoteRequestFactory();
    }

    public TaskFactory getTaskFactory() {
        return getModuleManager().getTaskFactory();
    }

    public SettingsModule getSettingsModule() {
        return getModuleManager().getSettingsModule();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SessionManager.init(this).stop();
    }

    public LoggerModule getLoggerModule() {
        return (LoggerModule) getModule("logger_module");
    }

    public void logEvent(AnalyticsEvent event) {
        LoggerModule loggerModule = getLoggerModule();
        if (loggerModule == null) {
            return;
        }
        loggerModule.log(event);
    }

    @Override
    protected void registerModules() throws Exception {
        collectDeviceInfo(getClientInfo());
        installFoundation();
    }

    @Override
    protected void initUserInfo() throws Exception {
        configureCommonParams(getSettingsModule());
    }


    // messages
    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.i9:
                if (!getConfigModule().getPendingDeepLink().isEmpty()) {
                    FetchTask task = getTaskFactory().createFetchTask();
                    getRemoteRequestFactory().fetchResponse(this, task, getConfigModule().getPendingDeepLink(), getConfigModule().getRetryCount());
                }
                msg.arg1 = R.id.ij;
                break;
            case R.id.i1:
                Intent intent = new Intent(this, TouchAppActivity.class);
                intent.putExtra("entrance_type", (String) msg.obj);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                msg.arg1 = R.id.ij;
                break;

            case R.id.hj:
                Intent monitorIntent = new Intent(this, TouchSmartMonitorActivity.class);
                monitorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                monitorIntent.putExtra("ad_type", msg.arg2);
                monitorIntent.putExtra("entrance_type", (String) msg.obj);
                startActivity(monitorIntent);
                msg.arg1 = R.id.ij;
                break;

            case R.id.ig:
                createShortcutIfNeeded();
                msg.arg1 = R.id.ij;
                break;

            case R.id.i5:
                View view = getAdPresenter().get(AdPlacement.SWIPE).getView();
                if (view != null) {
                    EventBus.getDefault().post(view);
                }
                msg.arg1 = R.id.ij;
                break;

            case R.id.hl:
                Intent autoCleanIntent = new Intent(this, TouchAutoCleanActivity.class);
                autoCleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(autoCleanIntent);
                msg.arg1 = R.id.ij;
                break;

            case R.id.i4:
                PackageEvent event = (PackageEvent) msg.obj;
                getInstallTracker().track(event);
                if (Intent.ACTION_PACKAGE_ADDED.equals(event.getAction())) {
                    getAdModule().getAdPresenter().load(AdPlacement.APP_INSTALL);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(event.getAction())) {
                    getAdModule().getAdPresenter().load(AdPlacement.APP_UNINSTALL);
                }
                msg.arg1 = R.id.ij;
                break;
            case R.id.hz:
                if (msg.obj != null && (msg.obj instanceof AnalyticsEvent)) {

                    logEvent((AnalyticsEvent) msg.obj);
                }
                msg.arg1 = R.id.ij;
                break;

            case R.id.ia:
                if (!(ActivityTracker.getCurrentActivity() instanceof TouchSmChargingActivity)) {
                    intent = new Intent(this, TouchSmChargingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("smart_charging_launch_flag", msg.arg2);
                    startActivity(intent);
                }
                msg.arg1 = R.id.ij;
                break;

            case R.id.hr:

                getAdModule().getAdPresenter().load(AdPlacement.AUTO_CLEAN_CLOSE);
                msg.arg1 = R.id.ij;
                break;


            case R.id.ht:
                getAdModule().getAdPresenter().load(AdPlacement.SWIPE_CLOSE_OLD);
                msg.arg1 = R.id.ij;
                break;

            case R.id.j2:
                handleDeepLink((String) msg.obj);
                msg.arg1 = R.id.ij;
                break;
            case R.id.j8:
                new ReviewHelper(this).show();
                msg.arg1 = R.id.ij;
                break;
        }
    }

    private int deepLinkRetryCount = 0;

    private synchronized void createShortcutIfNeeded() {
        long elapsedTime = SessionTimer.getInstance().getElapsedTime();
        // 7200000 ms = two hours
        if (elapsedTime < 7200000L) {
            return;
        }

        // check shortcut status
        if (getConfigModule().isShortcutCreated()) {
            return;
        }

        ShortcutConfig shortcutConfig = Prefs.get().getShortcut(AdPlacement.FUNCTION_SHORTCUT.getValue());
        if (shortcutConfig != null) {

            boolean canUse = getAdModule().getAdManager().getPlacement(AdPlacement.FUNCTION_SHORTCUT).check(shortcutConfig);
            if (canUse) {
                Prefs.get().setShortcutShown(true);
                ShortcutHelper.createShortcut(
                        this,
                        cn.pedant.SweetAlert.R.string.app_name,
                        ShortCutActivity.class,
                        R.mipmap.logo,
                        SPLASH_ACTIVTY_ON_ATTR,
                        MAIN_SHORTCUT_ID,
                        com.SR.class
                );
                getConfigModule().setShortcutCreated(true);
            }
        }
    }

    private void installFoundation() {

    }

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    private static final String SPLASH_ACTIVTY_ON_ATTR = "com.ixreren.touch.ui.splash.activity.Splash";
    private static final String MAIN_SHORTCUT_ID = "MAIN_SHORTCUT_ID";

    public ExtensionModule getExtensionModule() {
        return getModuleManager().getExtensionModule();
    }

    @Override
    public ArrayList<ModuleEntry> getModules() {
        ArrayList<ModuleEntry> modules = new ArrayList<ModuleEntry>();
        // ad module
        ModuleEntry entry;
        AdModule adModule = new AdModule(this, "ad_module");
        entry = new ModuleEntry("ad_module", adModule);
        entry.setEnabled(false);
        modules.add(entry);

        // logger
        NamedValue config = new NamedValue();
        config.setName("http://logs.example/w/g/log");
        LoggerModule loggerModule = new LoggerModule(this, "logger_module");
        loggerModule.setConfig(config);
        entry = new ModuleEntry("logger_module", loggerModule);
        modules.add(entry);

        return modules;
    }

    @Override
    public ArrayList<ServiceEntry> getServices() {
        ArrayList<ServiceEntry> services = new ArrayList<ServiceEntry>();
        // keep live service
        services.add(new ServiceEntry("keep_live_service", new KeepLiveService(this)));
        // the shared ad data that NetworkAdLoader reads
        services.add(new ServiceEntry("ads_module", new AdsManager()));
        return services;
    }

    public InstallTracker getInstallTracker() {
        return getModuleManager().getInstallTracker();
    }

    protected ModuleManager getModuleManager() {
        return moduleManager;
    }

    private ModuleManager moduleManager;


    /**
     * Sets the common parameters on the settings module.
     */
    private void configureCommonParams(SettingsModule provider) {
        Locale locale = getResources().getConfiguration().locale;
        provider.setAppId("YOUR_APP_ID");
        provider.setSecretKey("YOUR_SECRET_KEY");
        provider.setLanguage(locale.getLanguage() + "-" + locale.getCountry());
        provider.setEnabled(true);
    }


    private void collectDeviceInfo(ClientInfo settings) throws Exception {
        // MAC
        try {
            WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String macAddress = wifiInfo.getMacAddress();
            settings.setMacAddress(macAddress);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        settings.setModel(Build.MODEL);
        settings.setBrand(Build.BRAND);
        // operator
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperatorName();
        operator = URLEncoder.encode(operator, "UTF-8");
        settings.setOperator(operator);

        // app.
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        if (packageInfo != null) {
            settings.setVersionName(packageInfo.versionName);
            settings.setVersionCode(packageInfo.versionCode);
        } else {
            settings.setVersionName("1.0");
            settings.setVersionCode(1);
        }
        // sdk
        settings.setOsVersion(Build.VERSION.RELEASE);
        settings.setSdkVersion(Build.VERSION.SDK);
        // abi
        String abi = Build.CPU_ABI;
        if (abi != null) {
            if (abi.trim().length() == 0) {
                abi = "";
            }
        } else {
            abi = "";
        }
        String secondAbi = DeviceUtil.getSecondAbi();
        if (secondAbi != null) {
            if (secondAbi.trim().length() == 0) {
                secondAbi = null;
            }
        }

        if (secondAbi != null) {
            abi = abi + "|" + secondAbi;
        }
        settings.setAbi(abi);

        // screen
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        String resolution = width + "*" + height;
        settings.setResolution(resolution);
        // density dpi
        int density = DeviceUtil.getDensity(metrics);
        settings.setDensity(String.valueOf(density));
        // timezone
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getOffset(System.currentTimeMillis());
        settings.setTimeZoneOffset(offset);

        // android id
        String androidId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        settings.setAndroidId(androidId);
    }

    private void initAppsFlyer() {
        try {
            String appFlyerId = "";
            if (TextUtils.isEmpty(appFlyerId)) {
                return;
            }
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                }

                @Override
                public void onAttributionFailure(String s) {

                }

                @Override
                public void onInstallConversionFailure(String s) {

                }

                @Override
                public void onInstallConversionDataLoaded(Map<String, String> data) {
                    boolean isAdFree = getAdModule().isAdFree();
                    if (isAdFree) {
                        if (data.containsKey("campaign")) {
                            String value = data.get("campaign");
                            String campaign;
                            int index = value.indexOf("YOUR_APP_ID_");
                            if (index >= 0) {
                                // the campaign value follows the app id prefix, up to the next "_"
                                campaign = value.substring(index + "YOUR_APP_ID_".length());
                                int end = campaign.indexOf("_");
                                if (end > 0) {
                                    campaign = campaign.substring(0, end);
                                }
                                // save the value to prefs
                                Prefs.get().setCampaign(campaign);
                                String deepLink = "utm_source=af&utm_content=" + UUID.randomUUID().toString() + "&YOUR_APP_ID=" + campaign;
                                handleDeepLink(deepLink);
                            }

                        }
                    }
                }
            };

            AppsFlyerLib.getInstance().init(appFlyerId, conversionListener, this);
            AppsFlyerLib.getInstance().startTracking(this);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void handleDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        // do not replace the previous one
        if (!TextUtils.isEmpty(getConfigModule().getPendingDeepLink())) {
            return;
        }
        // check the parameter name of deep link
        try {
            // appId
            String appId = getSettingsModule().getAppId();
            // validate deep link
            int index = deepLink.indexOf(appId);
            if (index < 0) {
                return;
            }
            long timestamp = System.currentTimeMillis();
            getConfigModule().setPendingDeepLink(deepLink);
            getConfigModule().setLastDeepLinkTime(timestamp);

            deepLink = URLDecoder.decode(deepLink, "utf-8");
            deepLink = deepLink.toLowerCase();
            // the query keys are lower case now, so the app id is looked up in lower case too
            appId = appId.toLowerCase();
            Map<String, String> values = parseQueryParams(deepLink);
            if (values.containsKey(appId)) {
                AdTracker settings = getSettingsModule();
                String value = values.get(appId);
                Prefs.get().setCampaign(value);
                settings.setSource(Prefs.get().getSource());
                if (values.containsKey("utm_campaign")) {
                    value = values.get("utm_campaign");
                    settings.setCampaign(value);
                }

                // start fetch deep link
                sendMessage(R.id.i9);
            } else {
                // without its parameter the link is dropped, so later links are still taken
                getConfigModule().setPendingDeepLink("");
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        AdModule module = getAdModule();
        if (module != null && !module.isAdFree()) {
            getAdModule().getConfig().setEnabled(true);
            EventBus.getDefault().post(Boolean.valueOf(true));
            getAdModule().getConfig().setAutoLoad(true);
        }
    }

    private Map<String, String> parseQueryParams(String query) {
        Map<String, String> values = new HashMap<String, String>();
        String[] parts;
        if (query.contains("?")) {
            parts = query.substring(query.indexOf("?") + 1).split("&");
        } else {
            parts = query.split("&");
        }

        if (parts != null) {
            if (parts.length > 0) {
                for (String part : parts) {
                    String[] param = part.split("=");
                    if (param.length == 2) {
                        values.put(param[0].toLowerCase(), param[1].toLowerCase());
                    }
                }
            }
        }
        return values;
    }

    @Override
    public void onTaskChanged(TaskMark task, AdParams config, Object result) {
        if (task instanceof FetchTask) {
            if (task.getTaskStatus() == TaskMark.STATUS_SUCCESS) {
                // clear pending deep link
                getConfigModule().setPendingDeepLink("");
            } else if (task.getTaskStatus() == TaskMark.STATUS_FAILURE) {
                // retry at most three times
                if (deepLinkRetryCount < 3) {
                    sendMessageDelayed(R.id.i9, 20 * 1000);
                    deepLinkRetryCount++;
                }
            }
        }
    }
}
