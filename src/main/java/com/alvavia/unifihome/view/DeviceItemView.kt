/*
 * Compound list row that shows a device icon, a title, an optional subtitle, a right-hand image,
 * an optional status icon and an optional tag badge. It is inflated into itself from the item
 * layout and lays itself out horizontally, with vertical padding and a selectable background.
 * Setters change visibility together with content, so passing null or calling hideSubTitle
 * collapses a view with GONE. setDeviceIsOffline recolors both texts.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ItemDeviceBinding
import com.alvavia.unifihome.util.MetricsUtils

class DeviceItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
  /**
   * Inflated with this as the parent, so the item views become this layout's content.
   */
  private val binding = ItemDeviceBinding.inflate(LayoutInflater.from(context), this)

  init {
    binding.run {
      orientation = HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL
      setPadding(0, MetricsUtils.getDp(8), 0, MetricsUtils.getDp(8))
      setBackgroundResource(R.drawable.selector_list_item)

      // Fills the parent's width and wraps its height, and any layout params a caller assigns
      // later replace these.
      layoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
  }

  fun setIcon(@DrawableRes icon: Int) = binding.ivDeviceIcon.setImageResource(icon)

  fun setTitle(title: CharSequence) = binding.tvDeviceItemTitle.setText(title)

  /**
   * Always makes the subtitle visible, even for null, which then shows empty text.
   */
  fun setSubTitle(subTitle: CharSequence?) = binding.run {
    tvDeviceItemSubtitle.visibility = View.VISIBLE
    tvDeviceItemSubtitle.text = subTitle
  }

  fun hideSubTitle() = binding.run {
    tvDeviceItemSubtitle.visibility = View.GONE
  }

  fun setRightImage(@DrawableRes image: Int) = binding.ivDeviceRightImage.setImageResource(image)

  fun setStatusImage(@DrawableRes statusImage: Int?) = binding.run {
    // Null hides the status icon without clearing its previous image.
    ivDeviceStatus.visibility = if (statusImage != null) View.VISIBLE else View.GONE
    if (statusImage != null) ivDeviceStatus.setImageResource(statusImage)
  }

  fun setDeviceTag(tag: DeviceItemTag?) = binding.run {
    tvDeviceTag.visibility = if (tag != null) View.VISIBLE else View.GONE
    // For null only the visibility changes to GONE, so the earlier text, color and background stay
    // in place.
    when (tag) {
      DeviceItemTag.LOCAL -> {
        tvDeviceTag.setText(R.string.device_tag_local)
        tvDeviceTag.setTextColor(ContextCompat.getColor(context, R.color.amplifi_green_3))
        tvDeviceTag.setBackgroundResource(R.drawable.shape_tag_device_local)
      }
      DeviceItemTag.READY_FOR_SETUP -> {
        tvDeviceTag.setText(R.string.device_tag_ready_for_setup)
        tvDeviceTag.setTextColor(ContextCompat.getColor(context, R.color.amplifi_orange))
        tvDeviceTag.setBackgroundResource(R.drawable.shape_tag_device_ready_for_setup)
      }
      null -> Unit
    }
  }

  /**
   * Offline uses the same dim color for both title and subtitle, while online uses separate
   * primary and secondary colors.
   */
  fun setDeviceIsOffline(offline: Boolean) {
    val textPrimaryColor =
      ContextCompat.getColor(context, if (offline) R.color.amplifi_text_20 else R.color.amplifi_text_85)
    val textSecondaryColor =
      ContextCompat.getColor(context, if (offline) R.color.amplifi_text_20 else R.color.amplifi_text_45)
    binding.run {
      tvDeviceItemTitle.setTextColor(textPrimaryColor)
      tvDeviceItemSubtitle.setTextColor(textSecondaryColor)
    }
  }

  enum class DeviceItemTag {
    LOCAL,
    READY_FOR_SETUP,
  }
}
