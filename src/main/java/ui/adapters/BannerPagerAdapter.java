/*
 * Supplies pages for an androidx ViewPager, one per entry in the banner list, each showing the
 * banner image loaded by Glide and reporting taps to a listener. The pager calls instantiateItem
 * to build and attach a page, uses the returned root view as the page key that isViewFromObject
 * compares by identity, and calls destroyItem to detach that view again.
 */
package ui.adapters;

import app.binding.ItemPagerBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.Banner;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Kept as the caller's reference, not copied; entries are read by position and cast to Banner,
     * and getCount follows its current size.
     */
    private final ArrayList banners;
    private final BannerSelectionListener listener;

    public interface BannerSelectionListener {
        void onBannerSelected(Banner banner);
    }

    public BannerPagerAdapter(Context context, ArrayList banners, BannerSelectionListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which is exactly what instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The binding is inflated without attaching to the container because the root is added
        // explicitly just below.
        final ItemPagerBinding binding = ItemPagerBinding.inflate(LayoutInflater.from(this.context), container, false);
        final Banner banner = (Banner) this.banners.get(position);
        Glide.with(this.context).load(banner.getImageUrl()).into(binding.image);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBannerClick(banner, view);
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    private void onBannerClick(Banner banner, View view) {
        this.listener.onBannerSelected(banner);
    }
}
