/*
 * Feeds a fixed set of tutorial pages to a RecyclerView or pager. Binding sets each page's text
 * and image and sizes the image. Nothing changes at run time, so the adapter never notifies.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TutorialItemBindingBase
import com.melbeto.file.recovery.R
import app.utils.setSize

class TutorialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Three pages in order, each Pair being a string id and a drawable id. This list alone decides
     * getItemCount and what positions 0 to 2 show.
     */
    val tutorialPages = listOf(
        Pair(R.string.tutorial_1_detail, R.drawable.tutorial_1),
        Pair(R.string.tutorial_2_detail, R.drawable.tutorial_2),
        Pair(R.string.tutorial_3_detail, R.drawable.tutorial_3)
    )

    class TutorialViewHolder(val binding: TutorialItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = tutorialPages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TutorialViewHolder
        // Destructuring follows the Pair order. Swapping the two ids in a Pair would pass a string
        // id to setImageResource.
        val (textResId, imageResId) = tutorialPages[position]
        viewHolder.binding.apply {
            imgTutorial.setImageResource(imageResId)
            // setText with an Int uses the resource overload, so textResId has to be a string
            // resource id.
            txtTutorial.setText(textResId)
            imgTutorial.setSize(796, 556)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TutorialItemBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_tutorial,
            parent,
            false
        )
        return TutorialViewHolder(binding)
    }
}
