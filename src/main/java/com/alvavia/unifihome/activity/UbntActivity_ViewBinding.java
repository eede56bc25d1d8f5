/*
 * Base binding for UbntActivity and its subclass bindings. It fills the shared toolbar, title,
 * subtitle, save-button and drawer fields. Each subclass binding shown calls this constructor
 * first and this unbind last. All lookups here are optional, so layouts without a toolbar or
 * drawer still bind, and the matching fields stay null.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntActivity_ViewBinding implements Unbinder {
  private UbntActivity target;

  public UbntActivity_ViewBinding(UbntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UbntActivity_ViewBinding(UbntActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but still throws if a view with
    // that id has a different type.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.view_toolbar_container, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.view_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarOnlyTitle = Utils.findOptionalViewAsType(source, R.id.view_toolbar_onlytitle, "field 'mToolbarOnlyTitle'", TextView.class);
    target.mToolbarSubtitle = Utils.findOptionalViewAsType(source, R.id.view_toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    // Subclass bindings look up view_save_button as a required view for their onSave handler; here
    // it is optional, so activities without one still bind.
    target.mSaveButton = Utils.findOptionalViewAsType(source, R.id.view_save_button, "field 'mSaveButton'", ImageButton.class);
    target.mDrawer = Utils.findOptionalViewAsType(source, R.id.view_drawer, "field 'mDrawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    UbntActivity target = this.target;
    // Each binding class keeps its own target, so this guard trips only if this base binding was
    // itself already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarOnlyTitle = null;
    target.mToolbarSubtitle = null;
    target.mSaveButton = null;
    target.mDrawer = null;
  }
}
