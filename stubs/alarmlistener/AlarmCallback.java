// Stand-in for the alarm library's callback: hears the payload of each alarm that fires.
package alarmlistener;

import alarmmodel.AlarmPayload;

public interface AlarmCallback {
    void onAlarm(AlarmPayload payload);
}
