// Stand-in for the alarm library's receiver (registered in the app manifest): delivers a fired alarm's payload to its callback.
package alarmscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Constructor;
import java.util.Map;

import alarmlistener.AlarmCallback;
import alarmmodel.AlarmPayload;

public final class AlarmReceiver extends BroadcastReceiver {
    static final String ID = "alarm.id", PAYLOAD = "alarm.payload", CALLBACK = "alarm.callback";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(ID, -1);
        AlarmCallback callback = AlarmHelper.callbacks.get(id);
        // A fired alarm is no longer scheduled, so the callback may schedule the next under the same id.
        AlarmHelper.cancel(id);
        try {
            if (callback == null) {
                // The process was started anew for this alarm: a new callback of the scheduled class takes it.
                Constructor<?> make = Class.forName(intent.getStringExtra(CALLBACK)).getDeclaredConstructor();
                make.setAccessible(true);
                callback = (AlarmCallback) make.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            return;
        }
        callback.onAlarm(new AlarmPayload((Map<String, Object>) intent.getSerializableExtra(PAYLOAD)));
    }
}
