/*
 * Serves a two-page pager whose page views already exist inside the container. Page titles come
 * from the string resources of the MainCategory it receives, and instantiateItem only looks up the
 * existing page view by its id.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lanbenia.calendar.kor.ui.MainCategory;
import com.lanbenia.calendar.kor.ui.R;

public final class CategoryPagerAdapter extends PagerAdapter {
   private Context context;

   public CategoryPagerAdapter(MainCategory mainCategory) {
      this.context = mainCategory;
   }

   @Override
   public final int getCount() {
      return 2;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      if(position == 0) {
         return this.context.getString(R.string.home);
      } else {
         return position != 1?null:this.context.getString(R.string.calendar);
      }
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      // Position 0 maps to the home page and 1 to the calendar page, and the view that is found
      // also serves as the page key.
      return container.findViewById(position == 0?R.id.page_home:(position == 1?R.id.page_calendar:0));
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      return view == object;
   }
}
