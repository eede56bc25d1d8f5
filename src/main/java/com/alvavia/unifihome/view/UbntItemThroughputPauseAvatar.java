/*
 * Adds an avatar view to the pausable throughput item, using its own layout. setAvatar passes a
 * string to that view's title. Its createView and parseAttributes overrides run the parent's
 * versions first, so the pause icons and click relay work exactly as in the parent.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alvavia.unifihome.R;

public class UbntItemThroughputPauseAvatar extends UbntItemThroughputPause {

    /**
     * Bound as required by UbntItemThroughputPauseAvatar_ViewBinding, so it is non-null while the
     * item is bound.
     */
    @BindView(R.id.view_item_throughput_pause_avatar_avatar)
    UbntAvatar mAvatar;

    public UbntItemThroughputPauseAvatar(Context context) {
        super(context);
    }

    public UbntItemThroughputPauseAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UbntItemThroughputPauseAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UbntItemThroughputPauseAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void createView(Context context) {
        super.createView(context);
    }

    @Override
    protected void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        super.parseAttributes(context, attrs);
        // The parent has already read its own attributes before this early return.
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UbntItemThroughputPauseAvatar, 0, 0);
        array.recycle();
    }

    public void setAvatar(String url) {
        // The string goes to UbntAvatar.setTitle as the first argument, with null as the second.
        mAvatar.setTitle(url, null);
    }

    @Override
    protected int getLayout() {
        // Besides the parent's required ids, this layout must hold
        // view_item_throughput_pause_avatar_avatar.
        return R.layout.view_item_throughput_pause_avatar;
    }
}
