/*
 * Declares the per-screen injection entry point for the crop-image fragment, with every dependency
 * drawn from an ActivityCoreComponent.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.di.PerScreen;

import dagger.Component;

@PerScreen
@Component(dependencies = ActivityCoreComponent.class)
public interface CropImageScreenComponent {

    void inject(CropImageFragment fragment);
}
