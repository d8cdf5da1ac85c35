// Stand-in for the date-time library's converter: a java.util.Date as a DateValue in the device's time zone.
package datehelper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import datetime.DateValue;

public final class DateConverter {
    public static DateValue fromDate(Date date) {
        return new DateValue(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
    }
}
