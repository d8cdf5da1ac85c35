// Stand-in for the view pager's page-change listener: what ViewPager reports as its pages change.
package pager;

public interface PageChangeListener {
    void onPageScrolled(float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
