package com.velnolio.viewinject;

import android.app.Activity;
import android.view.View;

import com.velnolio.viewinject.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Fills the @ViewInject fields of an object with the views found by their ids.
 */
public class ViewInjectUtils {

    public static void inject(Activity activity) {
        // Searches the whole window from the decor view down.
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Only the fields whose view is found under root are set, so one object can be injected from
     * several inflated layouts in turn.
     */
    public static void inject(Object target, View root) {
        // Walks up to, but not including, Object, so annotated fields declared in superclasses are
        // filled too.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                // Only value is read here; parentId is not consulted.
                View view = root.findViewById(inject.value());
                if (view == null) {
                    continue;
                }
                try {
                    // Needed to set private fields.
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
