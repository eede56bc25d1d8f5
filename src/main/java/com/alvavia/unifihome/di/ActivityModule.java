/*
 * Hilt module installed in the activity component that binds the UserAvatarHelper interface to
 * UserAvatarHelperImpl, so injecting the interface there supplies that implementation.
 */
package com.alvavia.unifihome.di;

import com.alvavia.unifihome.util.UserAvatarHelper;
import com.alvavia.unifihome.util.UserAvatarHelperImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public abstract class ActivityModule {

    @Binds
    public abstract UserAvatarHelper bindUserAvatarHelper(UserAvatarHelperImpl impl);

}
