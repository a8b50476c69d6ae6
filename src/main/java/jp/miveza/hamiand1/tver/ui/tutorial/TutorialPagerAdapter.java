/*
 * Feeds a ViewPager from a fixed list of views: a page's view is added to the container when the
 * page is built and removed when the page is destroyed.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the tutorial and the questionnaire: one given view a page, in the given order.
 */
public class TutorialPagerAdapter extends PagerAdapter {

	private final ArrayList<View> views;

	public TutorialPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// The page key is the view itself, so identity comparison is enough.
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Each page reuses the same view instance, which can have only one parent, so it must be
		// removed in destroyItem before it is added again.
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
