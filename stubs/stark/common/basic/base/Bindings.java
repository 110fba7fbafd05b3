// Part of the stark SDK stand-in: makes a screen's binding, the class named by its base class's
// type argument, from the inflated root view (the binding's constructor takes that view).
package stark.common.basic.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class Bindings {

    @SuppressWarnings("unchecked")
    static <DB> DB bind(Class<?> screen, View root) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> binding = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (DB) binding.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
