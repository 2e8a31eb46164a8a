/*
 * Builds intro slides for a ViewPager: each page shows a slide's title, subtitle, description and
 * image. Pages are created and attached in instantiateItem, keyed by their root view, and removed
 * in destroyItem; pages have no click handling.
 */
package ui.adapters;

import app.binding.ItemIntroSlideBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.IntroSlide;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class IntroPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList slides;

    public IntroPagerAdapter(Context context, ArrayList slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemIntroSlideBinding binding = ItemIntroSlideBinding.inflate(LayoutInflater.from(this.context), container, false);
        IntroSlide slide = (IntroSlide) this.slides.get(position);
        binding.textTitle.setText(slide.getTitle());
        binding.textSubTitle.setText(slide.getSubTitle());
        binding.textDescription.setText(slide.getDescription());
        // The placeholder drawable is shown until Glide finishes loading the slide image.
        Glide.with(this.context).load(slide.getImageUrl()).placeholder(R.drawable.country_flag_placeholder).into(binding.image);
        // The view is both attached here and returned, because isViewFromObject matches pages by
        // that same view.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}
