/*
 * Drives a shared toolbar layout. A helper is built from a view or from an activity's content view
 * and binds the toolbar found inside it. It then switches which of three text views is shown and
 * sets up the navigation button. The single-title mode and the title/subtitle mode hide each
 * other. Resource-id overloads resolve the string and delegate to the String versions.
 */
package com.alvavia.unifihome.view

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewToolbarBinding

class UbntToolbarHelper private constructor(view: View) {

    companion object {
        @JvmStatic
        fun create(view: View): UbntToolbarHelper {
            return UbntToolbarHelper(view)
        }

        @JvmStatic
        fun create(activity: Activity): UbntToolbarHelper {
            val view = activity.findViewById<View>(android.R.id.content)
            return UbntToolbarHelper(view)
        }
    }

    private val context = view.context
    /**
     * The toolbar container must already be in the view hierarchy when the helper is created, so
     * an activity must call setContentView before create.
     */
    private val binding = ViewToolbarBinding.bind(view.findViewById(R.id.view_toolbar_container))

    fun setOnlyTitle(@StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        setOnlyTitle(title)
    }

    fun setOnlyTitle(title: String) {
        binding.viewToolbarOnlytitle.visibility = View.VISIBLE
        binding.viewToolbarOnlytitle.text = title
        // Hiding both title and subtitle undoes any earlier setTitle or setSubTitle call.
        binding.viewToolbarTitle.visibility = View.GONE
        binding.viewToolbarSubtitle.visibility = View.GONE
    }

    fun setTitle(@StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        setTitle(title)
    }

    fun setTitle(title: String) {
        // Subtitle visibility is left untouched, so calling setTitle then setSubTitle shows both
        // lines.
        binding.viewToolbarOnlytitle.visibility = View.GONE
        binding.viewToolbarTitle.visibility = View.VISIBLE
        binding.viewToolbarTitle.text = title
    }

    fun setSubTitle(@StringRes subTitleRes: Int) {
        val subTitle = context.getString(subTitleRes)
        setSubTitle(subTitle)
    }

    fun setSubTitle(subTitle: String) {
        binding.viewToolbarOnlytitle.visibility = View.GONE
        binding.viewToolbarSubtitle.visibility = View.VISIBLE
        binding.viewToolbarSubtitle.text = subTitle
    }

    /**
     * The default icon is looked up again on each call that omits iconResId.
     */
    fun setNavigationOnClickListener(@DrawableRes iconResId: Int = getDefaultNavigationIcon(), listener: () -> Unit) {
        binding.viewToolbarContainer.setNavigationIcon(iconResId)
        binding.viewToolbarContainer.setNavigationOnClickListener {
            listener()
        }
    }

    // Resolves the theme's up-indicator drawable from AppTheme.
    @DrawableRes
    private fun getDefaultNavigationIcon(): Int {
        val attr = intArrayOf(R.attr.homeAsUpIndicator)
        // Reads the AppTheme style directly, not whatever theme the context currently has.
        val array = context.theme.obtainStyledAttributes(R.style.AppTheme, attr)
        // Yields 0 when AppTheme does not define the attribute.
        val ret = array.getResourceId(0, 0)
        array.recycle()

        return ret
    }
}
