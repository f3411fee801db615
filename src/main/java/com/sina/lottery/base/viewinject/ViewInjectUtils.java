package com.sina.lottery.base.viewinject;

import android.app.Activity;
import android.view.View;

import com.sina.lottery.base.viewinject.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with ViewInject, those of the class and of its parents, with the views
 * of their ids.
 */
public class ViewInjectUtils {

    public static void inject(Activity activity) {
        // Searches the whole window, so any view of the activity's layout can be found.
        inject(activity, activity.getWindow().getDecorView());
    }

    /**
     * Looks the views up in view; a field whose view is not there keeps its value.
     */
    public static void inject(Object handler, View view) {
        Class<?> type = handler.getClass();
        // Walks up from the handler's own class, stopping before Object. getDeclaredFields
        // includes the parents' private fields.
        while (type != null && type != Object.class) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View found = findView(view, viewInject.value(), viewInject.parentId());
                // A view that is not found leaves the field as it was, not null.
                if (found != null) {
                    try {
                        // Needed for private fields.
                        field.setAccessible(true);
                        field.set(handler, found);
                    } catch (IllegalAccessException e) {
                        // Rethrown unchecked, so a failed injection stops the caller.
                        throw new IllegalStateException(e);
                    }
                }
            }
            type = type.getSuperclass();
        }
    }

    private static View findView(View root, int id, int parentId) {
        // 0 means no parent. When the parent or the view inside it is missing, the whole tree is
        // searched.
        if (parentId != 0) {
            View parent = root.findViewById(parentId);
            if (parent != null) {
                View view = parent.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return root.findViewById(id);
    }
}
