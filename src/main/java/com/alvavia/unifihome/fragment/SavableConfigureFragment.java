/*
 * Adds a save item to a settings page's toolbar and sends a tap on it to the page's save(), after
 * hiding the keyboard. Subclasses call the static helpers while they build the values to send. On
 * a router without a given radio, that radio's fields are hidden, so reading them gives a default,
 * an empty string or false rather than what a hidden view still holds.
 */
package com.alvavia.unifihome.fragment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;

import java.util.List;

/**
 * A settings page with a save action in the toolbar. The page checks and sends its values in
 * save(); the helpers read the per-radio fields that may be hidden on a given router.
 */
public abstract class SavableConfigureFragment extends ConfigureFragment {

    /**
     * Called when the save action is tapped.
     */
    public abstract void save();

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The save item goes into the same menu, after whatever the superclass added.
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tap as handled; every other item goes to the superclass.
        if (item.getItemId() == R.id.actionbar_save) {
            hideKeyboard();
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the progress and keeps the page open.
     */
    protected void justHideProgressNoClose() {
        FragmentActivity activity = getActivity();
        // Nothing happens when the host does not implement RouterActivityInterface, or when the
        // fragment is detached and getActivity() returns null.
        if (activity instanceof RouterActivityInterface) {
            ((RouterActivityInterface) activity).justHideProgress();
        }
    }

    /**
     * The list item at index, or the default when the list is null, too short or holds null there.
     */
    protected static <T> T getFieldIfApplicable(List<T> list, int index, T defaultValue) {
        // Example: for a list of two items, index 2 or -1 returns defaultValue instead of
        // throwing.
        if (list == null || index < 0 || index >= list.size()) {
            return defaultValue;
        }
        T value = list.get(index);
        return value != null ? value : defaultValue;
    }

    /**
     * Shows or removes every given view at once; GONE also frees the layout space, and null
     * entries are skipped, so optional views may be passed.
     */
    protected static void toggleVisibility(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The field's text when it is shown, otherwise "".
     */
    protected static String getTextFieldValueIfVisible(EditText field, boolean visible) {
        if (!visible || field == null || field.getText() == null) {
            return "";
        }
        return field.getText().toString();
    }

    /**
     * Whether the switch is shown and on.
     */
    protected static boolean getSwitchValueIfVisible(CompoundButton switchView) {
        return switchView != null && switchView.getVisibility() == View.VISIBLE && switchView.isChecked();
    }
}
