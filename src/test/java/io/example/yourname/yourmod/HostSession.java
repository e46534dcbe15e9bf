package io.example.yourname.yourmod;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the stand-in loader on a client before any test class loads, so that the mixins apply. */
public class HostSession implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.launch(EnvType.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
