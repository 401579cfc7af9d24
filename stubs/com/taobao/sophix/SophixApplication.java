// Stand-in for Alibaba Cloud Sophix (hot-fix service): the stub application hands over to the class named by
// its nested @SophixEntry class, which gets the same base context, its onCreate, and the activity lifecycle
// events, so it works as the application.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SophixApplication extends Application {
    private Application entry;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry mark = nested.getAnnotation(SophixEntry.class);
            if (mark == null) continue;
            try {
                entry = (Application) mark.value().getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(entry, base);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + mark.value().getName(), e);
            }
            break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (entry == null) return;
        // Activities report to this application: pass each event on to the entry's own callbacks
        // (onActivityXxx -> Application.dispatchActivityXxx).
        registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                ActivityLifecycleCallbacks.class.getClassLoader(), new Class<?>[]{ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "entry callbacks";
                    }
                    if (args != null && args.length > 0 && args[0] instanceof Activity) {
                        try {
                            Method dispatch = Application.class.getDeclaredMethod(
                                    "dispatch" + method.getName().substring(2), method.getParameterTypes());
                            dispatch.setAccessible(true);
                            dispatch.invoke(entry, args);
                        } catch (NoSuchMethodException ignored) {
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    return null;
                }));
        entry.onCreate();
    }
}
