// Stand-in for the host platform: calls an app's business service by name.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DispatchServiceHelper {
    /** Creates kd.<cloudId>.<appId>.service.<serviceName> and calls its public method methodName with args. */
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... args) {
        try {
            Class<?> type = Class.forName("kd." + cloudId + "." + appId + ".service." + serviceName);
            for (Method method : type.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                    return method.invoke(type.getConstructor().newInstance(), args);
                }
            }
            throw new IllegalArgumentException("no method " + methodName + " in service " + serviceName);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("service " + serviceName + " cannot be called", e);
        }
    }
}
