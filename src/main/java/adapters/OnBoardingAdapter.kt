// The onboarding pages: one on_boarding_content page per model, for the ViewPager2.
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnBoardingContentBindingBase
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.OnBoardingModel

/**
 * The adapter keeps a reference to the caller's list, not a copy, so later edits to that list only
 * appear after a notify call. An empty list shows no pages.
 */
class OnBoardingAdapter(
    private val items: ArrayList<OnBoardingModel>,
) : RecyclerView.Adapter<OnBoardingAdapter.PageViewHolder>() {

    class PageViewHolder(val binding: OnBoardingContentBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        /**
         * With attachToRoot false, the RecyclerView attaches the page itself, while passing parent
         * still gives the page the pager's layout params.
         */
        val binding: OnBoardingContentBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.on_boarding_content,
            parent,
            false
        )
        return PageViewHolder(binding)
    }

    /**
     * Each bind sets all three views from resource ids, so a recycled holder never keeps the
     * previous page's image or text.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imageOnBoarding.setImageResource(item.imageRes)
        holder.binding.titleOnBoarding.setText(item.titleRes)
        holder.binding.detailOnBoarding.setText(item.detailRes)
    }

    override fun getItemCount(): Int = items.size
}
