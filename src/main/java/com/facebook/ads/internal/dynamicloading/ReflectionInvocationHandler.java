/*
 * Handles dynamic proxy calls in one of two modes chosen by kind. Kind 0 records the invoked
 * Method in a MethodCaptor target and returns null. Any other kind forwards the call to the
 * target, resolving the declaring class through the target's own class loader, so one interface
 * can bridge to a copy loaded elsewhere.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionInvocationHandler
implements InvocationHandler {
    public final Object target;
    public final int kind;

    public ReflectionInvocationHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.kind) {
            case 0:
                // Skipping toString stops printing the proxy from overwriting the recorded method.
                if (!"toString".equals(method.getName())) {
                    ((MethodCaptor) this.target).lastMethod = method;
                }
                // A proxied method with a primitive return type fails on this null when the proxy
                // unboxes it.
                return null;
            default: {
                Object delegate = this.target;
                ClassLoader classLoader = delegate.getClass().getClassLoader();
                try {
                    // Calls the same method on the delegate's copy of the declaring class.
                    Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    // getDeclaredMethod compares Class objects, so parameter types must be the
                    // same classes under both loaders; the method must be declared on that class
                    // itself.
                    return declaringClass.getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
                }
                catch (InvocationTargetException invocationTargetException) {
                    // Unwraps the exception so callers see the target's own exception.
                    throw invocationTargetException.getTargetException();
                }
                catch (ReflectiveOperationException reflectiveOperationException) {
                    throw new RuntimeException("Reflection failed for method " + method, reflectiveOperationException);
                }
            }
        }
    }
}
