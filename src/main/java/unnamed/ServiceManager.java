/*
 * Caches one instance per service interface under the class lock. It takes the first provider that
 * ServiceLoader finds through the interface's own class loader.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * The app's service registry: each service interface is served by the implementation that its
 * META-INF/services entry names, created on first use and shared after that.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceManager() {
    }

    /** Returns the shared implementation of service, or null when none is declared. */
    public static synchronized <T> T getService(Class<T> service) {
        Object instance = services.get(service);
        // A missing provider is not cached, so each call for that service scans again and returns
        // null.
        if (instance == null) {
            for (T candidate : ServiceLoader.load(service, service.getClassLoader())) {
                instance = candidate;
                services.put(service, candidate);
                break;
            }
        }
        return service.cast(instance);
    }
}
