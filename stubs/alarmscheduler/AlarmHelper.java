// Stand-in for the alarm library: schedules each request through AlarmManager; AlarmReceiver hands its payload to the callback.
package alarmscheduler;

import android.app.ActivityThread;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import alarmlistener.AlarmCallback;
import alarmmodel.AlarmRequest;

public final class AlarmHelper {
    static final Map<Integer, AlarmCallback> callbacks = new HashMap<>();

    // The app hands in no context, so the library finds the running application itself.
    private static Context context() {
        return ActivityThread.currentApplication();
    }

    public static boolean isAvailable() {
        return context() != null;
    }

    public static boolean isScheduled(int id) {
        return pending(id, PendingIntent.FLAG_NO_CREATE, intent(id)) != null;
    }

    public static void cancel(int id) {
        PendingIntent alarm = pending(id, PendingIntent.FLAG_NO_CREATE, intent(id));
        if (alarm != null) {
            ((AlarmManager) context().getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            alarm.cancel();
        }
        callbacks.remove(id);
    }

    public static void schedule(AlarmRequest request, AlarmCallback callback) {
        int id = request.id >= 0 ? request.id : (int) (request.time / 1000);
        callbacks.put(id, callback);
        // The callback's class goes along, so a new process can still deliver the alarm.
        Intent intent = intent(id).putExtra(AlarmReceiver.PAYLOAD, new HashMap<>(request.payload.getData()))
                .putExtra(AlarmReceiver.CALLBACK, callback.getClass().getName());
        ((AlarmManager) context().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                request.time, pending(id, PendingIntent.FLAG_UPDATE_CURRENT, intent));
    }

    private static Intent intent(int id) {
        return new Intent(context(), AlarmReceiver.class).putExtra(AlarmReceiver.ID, id);
    }

    // Alarms are told apart by their id, the request code of their pending intent.
    private static PendingIntent pending(int id, int flags, Intent intent) {
        return PendingIntent.getBroadcast(context(), id, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
