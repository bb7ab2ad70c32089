// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions3; not served here): asks the system
// for permissions and passes the result on to the request's subscribers.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private int nextRequestCode = 42;
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(final String[] permissions) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        // Each request takes its own code, counting up from 42 and kept within 0–255.
        // RxPermissions' own fragment uses the fixed code 42 and keys its subjects by permission
        // name.
        final int requestCode = nextRequestCode++ & 0xff;
        pending.put(requestCode, subject);
        return subject.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
