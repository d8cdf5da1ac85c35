/*
 * Adapts a list of EventItem objects to rows, and when a query is given it keeps only the items
 * whose notes contain it. getView inflates a row once and keeps its three text views in an
 * ItemViewHolder tag for reuse. It then fills in the title, location and summary and colours the
 * summary from General's current theme.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbenia.calendar.kor.ui.General;
import com.lanbenia.calendar.kor.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventListAdapter extends BaseAdapter {
   private ArrayList events;
   private LayoutInflater inflater;

   public EventListAdapter(Context context, ArrayList events, String query) {
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      ArrayList filtered = new ArrayList();
      Iterator iterator;
      EventItem item;
      // A null or empty query keeps the passed list itself. A query of only spaces passes this
      // check but trims to an empty string, which every note contains, so all items are copied
      // into a new list.
      if(query != null && query.length() > 0) {
         query = query.toLowerCase().trim();
         iterator = events.iterator();

         while(iterator.hasNext()) {
            // Matching ignores case and looks at the notes only, not at the title or location.
            if((item = (EventItem)iterator.next()).getNotes().toLowerCase().contains(query)) {
               filtered.add(item);
            }
         }

         events = filtered;
      }

      this.events = events;
   }

   public final int getCount() {
      return this.events.size();
   }

   public final Object getItem(int position) {
      return this.events.get(position);
   }

   public final long getItemId(int position) {
      return 0L;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ItemViewHolder holder;
      if(convertView == null) {
         holder = new ItemViewHolder();
         convertView = this.inflater.inflate(R.layout.event_item_row, null);
         holder.titleView = convertView.findViewById(R.id.event_item_title);
         holder.subtitleView = convertView.findViewById(R.id.event_item_location);
         holder.detailView = convertView.findViewById(R.id.event_item_summary);
         convertView.setTag(holder);
      } else {
         holder = (ItemViewHolder)convertView.getTag();
      }

      // The trimmed sort key is carried as the tag of the title view.
      String sortKey = ((EventItem)this.events.get(position)).getSortKey().trim();
      String title = ((EventItem)this.events.get(position)).getTitle().trim();
      String location = ((EventItem)this.events.get(position)).getLocation().trim();
      // A line break is added after each "GMT" in the summary.
      String summary = ((EventItem)this.events.get(position)).getSummary().trim().replace("GMT", "GMT\n");
      int theme = General.getCurrentTheme();
      int textColor = General.getTextColor(theme);
      holder.titleView.setTag(sortKey);
      holder.titleView.setText(title);
      holder.subtitleView.setText(location);
      holder.detailView.setText(summary);
      holder.detailView.setTextColor(textColor);
      General.applyTheme(holder.detailView, theme);
      return convertView;
   }
}
