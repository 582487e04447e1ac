/*
 * Pages through the tutorial with a ViewPager whose page count comes from the tutorial_titles
 * array. The title and description are written into this activity's own text views, not into the
 * pages. Each page selection calls showPage, which also swaps Skip for Finish on the last page.
 * Either button stores TUTORIAL_VIEW_STATUS as true, which SplashActivity checks, then opens the
 * account type choice and finishes.
 */
package com.solrivik.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrivik.app.R;
import com.solrivik.app.constant.AppConstant;
import com.solrivik.app.databinding.ActivityTutorialBinding;
import com.solrivik.app.fragment.TutorialScreenFragment;
import com.solrivik.app.helpers.AppUtilis;
import com.solrivik.app.helpers.SharedPrefrencesManager;

/**
 * Three tutorial pages shown on first start. Skip or finish marks the tutorial as seen and opens
 * the account type choice.
 */
public class TutorialActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityTutorialBinding binding;
    /**
     * Both arrays are loaded from resources before the adapter is set. descriptions is indexed by
     * the same position as titles, so it needs at least as many entries.
     */
    private String[] titles;
    private String[] descriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        titles = getResources().getStringArray(R.array.tutorial_titles);
        descriptions = getResources().getStringArray(R.array.tutorial_descriptions);

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a plain fragment with no arguments; the text for its position is
                // shown by showPage.
                return new TutorialScreenFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                showPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The listener only reacts to later page changes, so the first page is shown by hand here.
        showPage(0);

        binding.txtSkip.setOnClickListener(this);
        binding.txtFinish.setOnClickListener(this);
    }

    private void showPage(int position) {
        binding.txtTitle.setText(titles[position]);
        binding.txtDescription.setText(descriptions[position]);
        // With three titles, position 2 is the last one, so Finish shows and Skip hides; positions
        // 0 and 1 show Skip.
        if (position == titles.length - 1) {
            binding.txtFinish.setVisibility(View.VISIBLE);
            binding.txtSkip.setVisibility(View.GONE);
        } else {
            binding.txtFinish.setVisibility(View.GONE);
            binding.txtSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.txtSkip || view == binding.txtFinish) {
            SharedPrefrencesManager.getInstance(this).setBoolean(AppConstant.TUTORIAL_VIEW_STATUS, true);
            AppUtilis.goToActivity(this, AccountTypeActivity.class);
            finish();
        }
    }
}
