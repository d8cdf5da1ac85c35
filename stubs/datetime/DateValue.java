// Stand-in for the date-time value type: a local date-time moved by calendar fields and printed as yyyy-MM-dd.
package datetime;

import java.time.LocalDateTime;

public final class DateValue {
    final LocalDateTime value;

    public DateValue(LocalDateTime value) {
        this.value = value;
    }

    // The pager's neighbours: minus gives the page before (earlier), plus the page after; each field moves by its amount.
    public DateValue minus(Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds, Integer nanos) {
        return plus(-years, -months, -days, -hours, -minutes, -seconds, -nanos);
    }

    public DateValue plus(Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds, Integer nanos) {
        return new DateValue(value.plusYears(years).plusMonths(months).plusDays(days)
                .plusHours(hours).plusMinutes(minutes).plusSeconds(seconds).plusNanos(nanos));
    }

    public String format() {
        return value.toLocalDate().toString();
    }
}
