/*
 * Feeds a ViewPager2 with a fixed number of pages, each a ListFragment built from its own
 * position. FragmentStateAdapter creates a page only when it is needed and keeps its saved state.
 */
package com.example.module_lzq_lianai.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.module_lzq_lianai.fragment.ListFragment;

/** One ListFragment page per sticker category, the page position being the category index. */
public class PagerAdapter extends FragmentStateAdapter {
    /**
     * Set once in the constructor and returned unchanged by getItemCount; with 0 the pager has no
     * pages.
     */
    private final int count;

    public PagerAdapter(@NonNull FragmentActivity activity, int count) {
        super(activity);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
