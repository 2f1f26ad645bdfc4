/*
 * Reflection helper that creates an instance of one generic type argument of an object's class.
 */
package com.tool.component.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    /**
     * Creates an instance of the i-th type argument of o's nearest generic superclass, through its
     * no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        Type type = c.getGenericSuperclass();
        // Climbs past non-generic classes, so a class that extends a generic base indirectly still
        // resolves its arguments.
        while (!(type instanceof ParameterizedType) && c.getSuperclass() != null) {
            c = c.getSuperclass();
            type = c.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(o.getClass().getName() + " has no type arguments");
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        try {
            // An argument that is itself generic or a type variable is not a Class, and the cast
            // failure is rethrown as a RuntimeException; an i past the argument count throws
            // before this line.
            return (T) ((Class<?>) arg).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("cannot create " + arg, e);
        }
    }
}
