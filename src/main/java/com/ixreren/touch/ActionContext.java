/*
 * The Application subclass stores itself as the static instance from attachBaseContext on.
 * onCreate runs the subclass hooks in a fixed order: createComponent, registerModules, then
 * copying getModules and getServices into key maps, then initUserInfo. A hook that throws is
 * logged and the later steps still run. Task results arrive through the ActionStack callback
 * onEvent and go on to onTaskChanged. Subclasses supply the lists, settings, view model and
 * message handlers.
 */
package com.ixreren.touch;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application base: the start hooks, the module and service registry, and the app message
 * loop. Messages are delivered on the main thread to the live screens, then to the app's
 * handleMessage and onMessage, until one sets msg.arg1 to R.id.ij.
 */
public abstract class ActionContext extends Application implements ActionStack {

    /**
     * What a screen implements to get the app's messages while it is alive.
     */
    public interface MessageTarget {
        void handleMessage(Message msg);
    }

    /**
     * Set in attachBaseContext, so get, getInstance and getContext return null until the framework
     * has attached the app.
     */
    private static ActionContext sInstance;

    /**
     * Filled only in onCreate and keyed by ModuleEntry.getKey; a later entry with the same key
     * replaces the earlier one.
     */
    private final Map<String, ModuleEntry> moduleRegistry = new HashMap<String, ModuleEntry>();
    /**
     * Filled the same way, keyed by ServiceEntry.getName.
     */
    private final Map<String, ServiceEntry> serviceRegistry = new HashMap<String, ServiceEntry>();
    /**
     * Guarded by its own monitor. dispatch works on a copy taken under that lock, so a target that
     * removes itself while handling a message does not disturb the loop.
     */
    private final List<MessageTarget> targets = new ArrayList<MessageTarget>();
    private final ClientInfo clientInfo = new ClientInfo();
    /**
     * Created on the first getMainInfo call, under the instance lock.
     */
    private StorageDirectories mainInfo;
    /**
     * Bound to the main looper, so a message sent from any thread reaches dispatch on the main
     * thread.
     */
    private Handler handler;

    public static ActionContext get() {
        return sInstance;
    }

    public static ActionContext getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * A new, unattached context of the running app's class.
     */
    public static ActionContext newContext() {
        try {
            // newInstance needs a public no-argument constructor on the subclass. The new object
            // is never attached, so it does not replace sInstance.
            return sInstance.getClass().newInstance();
        } catch (Exception e) {
            ErrorLogger.log(e);
            // On failure the running app itself is returned, so callers still get a usable context
            // once the app is attached.
            return sInstance;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stored before the handler and the subclass hook are set up, so code in
        // attachBaseContext() can already reach the app through get().
        sInstance = this;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
        // The subclass hook is guarded, so a failure in it is logged instead of stopping app
        // start.
        try {
            attachBaseContext();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Runs once the base context is attached.
     */
    protected void attachBaseContext() throws Exception {
    }

    /**
     * Builds the component, registers the modules and services the app names, then sets up the
     * user's settings.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        createComponent();
        // Each hook is guarded on its own, so a failing registerModules still lets the registries
        // fill and initUserInfo run.
        try {
            registerModules();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The registries are filled only here, after registerModules; getModule and getService
        // find nothing before onCreate.
        for (ModuleEntry entry : getModules()) {
            moduleRegistry.put(entry.getKey(), entry);
        }
        for (ServiceEntry entry : getServices()) {
            serviceRegistry.put(entry.getName(), entry);
        }
        try {
            initUserInfo();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Builds the app's component, first thing in onCreate.
     */
    protected abstract AppComponent createComponent();

    protected abstract void registerModules() throws Exception;

    protected abstract void initUserInfo() throws Exception;

    public abstract ArrayList<ModuleEntry> getModules();

    public abstract ArrayList<ServiceEntry> getServices();

    public abstract AdTracker getSettings();

    public abstract BaseViewModel getViewModel();

    public abstract String getTag();

    protected abstract void handleMessage(Message msg);

    protected abstract void onMessage(Message msg);

    /**
     * Told when a task started for this context changes state.
     */
    public abstract void onTaskChanged(TaskMark task, AdParams config, Object result);

    @Override
    public void onEvent(TaskMark mark, AdParams params, Object result) {
        onTaskChanged(mark, params, result);
    }

    public Map<String, ModuleEntry> getModuleRegistry() {
        return moduleRegistry;
    }

    /**
     * The registered module of that key, or null.
     */
    public Object getModule(String key) {
        // An unknown key and an entry holding a null module both give null.
        ModuleEntry entry = moduleRegistry.get(key);
        return entry == null ? null : entry.getModule();
    }

    /**
     * The registered service of that name, or null.
     */
    public Object getService(String name) {
        ServiceEntry entry = serviceRegistry.get(name);
        return entry == null ? null : entry.getService();
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    /**
     * Synchronized, so two first calls made at once create only one StorageDirectories.
     */
    public synchronized StorageDirectories getMainInfo() {
        if (mainInfo == null) {
            mainInfo = new StorageDirectories(this);
        }
        return mainInfo;
    }

    public BaseViewModel getSourceInfo() {
        return getViewModel();
    }

    public AdTracker getTracker() {
        return getSettings();
    }

    // messages

    public void addMessageTarget(MessageTarget target) {
        synchronized (targets) {
            targets.add(target);
        }
    }

    public void removeMessageTarget(MessageTarget target) {
        synchronized (targets) {
            targets.remove(target);
        }
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    /**
     * The delay is in milliseconds from now, measured on the main looper.
     */
    public void sendMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    public void sendEvent(int what) {
        sendMessage(what);
    }

    /**
     * Hands the message to the live screens, newest first, then to the app, until it is handled.
     */
    private void dispatch(Message msg) {
        List<MessageTarget> copy;
        synchronized (targets) {
            copy = new ArrayList<MessageTarget>(targets);
        }
        // Walks from the last added target down. With targets [A, B], B is asked first; if B sets
        // msg.arg1 to R.id.ij, neither A nor the app sees the message.
        for (int i = copy.size() - 1; i >= 0; i--) {
            copy.get(i).handleMessage(msg);
            if (msg.arg1 == R.id.ij) {
                return;
            }
        }
        // The app's handleMessage runs only when no screen claimed the message. onMessage runs
        // only when handleMessage did not claim it either.
        handleMessage(msg);
        if (msg.arg1 != R.id.ij) {
            onMessage(msg);
        }
    }
}
