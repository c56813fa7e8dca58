/*
 * Decides, as one link in a chain of EventFilter objects, whether an upload event should be
 * filtered out (true). The list of filtered event names comes from IModuleSceneAdService. Three
 * specific event names get their own rules, and any other listed event is filtered outright. When
 * no rule fires, the decision passes to the next filter, and with no next filter the result is
 * false.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

public class UploadEventFilter implements EventFilter {

    public final EventFilter next;

    public UploadEventFilter(EventFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // A null or empty list leaves haveFilter false, so only the next filter or the zero-flag
        // rule can filter.
        List<String> filterOnly200ApiEvent = ServiceManager.getService(IModuleSceneAdService.class).getFilterUploadEventList();
        // optInt returns 0 for a missing key, so an event without a status code counts as an HTTP
        // error, because 0 differs from 200.
        boolean isHttpError = eventData.optInt(StringDecoder.decode("")) != HttpURLConnection.HTTP_OK;
        boolean haveFilter = false;
        if (filterOnly200ApiEvent != null && filterOnly200ApiEvent.size() > 0) {
            haveFilter = filterOnly200ApiEvent.contains(eventName);
        }
        boolean needFilter = (haveFilter) && isHttpError;
        boolean isTypeC = StringDecoder.decode("").equals(eventName);
        boolean isTypeB = StringDecoder.decode("").equals(eventName);
        boolean isTypeA = StringDecoder.decode("").equals(eventName);

        // A special event that matches none of its own rules falls through to the next filter, not
        // to the plain listed-name rule below.
        if (isTypeB || isTypeC || isTypeA) {
            boolean isCacheWhenRequestFailed = eventData.optInt(StringDecoder.decode("")) == 0; // 默认值为0
            // First type: filtered when its flag is 0 even if it is not listed. Second type:
            // filtered only when listed and the status is not 200. Third type: filtered whenever
            // listed.
            if ((isTypeB && isCacheWhenRequestFailed) || (needFilter && isTypeA) || (isTypeC && haveFilter)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706929492633L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        } else if (haveFilter) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706929492633L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // The chain ends with false when next is null.
        boolean result = next != null && next.shouldFilter(eventName, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929492633L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
