/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the nested holder class is first used, and if it
 * is not found the call does nothing. The class also supplies a FallbackRandomSource as the
 * RandomSource strategy.
 */
package util.throwable;

import java.lang.reflect.Method;

import random.FallbackRandomSource;
import random.RandomSource;

public class ThrowableSuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            // A null method means the lookup found nothing, and the suppressed exception is
            // dropped silently.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any throwable from invoke is rethrown as is, checked or not, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public RandomSource newStrategy() {
        return new FallbackRandomSource();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * As a nested holder, it is initialized only on first access to addSuppressedMethod, which is
     * when the reflective scan of Throwable's public methods runs.
     */
    public static final class AddSuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methodArrGetMethods = Throwable.class.getMethods();
            Method method = null;
            int length = methodArrGetMethods.length;
            for (int i = 0; i < length; i++) {
                Method method2 = methodArrGetMethods[i];
                boolean matches = true;
                boolean namedAddSuppressed = method2.getName().equals("addSuppressed");
                if (namedAddSuppressed) {
                    Class<?>[] parameterTypes = method2.getParameterTypes();
                    // Matches only a method with exactly one parameter of type Throwable, so other
                    // arities or parameter types are skipped.
                    if ((parameterTypes.length == 1 ? parameterTypes[0] : null) != Throwable.class) {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    method = method2;
                    break;
                }
            }
            // Holds the first matching method found, or null when none matched.
            addSuppressedMethod = method;
            for (int i2 = 0; i2 < length && !methodArrGetMethods[i2].getName().equals("getSuppressed"); i2++) {
            }
        }
    }
}
