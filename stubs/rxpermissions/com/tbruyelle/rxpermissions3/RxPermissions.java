// Stand-in for RxPermissions 0.12 (com.tbruyelle.rxpermissions3; not served by any registry here), written from
// the app's callers: request(...) emits true when every permission is granted. Permissions already granted
// (ContextCompat.checkSelfPermission) answer at once; otherwise the system is asked through a headless fragment and
// the answer comes from its permission result.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when all the permissions are granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        // Unlike RxPermissions, whose check runs when the Observable is subscribed to, this check
        // runs when request is called. An empty permission list emits true here, where
        // RxPermissions throws IllegalArgumentException.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(permission);
        }
        if (allGranted) {
            return Observable.just(true);
        }
        RxPermissionsFragment fragment = getFragment();
        return fragment.request(permissions);
    }

    private RxPermissionsFragment getFragment() {
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) existing;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }
}
