/*
 * Decides on launch whether to show the onboarding intro or go straight to the splash screen. The
 * choice rests on the stored "installed_quantity" value. When it equals 0, or is missing, the
 * activity shows a ViewPager2 with four intro pages, a page indicator, and Next and Start buttons.
 * Otherwise it starts SplashActivity and finishes itself.
 */
package com.melbeto.file.recovery.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener
import androidx.viewpager2.widget.ViewPager2
import adapters.OnBoardingAdapter
import app.databinding.OnBoardingBinding
import app.dialog.DialogClickListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseActivity
import com.melbeto.file.recovery.data.OnBoardingModel
import app.utils.PrefsHelper

class OnBoardingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in the first-run branch of onCreate, so reading it on the other path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnBoardingBinding
    /**
     * The four items, indexed 0 to 3, fix both the page count and the last-page index checked in
     * PageChangeListener.
     */
    private val onBoardingItems: ArrayList<OnBoardingModel> =
        arrayListOf(
            OnBoardingModel(
                R.drawable.intro1,
                R.string.title_intro_1,
                R.string.content_intro_1,
            ),
            OnBoardingModel(
                R.drawable.intro2,
                R.string.title_intro_2,
                R.string.content_intro_2,
            ),
            OnBoardingModel(
                R.drawable.intro3,
                R.string.title_intro_3,
                R.string.content_intro_3,
            ),
            OnBoardingModel(
                R.drawable.intro4,
                R.string.title_intro_4,
                R.string.content_intro_4,
            ),
        )

    class PageChangeListener(
        private val binding: OnBoardingBinding,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // 3 is the index of the last of the four items, so Start replaces Next only on the
            // final page. For example, position 2 keeps Next visible.
            if (position == 3) {
                binding.btnStart.setVisibility(View.VISIBLE)
                binding.btnNext.setVisibility(View.GONE)
            } else {
                binding.btnStart.setVisibility(View.GONE)
                binding.btnNext.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DEFAULT_INDEX serves both as the fallback and as the comparison value, so a missing key
        // is treated as a first run.
        if (PrefsHelper.getInt(
                "installed_quantity",
                DEFAULT_INDEX,
            ) == DEFAULT_INDEX
        ) {
            binding = OnBoardingBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val onboardingAdapter = OnBoardingAdapter(onBoardingItems)
            binding.viewPager.setAdapter(onboardingAdapter)
            binding.viewPager.registerOnPageChangeCallback(PageChangeListener(binding))
            // The indicator is bound after the adapter is set, so it can read the page count from
            // the pager.
            binding.indicator.setViewPager(binding.viewPager)

            binding.btnNext.setOnClickListener(ScreenClickListener(binding))
            binding.btnStart.setOnClickListener(DialogClickListener(this))
        } else {
            startActivity(Intent(this, SplashActivity::class.java))
            // Finishing removes this activity from the back stack, so Back from the splash screen
            // does not return here.
            finish()
        }
    }
}
