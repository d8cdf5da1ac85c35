// Stand-in for the alarm library's payload: the data an alarm carries to its callback.
package alarmmodel;

import java.util.Map;

public final class AlarmPayload {
    private final Map<String, Object> data;

    public AlarmPayload(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
