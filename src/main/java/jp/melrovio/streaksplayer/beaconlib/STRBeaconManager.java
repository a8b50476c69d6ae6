/*
 * Process-wide singleton that builds a BeaconManager from the config and application context and
 * attaches it to an activity. It then hands out STRBeaconHandler wrappers for fragments. create
 * must run before attach, which throws otherwise, and getUUID returns null until then. Each attach
 * builds a new BeaconHandler that shares the manager's VrRepository and passes the new wrapper to
 * the manager's setListener.
 */
package jp.melrovio.streaksplayer.beaconlib;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManager;

public final class STRBeaconManager {

    /**
     * Set by create and cleared by release; attach and getUUID read it.
     */
    private static STRBeaconManager instance;

    private final STRBeaconConfig config;
    private final STRBeaconManagerBuilder managerBuilder;
    private final STRBeaconHandlerBuilder handlerBuilder;
    private final Context appContext;
    private final BeaconManager beaconManager;

    /**
     * While an instance exists, later calls return without effect, even with another activity or
     * config. The unlocked check skips locking once created, and the check inside the lock stops
     * two racing callers from both building.
     */
    public static void create(AppCompatActivity activity, STRBeaconConfig config,
                              STRBeaconManagerBuilder beaconManagerBuilder,
                              STRBeaconHandlerBuilder beaconHandlerBuilder) {
        if (instance != null) {
            return;
        }
        synchronized (STRBeaconManager.class) {
            if (instance == null) {
                instance = createInstance(activity, config, beaconManagerBuilder, beaconHandlerBuilder);
            }
        }
    }

    public static void create(AppCompatActivity activity, STRBeaconConfig config) {
        create(activity, config, new STRBeaconManagerBuilder(), new STRBeaconHandlerBuilder());
    }

    /**
     * Only drops the reference without calling the BeaconManager, so a later create builds and
     * attaches a fresh one.
     */
    public static void release() {
        if (instance == null) {
            return;
        }
        instance = null;
    }

    private static STRBeaconManager createInstance(AppCompatActivity activity, STRBeaconConfig config,
                                                   STRBeaconManagerBuilder beaconManagerBuilder,
                                                   STRBeaconHandlerBuilder beaconHandlerBuilder) {
        // Throws NullPointerException if the activity has no application context, before any
        // manager is built.
        final Context appContext = Objects.requireNonNull(activity.getApplicationContext());
        final BeaconManager beaconManager = beaconManagerBuilder.build(config, activity.getApplicationContext());
        beaconManager.attach(activity);
        return new STRBeaconManager(config, beaconManagerBuilder, beaconHandlerBuilder, appContext, beaconManager);
    }

    private STRBeaconManager(STRBeaconConfig config, STRBeaconManagerBuilder managerBuilder, STRBeaconHandlerBuilder handlerBuilder,
                             Context appContext, BeaconManager beaconManager) {
        this.config = config;
        this.managerBuilder = managerBuilder;
        this.handlerBuilder = handlerBuilder;
        this.appContext = appContext;
        this.beaconManager = beaconManager;
    }

    /**
     * A null fragment is accepted and only skips the attach call; the wrapper is still built and
     * registered.
     */
    private STRBeaconHandler attachFragment(Fragment fragment) {
        final BeaconHandler beaconHandler = handlerBuilder.build(config, appContext, beaconManager.getVrRepository());
        if (fragment != null) {
            beaconHandler.attach(fragment);
        }
        final STRBeaconHandler strBeaconHandler = new STRBeaconHandler(config, beaconHandler);
        beaconManager.setListener(strBeaconHandler);
        return strBeaconHandler;
    }

    public static STRBeaconHandler attach(Fragment fragment) {
        if (instance == null) {
            throw new IllegalStateException("STRBeaconManager: Instance Not Created");
        }
        return instance.attachFragment(fragment);
    }

    public static String getUUID() {
        if (instance == null) {
            return null;
        }
        // Returns the uuid value the repository holds right now, or null when vr is not configured.
        final VrRepository vrRepository = instance.beaconManager.getVrRepository();
        return vrRepository == null ? null : vrRepository.getUuid().getValue();
    }
}
