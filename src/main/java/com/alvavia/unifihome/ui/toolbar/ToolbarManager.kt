package com.alvavia.unifihome.ui.toolbar

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import com.alvavia.unifihome.R
import com.alvavia.unifihome.extensions.repeatOnLifecycleResumed
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ## ToolbarManager
 * Управление тулбаром.
 *
 * ### ToolbarHolder
 * Описание того как тулбар должен выглядеть мы храним в [holder]. Новое состояние [ToolbarState]
 * публикуется вызовом [invalidate].
 *
 * ### ToolbarState
 * Отображением [ToolbarState] на тулбар занимается [updateState].
 *
 * ### VisibilityState
 * Логика изменения видимости заголовка и дропдауна - [updateVisibility].
 *
 * ### Жизненный цикл
 *
 * Вся работа с флоу основана на Resumed стейте хозяина тулбара.
 */
class ToolbarManager(
    private val holder: ToolbarHolder
) {

    /**
     * isTitleShown is always the negation of isDropdownShown when built by toolbarState, so the
     * hide-all branch of updateVisibility is reached only for states built elsewhere.
     */
    internal data class ToolbarState(
        val isAvatarShown: Boolean,
        val isCrossShown: Boolean,
        val isBackArrowShown: Boolean,
        val isDropdownShown: Boolean,
        val isTitleShown: Boolean,
        val avatar: Drawable?,
        val routerName: CharSequence?,
        val screenTitle: CharSequence,
        @ColorInt val bgColor: Int
    )

    internal data class ToolbarVisibility(
        val isTitleShown: Boolean,
        val isDropdownShown: Boolean
    )

    // Хранит только последнее опубликованное состояние
    internal val toolbarStateFlow = MutableSharedFlow<ToolbarState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Collectors only see a change when title or dropdown visibility flips, so re-emitting the
     * same state does not restart the fade-in animation in updateVisibility.
     */
    internal val visibilityFlow =
        toolbarStateFlow.map { ToolbarVisibility(it.isTitleShown, it.isDropdownShown) }.distinctUntilChanged()

    init {
        holder.appBar.setDisplayHomeAsUpEnabled(true)
        // The app bar draws its own title only when no custom title view exists; setScreenTitle
        // relies on the same null check.
        holder.appBar.setDisplayShowTitleEnabled(holder.titleView == null)
        // Both collectors stop when the owner leaves the resumed state and restart on resume; the
        // replayed last state redraws the toolbar at once.
        holder.repeatOnLifecycleResumed {
            launch { toolbarStateFlow.collect { updateState(it) } }
            launch { visibilityFlow.collect { updateVisibility(it) } }
        }
    }

    /**
     * Сообщает тулбару что его состояние поменялось, и его нужно перерисовать
     */
    fun invalidate() {
        // tryEmit never suspends or fails here: with replay 1 and DROP_OLDEST the newest state
        // replaces any unconsumed one, so calling this before the owner is resumed still leaves
        // the latest state for the collectors to pick up.
        toolbarStateFlow.tryEmit(toolbarState)
    }

    /**
     * Текущее состояние тулбара, собранное из [holder]
     */
    private val toolbarState get() = ToolbarState(
        isAvatarShown = holder is ToolbarHolder.WithProfile && holder.shouldShowAvatar(),
        isCrossShown = holder is ToolbarHolder.WithDropdown && holder.shouldShowCrossButton(),
        isBackArrowShown = holder.shouldShowBackButton(),
        isDropdownShown = holder is ToolbarHolder.WithDropdown && holder.shouldShowDropdownButton(),
        isTitleShown = holder !is ToolbarHolder.WithDropdown || !holder.shouldShowDropdownButton(),
        avatar = (holder as? ToolbarHolder.WithProfile)?.avatar,
        routerName = (holder as? ToolbarHolder.WithDropdown)?.routerName,
        screenTitle = holder.screenTitle,
        bgColor = holder.toolbarColor
    )

    internal fun updateState(newState: ToolbarState) {
        // Branch order is priority: avatar beats cross, cross beats back arrow, so at most one up
        // indicator is set.
        when {
            // Если показана авачка - нам не нужно показывать ничего другого
            newState.isAvatarShown -> showAvatarAsUp(newState.avatar)
            newState.isCrossShown -> showCrossAsUp()
            newState.isBackArrowShown -> showArrowAsUp()
            else -> hideUpButton()
        }
        setBgColor(newState.bgColor)
        setScreenTitle(newState.screenTitle)
        setRouterName(newState.routerName)
    }


    // region Interaction code

    private fun showCrossAsUp() {
        holder.appBar.setDisplayHomeAsUpEnabled(true)
        holder.appBar.setHomeButtonEnabled(true)
        holder.appBar.setHomeAsUpIndicator(R.drawable.toolbar_up_cross)
    }

    private fun showArrowAsUp() {
        holder.appBar.setDisplayHomeAsUpEnabled(true)
        holder.appBar.setHomeButtonEnabled(true)
        holder.appBar.setHomeAsUpIndicator(R.drawable.toolbar_up_arrow)
    }

    private fun showAvatarAsUp(drawable: Drawable?) {
        holder.appBar.setDisplayHomeAsUpEnabled(true)
        holder.appBar.setHomeButtonEnabled(true)
        holder.appBar.setHomeAsUpIndicator(drawable)
    }

    private fun hideUpButton() {
        // Hides and disables the button; the previously set indicator drawable is not cleared.
        holder.appBar.setDisplayHomeAsUpEnabled(false)
        holder.appBar.setHomeButtonEnabled(false)
    }

    private fun setBgColor(@ColorInt color: Int) {
        // The same color goes to the app bar and the status bar so they always match.
        holder.appBar.setBackgroundDrawable(ColorDrawable(color))
        holder.appWindow.setStatusBarColor(color)
    }

    private fun setScreenTitle(screenTitle: CharSequence) {
        // Without a custom title view the title goes to the app bar itself
        if (holder.titleView == null) {
            holder.appBar.setTitle(screenTitle)
        } else {
            holder.titleView!!.text = screenTitle
        }
    }

    private fun setRouterName(name: CharSequence?) {
        // A null name clears the dropdown text instead of leaving the previous router name.
        holder.dropdownView?.setText(name ?: "")
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }

    internal fun updateVisibility(visibility: ToolbarVisibility) {
        // Title wins when both flags are true; the other view is hidden in the same step.
        when {
            // Show title if only it is needed
            visibility.isTitleShown -> swapViews(holder.titleView, holder.dropdownView)
            // Show dropdown if needed
            visibility.isDropdownShown -> swapViews(holder.dropdownView, holder.titleView)
            // Hide all
            else -> hideTitleAndDropdown()
        }
    }

    private fun hideTitleAndDropdown() {
        holder.titleView?.let { hideView(it) }
        holder.dropdownView?.let { hideView(it) }
    }

    private fun swapViews(appearing: View?, disappearing: View?) {
        disappearing?.let { hideView(it) }
        appearing?.let { showView(it) }
    }

    private fun showView(view: View) {
        // Alpha starts at zero before becoming visible, so the view fades in over
        // ANIMATION_DURATION (200 ms) instead of flashing fully opaque.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(1f)
    }

    private fun hideView(view: View) {
        // Hiding is immediate, without animation, so the outgoing view never overlaps the
        // fading-in one.
        view.visibility = View.GONE
    }

    // endregion
}
