/*
 * Application that holds two stores created lazily, each by a StoreFactory bound to this
 * application with argument 0 or 1. A factory runs only when its Lazy is first read.
 */
package dev.co508.soundboard;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.StoreFactory;

public final class SoundboardApp extends Application {
    public final Lazy libraryStore;
    public final Lazy playerStore;

    public SoundboardApp() {
        StoreFactory libraryDelegate
            = new StoreFactory(this, 0);
        this.libraryStore = LazyKt.lazy(libraryDelegate);
        StoreFactory playerDelegate
            = new StoreFactory(this, 1);
        this.playerStore = LazyKt.lazy(playerDelegate);
    }
}
