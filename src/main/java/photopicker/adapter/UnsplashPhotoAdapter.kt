/*
 * A paged RecyclerView adapter for photo items. The paging library compares old and new pages with
 * diffCallback, so only changed rows are rebound. onCreateViewHolder inflates one item layout per
 * row. PhotoViewHolder looks up that layout's image, text, checked icon and overlay views once
 * when it is created.
 */
package photopicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.unsplash.pickerandroid.photopicker.presentation.AspectRatioImageView
import dordavo.borderlight.livewallpaper.R
import photomodel.UnsplashPhoto

internal class UnsplashPhotoAdapter(context: Context, private val multiSelect: Boolean) :
    PagedListAdapter<UnsplashPhoto, UnsplashPhotoAdapter.PhotoViewHolder>(
        UnsplashPhotoAdapter.diffCallback
    ) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<UnsplashPhoto>() {

            // Two items are the same photo when their ids are equal.
            override fun areItemsTheSame(oldItem: UnsplashPhoto, newItem: UnsplashPhoto) =
                oldItem.id == newItem.id

            // A null color on either side counts as a match. For example, an old null color and a
            // new non-null color still match, while two different non-null colors do not.
            // Descriptions must be equal outright, where two nulls count as equal.
            override fun areContentsTheSame(oldItem: UnsplashPhoto, newItem: UnsplashPhoto): Boolean {
                val colorMatch = when {
                    oldItem.color != null && newItem.color != null -> oldItem.color == newItem.color
                    else -> true
                }
                val descriptionMatch = when {
                    oldItem.description != null && newItem.description != null -> oldItem.description == newItem.description
                    else -> true
                }
                return oldItem.description == newItem.description &&
                        colorMatch &&
                        descriptionMatch
            }
        }
    }

    var listener: OnPhotoSelectedListener? = null

    private val inflater = LayoutInflater.from(context)
    private val selectedIds = mutableListOf<Int>()
    private val photos = mutableListOf<UnsplashPhoto>()

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        getItem(position)
    }

    /**
     * Passing false for attachToRoot leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(
            inflater.inflate(
                R.layout.item_unsplash_photo,
                parent,
                false
            )
        )

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Each !! throws NullPointerException at creation if the inflated layout lacks that id.
        val image: AspectRatioImageView = view.findViewById(
            R.id.item_unsplash_photo_image_view
        )!!
        val text: TextView = view.findViewById(
            R.id.item_unsplash_photo_text_view
        )!!
        val checkedIcon: ImageView = view.findViewById(
            R.id.item_unsplash_photo_checked_image_view
        )!!
        val overlay: View = view.findViewById(
            R.id.item_unsplash_photo_overlay
        )!!
    }
}
