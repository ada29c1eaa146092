/*
 * Lets the user pick a rating from 1 to 5 stars and shows the matching image and text from
 * listRating for each one. The choice is reported through onRatingSelected only when rate-us is
 * tapped, and cancel reports nothing. The rating-bar listener set in initData indexes listRating,
 * which only initViews fills.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.RatingBar
import app.databinding.RatingDialogBinding
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.Rating

class RateAppDialog(val activity: Activity, onRatingSelected: (Int) -> Unit) :
    BaseDialog<RatingDialogBinding>(activity) {
    /**
     * This stays at 5 until the bar changes, which matches the five-star entry that initViews
     * binds first.
     */
    var selectedRating: Int = 5
    private lateinit var listRating: ArrayList<Rating>
    val onRatingSelected: (Int) -> Unit = onRatingSelected

    override val layoutId: Int
        get() = R.layout.dialog_rate_app

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        mBinding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            if (rating < 1) {
                // A drag to no star snaps back to one star, the lowest rating listRating holds.
                mBinding.ratingBar.rating = 1f
                return@OnRatingBarChangeListener
            }
            // A rating maps to index rating-1. For example, a drag to 3.5 truncates to 3 and shows
            // listRating[2].
            mBinding.rating = listRating[rating.toInt() - 1]
            selectedRating = rating.toInt()
        }

        mBinding.cancelText.setOnClickListener {
            dismiss()
        }

        mBinding.rateUsButton.setOnClickListener {
            dismiss()
            onRatingSelected(selectedRating)
        }
    }

    override fun initViews() {

        listRating = arrayListOf(
            Rating(1, R.drawable.rate_1_star, R.string.oh_no, R.string.give_feedback),
            Rating(2, R.drawable.rate_2_star, R.string.oh_no, R.string.give_feedback),
            Rating(3, R.drawable.rate_3_star, R.string.oh_no, R.string.give_feedback),
            Rating(4, R.drawable.rate_4_star, R.string.we_also_like_it, R.string.give_feedback),
            Rating(5, R.drawable.rate_5_star, R.string.we_like_u_too, R.string.thanks_for_feedback)
        )

        // Index 4 is the five-star entry, so the dialog opens showing the top rating.
        mBinding.rating = listRating[4]
    }

    override fun observeData() {
        mBinding.iconView.setSize(188)
        mBinding.rateUsButton.setSize(296, 100)
    }
}
