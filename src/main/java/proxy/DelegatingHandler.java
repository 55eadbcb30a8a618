/*
 * An invocation handler that forwards every call on a proxy to one fixed target object. Each
 * interface method is looked up again by name and parameter types in the same-named class loaded
 * by the target's class loader, then invoked on the target.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingHandler implements InvocationHandler {

    public final Object target;

    public DelegatingHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object delegate = target;
        ClassLoader loader = delegate.getClass().getClassLoader();
        try {
            // The target's loader lets the call resolve when the proxy's interface and the
            // target's version of it come from different loaders; true runs the class's static
            // initializers.
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] paramTypes = method.getParameterTypes();
            return declaringClass
                    .getDeclaredMethod(method.getName(), paramTypes)
                    .invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // unwrap the real exception
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Covers a missing class or method and access errors; the original is kept as the
            // cause.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
