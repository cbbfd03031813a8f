package dev.co508.soundboard;

import android.app.Application;

import unnamed.StoreFactory;
import unnamed.jk2;

public final class SoundboardApp extends Application {
    public final jk2 libraryStore;
    public final jk2 playerStore;

    public SoundboardApp() {
        StoreFactory libraryDelegate
            = new StoreFactory(this, 0);
        // Each store wraps its own StoreFactory over this application. The two differ only in the
        // int argument, 0 or 1.
        this.libraryStore = new jk2(libraryDelegate);
        StoreFactory playerDelegate
            = new StoreFactory(this, 1);
        this.playerStore = new jk2(playerDelegate);
    }
}
