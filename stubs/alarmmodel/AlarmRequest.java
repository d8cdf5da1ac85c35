// Stand-in for the alarm library's request: when an alarm fires (ms since the epoch), its id and its payload.
package alarmmodel;

public final class AlarmRequest {
    public final long time;
    // -1 until set: the helper then knows the alarm by its time.
    public int id = -1;
    public AlarmPayload payload;

    public AlarmRequest(long time) {
        this.time = time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayload(AlarmPayload payload) {
        this.payload = payload;
    }
}
