/*
 * Implementations see both the event name and its JSON payload when deciding.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Decides whether an analytics event is held back from upload.
 */
public interface EventFilter {
    boolean shouldFilter(String eventName, JSONObject eventData);
}
